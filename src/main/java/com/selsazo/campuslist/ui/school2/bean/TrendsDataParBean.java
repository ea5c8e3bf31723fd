package com.selsazo.campuslist.ui.school2.bean;

import com.selsazo.campuslist.ui.home.bean.TaskDetailsBean;

import java.util.List;

/**
 * update_news_info.php reply: a post's detail with its likers (like_list) and one page of its
 * comments (list, each with its replies).
 */
public class TrendsDataParBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * is_like: whether the user liked it, is_like_user: whether the user follows its author ("1"
     * yes, "2" no).
     */
    public static class DataBean {
        /**
         * HeadlinesDataParBean.DataBean extends this class, so any field added here is also read
         * from headline replies.
         */
        private String uid;
        private String name;
        private String avatar;
        private String is_vip;
        private String time;
        private String school;
        private String text;
        private List<String> info;
        /**
         * readnum exists only in the detail; the feed's List1Bean has no such field.
         */
        private String readnum;
        private String like;
        private String comment;
        private String transpond;
        private String is_like;
        /**
         * The key here is is_like_user, while the feed uses is_user_like, so copying a value
         * between the two beans needs the names mapped by hand.
         */
        private String is_like_user;
        /**
         * Counts the pages of comments in list; the post itself is not paged.
         */
        private String total_page;
        private List<LikeListBean> like_list;
        private List<ListBeanX> list;

        public String getUid() {
            return uid;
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

        public String getTime() {
            return time;
        }

        public String getSchool() {
            return school;
        }

        public String getText() {
            return text;
        }

        public List<String> getInfo() {
            return info;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getLike() {
            return like;
        }

        public String getComment() {
            return comment;
        }

        public String getTranspond() {
            return transpond;
        }

        public String getIs_like() {
            return is_like;
        }

        /**
         * is_like and is_like_user are the only fields writable after parsing; every other field
         * keeps the value from the reply.
         */
        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getIs_like_user() {
            return is_like_user;
        }

        public void setIs_like_user(String is_like_user) {
            this.is_like_user = is_like_user;
        }

        public String getTotal_page() {
            return total_page;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * A liker comes with only uid and avatar; no name is sent.
         */
        public static class LikeListBean {
            private String uid;
            private String avatar;

            public String getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * A comment: its author, text (info), likes and whether the user liked it, and the replies
         * under it; the same shape as a task's.
         */
        public static class ListBeanX extends TaskDetailsBean.DataBean.ListBeanX {
        }
    }
}
