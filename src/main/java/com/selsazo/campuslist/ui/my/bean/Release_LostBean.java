package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 我发布的失物招领 (member_issue_lost.php)，分页；type "1" 失物，"2" 招领
 */
public class Release_LostBean {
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
         * 任务的字段 (Release_TaskBean) 加上 type
         */
        public static class ListBean extends Release_TaskBean.DataBean.ListBean {
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
