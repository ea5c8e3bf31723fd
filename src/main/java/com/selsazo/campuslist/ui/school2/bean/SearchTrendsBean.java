package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * school_search.php reply with type 1: one page of matching posts, with the same post fields as
 * the feed (TrendsDataBean.DataBean.List1Bean) less the forward details.
 */
public class SearchTrendsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_page;
        private List<ListBean> list;

        public String getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String type;
            private String is_vip;
            private String school;
            private String time;
            private String text;
            private List<String> info;
            private String comment;
            private String like;
            private String transpond;
            private String is_like;
            private String is_user_like;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getType() {
                return type;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public String getSchool() {
                return school;
            }

            public String getTime() {
                return time;
            }

            public String getText() {
                return text;
            }

            public List<String> getInfo() {
                return info;
            }

            public String getComment() {
                return comment;
            }

            public String getLike() {
                return like;
            }

            public String getTranspond() {
                return transpond;
            }

            public String getIs_like() {
                return is_like;
            }

            public String getIs_user_like() {
                return is_user_like;
            }
        }
    }
}
