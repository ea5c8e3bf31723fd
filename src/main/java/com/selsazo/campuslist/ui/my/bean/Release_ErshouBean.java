package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 我发布的二手 (member_issue_used.php)，分页
 */
public class Release_ErshouBean {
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
            private String info;
            private String time;
            private List<String> pic;
            private String price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getTime() {
                return time;
            }

            public List<String> getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
