package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 我收藏的头条 (member_collect_snews.php)，分页
 */
public class Collect_HeadlineBean {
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
            private String title;
            private String time;
            private String comment;
            private List<String> pic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getComment() {
                return comment;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
