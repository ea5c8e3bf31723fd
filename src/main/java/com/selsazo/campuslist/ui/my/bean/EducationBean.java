package com.selsazo.campuslist.ui.my.bean;

/**
 * 学历：member_param.php 返回的一项 (id, name)，在选择器里显示 name
 */
public class EducationBean extends IdNameBean {

    /**
     * Only passes id and name to IdNameBean; the picker shows name.
     */
    public EducationBean(String id, String name) {
        super(id, name);
    }
}
