/*
 * Models a province for a picker: its name is the text the picker shows, and it nests cities, each
 * with a name and a list of area names.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份
 */
public class ShengBean implements IPickerViewData {
    public String name;
    public List<ShengBean.Shi> city;

    /**
     * The picker shows only the province name, so a null name gives the picker null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }    public static class Shi {
        public String name;
        public List<String> area;
    }

}
