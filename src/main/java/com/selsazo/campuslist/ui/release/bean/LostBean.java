package com.selsazo.campuslist.ui.release.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Item classes of lost-and-found posts; the publish screen shows them in a picker.
 */
public class LostBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements IPickerViewData {
        private String id;
        private String name;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
