package com.selsazo.campuslist.ui.release.bean;

import com.selsazo.campuslist.ui.my.bean.IdNameBean;

import java.util.List;

/**
 * Item classes of lost-and-found posts; the publish screen shows them in a picker.
 */
public class LostBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A class has only the id and name inherited from IdNameBean.
     */
    public static class DataBean extends IdNameBean {
    }
}
