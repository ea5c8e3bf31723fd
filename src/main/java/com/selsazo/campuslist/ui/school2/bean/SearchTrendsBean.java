package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * school_search.php reply with type 1: one page of matching posts.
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

        /**
         * A post, as in the feed; the search reads none of its forward details or logo.
         */
        public static class ListBean extends TrendsDataBean.DataBean.List1Bean {
        }
    }
}
