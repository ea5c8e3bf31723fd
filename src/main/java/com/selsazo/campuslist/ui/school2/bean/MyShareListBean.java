package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * get_transpond_list.php reply: one page of the forwards of the user's posts. transpond_* is the
 * user who forwarded, issue_* the post, id the post's id.
 */
public class MyShareListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_page;
        private List<ListBean> list;

        public String getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends IssueNoticeBean {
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
