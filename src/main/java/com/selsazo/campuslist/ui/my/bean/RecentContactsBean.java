/*
 * Holds the response as a list of DataBean contacts, each with id, role, name, avatar and three
 * text fields text1 to text3, all Strings with getters only.
 */
package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 企业沟通过的用户 (member_chat_list.php)
 */
public class RecentContactsBean {
    /**
     * No code here assigns this field, so it stays null unless it is filled from outside; callers
     * should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String role;
        private String name;
        private String avatar;
        private String text1;
        private String text2;
        private String text3;

        public String getId() {
            return id;
        }

        public String getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }
    }
}
