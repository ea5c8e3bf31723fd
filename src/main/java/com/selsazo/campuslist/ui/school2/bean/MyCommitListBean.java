package com.selsazo.campuslist.ui.school2.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * get_comment_list.php reply: one page of the comments on the user's content. comment_* is the
 * commenter and info the comment, reply_* the comment answered, issue_* the content (type says
 * which kind, sid which one).
 */
public class MyCommitListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging comes from PageBean; each ListBean is one notice and takes the other user's fields
     * and the content's fields from IssueNoticeBean.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean extends IssueNoticeBean {
            private String type;
            private String sid;
            private String comment_name;
            private String comment_avatar;
            private String info;
            /**
             * reply_* describe the earlier comment that info answers, not the content itself.
             */
            private String reply_name;
            private String reply_avatar;
            private String reply_info;

            public String getType() {
                return type;
            }

            public String getSid() {
                return sid;
            }

            public String getComment_name() {
                return comment_name;
            }

            public String getComment_avatar() {
                return comment_avatar;
            }

            public String getInfo() {
                return info;
            }

            public String getReply_name() {
                return reply_name;
            }

            public String getReply_avatar() {
                return reply_avatar;
            }

            public String getReply_info() {
                return reply_info;
            }
        }
    }
}
