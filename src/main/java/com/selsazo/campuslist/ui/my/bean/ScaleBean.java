package com.selsazo.campuslist.ui.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 组织/企业规模：member_param.php 返回的一项 (id, name)，在选择器里显示 name
 */
public class ScaleBean implements IPickerViewData {
    private String id;
    private String name;

    public ScaleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
