/*
 * Wraps the list under data; each DataBean is an IdNameBean with no fields of its own.
 */
package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 某学校的专业列表 (member_param_major.php)，每项在选择器里显示 name
 */
public class MajorBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends IdNameBean {
    }
}
