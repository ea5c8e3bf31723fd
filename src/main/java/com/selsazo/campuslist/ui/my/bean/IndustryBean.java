/*
 * Holds one industry entry for a selectable list: a name plus a checked flag, both set when it is
 * built and changeable later through the setters.
 */
package com.selsazo.campuslist.ui.my.bean;

/**
 * 行业信息
 */
public class IndustryBean {
    public IndustryBean(String name,boolean isCheckd) {
        this.name = name;
        this.isCheckd = isCheckd;
    }

    private String name;
    private boolean isCheckd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheckd() {
        return isCheckd;
    }

    public void setCheckd(boolean checkd) {
        isCheckd = checkd;
    }
}
