/*
 * Models the three-level province, city and county list used by a picker. The province and county
 * levels implement IPickerViewData by returning their title, so their items can be passed to the
 * picker directly.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市县列表 (city.php)：data 为省，省的 list 为市，市的 list 为县；三级都用 title 显示在选择器里
 */
public class BirthplaceBean {
    /**
     * Top-level list of provinces. It is null if the response omits it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A province. getPickerViewText returns the same title as getTitle, so the picker shows the
     * province name.
     */
    public static class DataBean implements IPickerViewData {
        private String id;
        private String title;
        private List<ListBeanX> list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        @Override
        public String getPickerViewText() {
            return title;
        }

        /**
         * A city. Unlike the other two levels, it does not implement IPickerViewData, and its name
         * is read only through getTitle.
         */
        public static class ListBeanX {
            private String id;
            private String title;
            private List<ListBean> list;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A county. It is the only level with a constructor, so entries can also be built in
             * code from an id and a title.
             */
            public static class ListBean implements IPickerViewData {
                private String id;
                private String title;

                public ListBean(String id, String title) {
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
        }
    }
}
