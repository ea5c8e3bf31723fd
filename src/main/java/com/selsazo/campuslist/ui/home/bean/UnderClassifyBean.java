package com.selsazo.campuslist.ui.home.bean;

/**
 * One trade/reward type of the second filter row; "全部" is added first by the lists.
 */
public class UnderClassifyBean {
    private String content;
    /**
     * Selection state of this item; a new bean starts unselected.
     */
    private boolean check;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
