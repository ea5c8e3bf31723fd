/*
 * Holds one reply of the activity details screen. Its DataBean has the activity's fields and its
 * publisher (uid, uname, uavatar, ushcool). It also has the pictures in picarr, the avatars of
 * those signed up in apply_list, and the comments in list. The comment rows reuse
 * TaskDetailsBean's comment class through an empty subclass, so they carry the same fields, like
 * state and nested replies.
 */
package com.selsazo.campuslist.ui.home.bean;

import java.util.List;

/**
 * An activity with its publisher, sign-ups and comments.
 */
public class DoingDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * price empty or "0.00" means free; type "2" is an external activity at link.
     */
    public static class DataBean {
        private String uid;
        private String title;
        private String detail;
        private String group_id;
        /**
         * price is text, so the free test is a string comparison.
         */
        private String price;
        private String logo;
        private String is_vip;
        private String collect;
        private String type;
        private String link;
        private String is_like_user;
        private String comment;
        private String time;
        private String site;
        private String uavatar;
        private String uname;
        private String times;
        private String ushcool;
        /**
         * picarr holds the pictures as strings, one per entry.
         */
        private List<String> picarr;
        /**
         * Each sign-up carries only an avatar; there is no name or id to tell two entries apart.
         */
        private List<ApplyListBean> apply_list;
        /**
         * Typed with this file's ListBeanX. It adds nothing to TaskDetailsBean's comment, so each
         * entry can be passed to any code that takes the parent type.
         */
        private List<ListBeanX> list;

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getPrice() {
            return price;
        }

        public String getLogo() {
            return logo;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getCollect() {
            return collect;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getIs_like_user() {
            return is_like_user;
        }

        public String getComment() {
            return comment;
        }

        public String getTime() {
            return time;
        }

        public String getSite() {
            return site;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getUname() {
            return uname;
        }

        public String getTimes() {
            return times;
        }

        public String getUshcool() {
            return ushcool;
        }

        public List<String> getPicarr() {
            return picarr;
        }

        public List<ApplyListBean> getApply_list() {
            return apply_list;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ApplyListBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * The comments have the same shape as a task's.
         */
        public static class ListBeanX extends TaskDetailsBean.DataBean.ListBeanX {
        }
    }
}
