package com.selsazo.campuslist.ui.school2.bean;

import java.util.ArrayList;

/**
 * Search history kept as JSON in UserConfig; hisList holds the keywords, newest last.
 */
public class HisBean {
    /**
     * Null until set; append new keywords so that the newest stays last.
     */
    private ArrayList<String> hisList;

    public ArrayList<String> getHisList() {
        return hisList;
    }

    public void setHisList(ArrayList<String> hisList) {
        this.hisList = hisList;
    }
}
