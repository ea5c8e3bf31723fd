package com.selsazo.campuslist.ui.home.bean;

import java.util.List;

/**
 * Province names offered by the school picker.
 */
public class ProvinceBean {
    /**
     * Bare names with no ids, so a province is told apart only by its text.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
