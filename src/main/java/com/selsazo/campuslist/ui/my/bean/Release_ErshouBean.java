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

        /**
         * 任务的字段 (Release_TaskBean) 加上 price
         */
        public static class ListBean extends Release_TaskBean.DataBean.ListBean {
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
