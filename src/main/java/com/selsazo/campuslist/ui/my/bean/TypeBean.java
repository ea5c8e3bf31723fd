package com.selsazo.campuslist.ui.my.bean;

/**
 * 组织/企业类型：member_param.php 返回的一项 (id, name)，在选择器里显示 name
 */
public class TypeBean extends IdNameBean {

    /**
     * Only passes id and name to IdNameBean; the picker shows name.
     */
    public TypeBean(String id, String name) {
        super(id, name);
    }
}
