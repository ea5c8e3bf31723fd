/*
 * Holds the reply of a recruitment post's details: the post with its collect state, type, url,
 * site, info, number, end time and majors. In list it holds the company's other posts. Those rows
 * reuse RecruitmentDetailsBean's PostBean through a subclass that only passes its constructor
 * arguments on, so they keep PostBean's status, choose flag and Parcelable code.
 */
package com.selsazo.campuslist.ui.home.bean;

import java.util.List;

/**
 * A recruitment post with the other posts of its company.
 */
public class PositionInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * type "1" means the post is applied for on the external url.
     */
    public static class DataBean {
        private String collect;
        private String type;
        private String id;
        private String url;
        private String group_id;
        private String site;
        private String info;
        private String name;
        private String number;
        private String endtime;
        private List<String> major;
        /**
         * Typed with this file's ListBean, so entries can be passed wherever a PostBean is
         * expected.
         */
        private List<ListBean> list;

        public String getCollect() {
            return collect;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getSite() {
            return site;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getEndtime() {
            return endtime;
        }

        public List<String> getMajor() {
            return major;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status "2" means already applied; choose marks a post picked in the submit dialog.
         */
        public static class ListBean extends RecruitmentDetailsBean.DataBean.PostBean {
            /**
             * Passes every argument to PostBean, which stores status and choose itself and hands
             * the rest to HomePagePostBean.
             */
            public ListBean(String id, String name, String number, String site, String status, List<String> major, boolean choose) {
                super(id, name, number, site, status, major, choose);
            }
        }
    }
}
