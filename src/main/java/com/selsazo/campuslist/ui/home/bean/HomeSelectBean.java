package com.selsazo.campuslist.ui.home.bean;

import com.selsazo.campuslist.ui.release.bean.DoingsClassBean;

/**
 * One choice of the home filter dialog; checkd marks the chosen one.
 */
public class HomeSelectBean extends DoingsClassBean.DataBean {

    /**
     * Keeps no state of its own; id, name and the checked flag all live in
     * DoingsClassBean.DataBean.
     */
    public HomeSelectBean(String id, String name, boolean checkd) {
        super(id, name, checkd);
    }
}
