package com.selsazo.campuslist.ui.school2.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * school_search.php reply with type 1: one page of matching posts.
 */
public class SearchTrendsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Adds no fields, so any code that takes List1Bean also accepts a search hit.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        /**
         * A post, as in the feed; the search reads none of its forward details or logo.
         */
        public static class ListBean extends TrendsDataBean.DataBean.List1Bean {
        }
    }
}
