/*
 * Holds a city's id and title, both set once by the constructor and never changed; the picker
 * reads getPickerViewText, which returns the title.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 城市：籍贯选择器的第二级，由 BirthplaceBean 的城市项复制 id 和 title 而来
 */
public class CityBean implements IPickerViewData {
    private String id;
    private String title;

    public CityBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
