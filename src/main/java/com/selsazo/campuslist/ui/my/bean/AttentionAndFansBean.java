/*
 * Models a paged response of followed users or fans. The data part carries the page marker and,
 * through PageBean, a list of users. Each user has only string fields, and the getters are the
 * only way to read them.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * 关注 / 粉丝列表 (member_like_list.php)，分页；like 为与当前用户的关注关系（"1" 互相关注）
 */
public class AttentionAndFansBean {
    /**
     * Has no setter or constructor, so its value comes only from code that fills the field
     * directly.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Extends PageBean typed on ListBean, so the user list comes from the base class. This class
     * adds only the page value, which is kept as a string.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        private String page;

        public String getPage() {
            return page;
        }

        /**
         * One user entry. Every field, including flags such as is_vip and like, is a string, so
         * checks against them must compare strings such as "1".
         */
        public static class ListBean {
            private String id;
            private String role;
            private String name;
            private String avatar;
            private String gender;
            private String is_vip;
            /**
             * A string, not a boolean. Code that reads it compares it with a string value.
             */
            private String like;
            private String text1;
            private String text2;
            /**
             * text1 to text3 are exposed only through their getters. Nothing here combines them.
             */
            private String text3;

            public String getId() {
                return id;
            }

            public String getRole() {
                return role;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getGender() {
                return gender;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public String getLike() {
                return like;
            }

            public String getText1() {
                return text1;
            }

            public String getText2() {
                return text2;
            }

            public String getText3() {
                return text3;
            }
        }
    }
}
