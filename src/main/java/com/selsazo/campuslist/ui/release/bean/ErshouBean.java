/*
 * Holds second-hand item classes and trade types, each an id and a name. There are no setters, so
 * the getters return whatever was filled in, or null when absent.
 */
package com.selsazo.campuslist.ui.release.bean;

import java.util.List;

/**
 * Second-hand classes and trade types for the home filter dialog.
 */
public class ErshouBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassifyBean> classify;
        private List<TypeBean> type;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public static class ClassifyBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Has the same id and name as ClassifyBean, as a separate type for the trade list.
         */
        public static class TypeBean extends ClassifyBean {
        }
    }
}
