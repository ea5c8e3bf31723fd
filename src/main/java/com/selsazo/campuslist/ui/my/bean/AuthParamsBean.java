/*
 * Models the account's verification details. Each choosable item (education, school, major) comes
 * as an id paired with a *_name display text, next to plain string fields for the real name,
 * student number and time.
 */
package com.selsazo.campuslist.ui.my.bean;

/**
 * 认证资料 (member_auth.php)：各项的 id 及其显示名 (*_name)
 */
public class AuthParamsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only getters exist here. To show an item, read the *_name field; the bare field holds the id
     * that goes with it.
     */
    public static class DataBean {
        private String truename;
        private String edu_background;
        private String edu_background_name;
        private String student_number;
        private String school;
        private String school_name;
        private String major;
        private String major_name;
        /**
         * A string, with no format checked by this class.
         */
        private String time;

        public String getTruename() {
            return truename;
        }

        public String getEdu_background() {
            return edu_background;
        }

        public String getEdu_background_name() {
            return edu_background_name;
        }

        public String getStudent_number() {
            return student_number;
        }

        public String getSchool() {
            return school;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getMajor() {
            return major;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getTime() {
            return time;
        }
    }
}
