package com.selsazo.campuslist.ui.release.bean;

import java.util.List;

/**
 * Activity classes offered when publishing and filtering activities.
 */
public class DoingsClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private boolean checkd;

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
