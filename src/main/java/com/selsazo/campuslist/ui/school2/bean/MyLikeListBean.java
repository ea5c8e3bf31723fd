package com.selsazo.campuslist.ui.school2.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * get_like_list.php reply: one page of the likes the user's content received. soucre_* is the user
 * who liked, issue_* the liked content (type says which kind, content_id which one), comment_* the
 * comment when a comment was liked.
 */
public class MyLikeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging comes from PageBean; each ListBean is one like notice on top of the shared
     * IssueNoticeBean fields.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean extends IssueNoticeBean {
            private String type;
            private String content_id;
            /**
             * soucre_* is the liker, which can differ from comment_*, the author of a liked
             * comment.
             */
            private String soucre_name;
            private String soucre_avatar;
            private String soucre_logo;
            private String comment_name;
            private String comment_info;

            public String getType() {
                return type;
            }

            public String getContent_id() {
                return content_id;
            }

            public String getSoucre_name() {
                return soucre_name;
            }

            public String getSoucre_avatar() {
                return soucre_avatar;
            }

            public String getSoucre_logo() {
                return soucre_logo;
            }

            public String getComment_name() {
                return comment_name;
            }

            public String getComment_info() {
                return comment_info;
            }
        }
    }
}
