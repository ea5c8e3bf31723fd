package com.selsazo.campuslist.ui.my.bean;

/**
 * 学校：member_param.php 返回的一项 (id, name)，在选择器里显示 name
 */
public class SchoolBean extends IdNameBean {

    /**
     * Only passes id and name to IdNameBean; the picker shows name.
     */
    public SchoolBean(String id, String name) {
        super(id, name);
    }
}
