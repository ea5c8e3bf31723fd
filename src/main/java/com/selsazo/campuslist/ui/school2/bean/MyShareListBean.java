package com.selsazo.campuslist.ui.school2.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * get_transpond_list.php reply: one page of the forwards of the user's posts. transpond_* is the
 * user who forwarded, issue_* the post, id the post's id.
 */
public class MyShareListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging comes from PageBean; unlike the other notice lists there is no type field, because
     * only posts are forwarded.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean extends IssueNoticeBean {
            /**
             * This id opens the forwarded post; the forwarder has only a name, an avatar and a
             * logo.
             */
            private String id;
            private String transpond_name;
            private String transpond_avatar;
            private String transpond_logo;

            public String getId() {
                return id;
            }

            public String getTranspond_name() {
                return transpond_name;
            }

            public String getTranspond_avatar() {
                return transpond_avatar;
            }

            public String getTranspond_logo() {
                return transpond_logo;
            }
        }
    }
}
