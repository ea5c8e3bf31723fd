/*
 * Models a paged balance history grouped by month. The outer data adds a page marker to PageBean,
 * each group pairs a heading text with its records, and BalanceDataAdapter binds those records.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * 余额明细 (balance_record.php)，分页；list 按月分组，text 为组标题，data 为该组的记录（status "1" 为入账）
 */
public class BalanceBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Extends PageBean typed on the group class, so the groups come from the base class. Only page
     * is added here, as a string.
     */
    public static class DataBeanX extends PageBean<DataBeanX.ListBean> {
        private String page;

        public String getPage() {
            return page;
        }

        /**
         * One month group: text is its heading and data is its records. The records list is null
         * if the response omits it.
         */
        public static class ListBean {
            private String text;
            private List<DataBean> data;

            public String getText() {
                return text;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One record. Every value is a string, including price, which the adapter prints as it
             * comes after a sign.
             */
            public static class DataBean {
                private String id;
                private String title;
                private String time;
                private String price;
                private String status;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public String getPrice() {
                    return price;
                }

                /**
                 * The adapter compares this with "1" to choose the sign.
                 */
                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
