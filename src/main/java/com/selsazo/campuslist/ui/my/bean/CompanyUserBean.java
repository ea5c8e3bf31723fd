/*
 * Carries a company's profile: data is a DataBean that adds industry, type, scale, the follow flag
 * and two counts to the fields it inherits from UserInfoBean.Head. Every field is a String that
 * only a getter exposes.
 */
package com.selsazo.campuslist.ui.my.bean;

/**
 * 企业 (role 3) 的资料 (member_info.php / member_infos.php)；like "1" 表示已关注
 */
public class CompanyUserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends UserInfoBean.Head {
        private String industry;
        private String type;
        private String scale;
        /**
         * Kept as a String such as "1", not a boolean, so callers compare text.
         */
        private String like;
        private String recruitment_number;
        private String post_number;

        public String getIndustry() {
            return industry;
        }

        public String getType() {
            return type;
        }

        public String getScale() {
            return scale;
        }

        public String getLike() {
            return like;
        }

        public String getRecruitment_number() {
            return recruitment_number;
        }

        public String getPost_number() {
            return post_number;
        }
    }
}
