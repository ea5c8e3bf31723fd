/*
 * Carries a personal user's profile: code sits beside data, and DataBean adds gender, school,
 * major and label to the shared Head. CompanyUserBean and SchoolUserBean extend Head as well, so
 * any field added to Head shows up in all three profiles.
 */
package com.selsazo.campuslist.ui.my.bean;

/**
 * 个人用户 (role 1) 的资料 (member_info.php)；auth：1 未认证 2 待审核 3 已认证 4 未通过
 */
public class UserInfoBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends Head {
        private String gender;
        private String school;
        private String major;
        private String label;

        public String getGender() {
            return gender;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getLabel() {
            return label;
        }
    }

    /** 三种角色的资料共有的部分：头像、背景、名称、认证、VIP 与三个计数 */
    public static class Head {
        private String avatar;
        private String bg_img;
        private String name;
        /**
         * The auth status is held as a String, so callers compare text, not numbers.
         */
        private String auth;
        private String is_vip;
        /**
         * The three counts are Strings, so any arithmetic on them needs parsing first.
         */
        private String number1;
        private String number2;
        private String number3;

        public String getAvatar() {
            return avatar;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getName() {
            return name;
        }

        public String getAuth() {
            return auth;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getNumber1() {
            return number1;
        }

        public String getNumber2() {
            return number2;
        }

        public String getNumber3() {
            return number3;
        }
    }
}
