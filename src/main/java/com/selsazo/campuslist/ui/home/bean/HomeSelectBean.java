package com.selsazo.campuslist.ui.home.bean;

/**
 * One choice of the home filter dialog; checkd marks the chosen one.
 */
public class HomeSelectBean {
    private String id;
    private String name;
    private boolean checkd;

    public HomeSelectBean(String id, String name, boolean checkd) {
        this.id = id;
        this.name = name;
        this.checkd = checkd;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }
}
