/*
 * Describes the user's second-hand items: data is a page whose ListBean gets the task item fields
 * by inheritance.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * 我发布的二手 (member_issue_used.php)，分页
 */
public class Release_ErshouBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        /**
         * 任务的字段 (Release_TaskBean) 加上 price
         */
        public static class ListBean extends Release_TaskBean.DataBean.ListBean {
            /**
             * The price stays a String; nothing here parses it as a number.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
