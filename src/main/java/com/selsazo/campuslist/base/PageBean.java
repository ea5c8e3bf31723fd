package com.selsazo.campuslist.base;

import java.util.List;

/**
 * One page of a paged list reply: the rows (list) and how many pages there are (total_page).
 * A reply's DataBean extends it with its own row class, e.g. PageBean&lt;DataBean.ListBean&gt;.
 */
public class PageBean<T> {
    /**
     * Kept as a string, as the server sends it, so parse it before comparing it with a page
     * number.
     */
    private String total_page;
    private List<T> list;

    public String getTotal_page() {
        return total_page;
    }

    public List<T> getList() {
        return list;
    }
}
