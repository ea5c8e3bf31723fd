package com.selsazo.campuslist.ui.release.bean;

import java.util.List;

/**
 * Activity classes offered when publishing and filtering activities. A class (id, name, checkd)
 * is also the shape of the home filter choices (HomeSelectBean) and the task reward types.
 */
public class DoingsClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The no-argument constructor leaves all fields null and checkd false.
     */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * This is local selection state. Adapters read it to pick the checked look, and setCheckd
         * changes it.
         */
        private boolean checkd;

        public DataBean() {
        }

        /**
         * Used to build choices in code, with an initial checked state.
         */
        public DataBean(String id, String name, boolean checkd) {
            this.id = id;
            this.name = name;
            this.checkd = checkd;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }
    }
}
