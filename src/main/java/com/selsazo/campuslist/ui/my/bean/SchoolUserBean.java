/*
 * Carries a school organisation's profile: code sits beside data, and DataBean adds scale, type,
 * school, department and the follow flag to the fields from UserInfoBean.Head.
 */
package com.selsazo.campuslist.ui.my.bean;

/**
 * 学校组织 (role 2) 的资料 (member_info.php / member_infos.php)；like "1" 表示已关注
 */
public class SchoolUserBean {
    /**
     * CompanyUserBean has no such field, so code can be read only for the school and personal
     * responses.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends UserInfoBean.Head {
        private String scale;
        private String type;
        private String school;
        private String department;
        private String like;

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
