/*
 * Holds the parsed system messages as data.list, each with its text (info) and creation time, both
 * strings.
 */
package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * member_notice.php reply: one page of system messages.
 */
public class SystemMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String info;
            /**
             * create_time is kept as received; no formatting happens here.
             */
            private String create_time;

            public String getInfo() {
                return info;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
