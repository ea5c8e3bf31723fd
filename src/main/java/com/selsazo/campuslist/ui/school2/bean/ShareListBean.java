/*
 * Holds the forwarders of a post as data.list, one ListBean per user with name, avatar and forward
 * time, all strings.
 */
package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * update_news_info.php reply with type 1: one page of the users who forwarded a post.
 */
public class ShareListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This reply has no page count field, so only the list itself is read.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String avatar;
            private String time;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
