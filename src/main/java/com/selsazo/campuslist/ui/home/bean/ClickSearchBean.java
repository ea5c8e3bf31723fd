/*
 * Holds the state of a search tap: a nullable Boolean for the school-search flag, the title, the
 * current page item, the tapped position and a history title. It is a plain getter and setter
 * holder with no checks and no defaults beyond Java's.
 */
package com.selsazo.campuslist.ui.home.bean;

public class ClickSearchBean {
    /**
     * This is a Boolean wrapper, so it stays null until set. Unboxing the getter's result to
     * boolean before a set throws NullPointerException.
     */
    private Boolean isClickSearchShool;
    private String title;

    private int currentItem;
    private int clickPosition;

    private String historyTitle;


    public Boolean getClickSearchShool() {
        return isClickSearchShool;
    }

    public void setClickSearchShool(Boolean clickSearchShool) {
        isClickSearchShool = clickSearchShool;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
