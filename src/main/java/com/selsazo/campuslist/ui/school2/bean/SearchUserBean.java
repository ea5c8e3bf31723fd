/*
 * Holds one page of user search results: paging comes from PageBean, and each ListBean is one user
 * with id, name, avatar, VIP flag and three display lines, all as strings.
 */
package com.selsazo.campuslist.ui.school2.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * school_search.php reply with type 2: one page of matching users. text1 and text2 make the
 * school line, text3 the profile line.
 */
public class SearchUserBean {
    /**
     * data stays null if the parser does not fill it, so readers check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            private String name;
            private String avatar;
            /**
             * is_vip is text, so readers compare it as a string rather than as a boolean.
             */
            private String is_vip;
            private String text1;
            private String text2;
            private String text3;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIs_vip() {
                return is_vip;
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
}
