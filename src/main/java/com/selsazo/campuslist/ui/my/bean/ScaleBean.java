package com.selsazo.campuslist.ui.my.bean;

/**
 * 组织/企业规模：member_param.php 返回的一项 (id, name)，在选择器里显示 name
 */
public class ScaleBean extends IdNameBean {

    /**
     * Only passes id and name to IdNameBean; the picker shows name.
     */
    public ScaleBean(String id, String name) {
        super(id, name);
    }
}
