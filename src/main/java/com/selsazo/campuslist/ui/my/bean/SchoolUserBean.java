package com.selsazo.campuslist.ui.my.bean;

/**
 * 学校组织 (role 2) 的资料 (member_info.php / member_infos.php)；like "1" 表示已关注
 */
public class SchoolUserBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String bg_img;
        private String name;
        private String auth;
        private String is_vip;
        private String number1;
        private String number2;
        private String number3;
        private String scale;
        private String type;
        private String school;
        private String department;
        private String like;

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

        public String getScale() {
            return scale;
        }

        public String getType() {
            return type;
        }

        public String getSchool() {
            return school;
        }

        public String getDepartment() {
            return department;
        }

        public String getLike() {
            return like;
        }
    }
}
