/*
 * Holds one parsed feed page: data carries total_page, list1 of posts and list2 of topics. Each
 * post is a flat record whose counts and flags are strings, so readers parse or compare them as
 * text. setText is the post's only setter; it lets a screen replace a post's text after parsing.
 * List1Bean is also the base of the search reply's post type, so any field added here appears in
 * search results too.
 */
package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * update_news_list.php reply: one page of the feed, posts in list1 and today's topics in list2.
 */
public class TrendsDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total_page is a string that a pager must parse; it is null when the reply omits it.
         */
        private String total_page;
        private List<List1Bean> list1;
        private List<List2Bean> list2;

        public String getTotal_page() {
            return total_page;
        }

        public List<List1Bean> getList1() {
            return list1;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        /**
         * A post: its author (uid, name, avatar, type and logo of the author's kind, is_vip), text
         * and pictures (info), counts, whether the user liked it (is_like) and follows its author
         * (is_user_like, "1" yes, "2" no), and for a forward, who forwarded it and what they wrote.
         */
        public static class List1Bean {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String type;
            private String logo;
            private String is_vip;
            private String school;
            private String time;
            private String text;
            /**
             * A text-only post may have an empty or null picture list, so readers check for both
             * before showing pictures.
             */
            private List<String> info;
            /**
             * comment, like and transpond are counts held as strings, for example "12", so adding
             * or subtracting from them needs Integer.parseInt first.
             */
            private String comment;
            private String like;
            private String transpond;
            /**
             * transpond_status is not interpreted here; readers decide from it whether
             * transpond_name and transpond_info apply.
             */
            private String transpond_status;
            private String transpond_name;
            private String transpond_info;
            private String is_like;
            private String is_user_like;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getType() {
                return type;
            }

            public String getLogo() {
                return logo;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public String getSchool() {
                return school;
            }

            public String getTime() {
                return time;
            }

            public String getText() {
                return text;
            }

            /**
             * setText changes this object in place, so every list that holds this same post shows
             * the new text.
             */
            public void setText(String text) {
                this.text = text;
            }

            public List<String> getInfo() {
                return info;
            }

            public String getComment() {
                return comment;
            }

            public String getLike() {
                return like;
            }

            public String getTranspond() {
                return transpond;
            }

            public String getTranspond_status() {
                return transpond_status;
            }

            public String getTranspond_name() {
                return transpond_name;
            }

            public String getTranspond_info() {
                return transpond_info;
            }

            public String getIs_like() {
                return is_like;
            }

            public String getIs_user_like() {
                return is_user_like;
            }
        }

        /**
         * A topic: its title, picture, creation time and its comment, like and share counts, all
         * strings.
         */
        public static class List2Bean {
            private String id;
            private String title;
            private String pic;
            private String create_time;
            private String comment;
            private String likes;
            private String share;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getComment() {
                return comment;
            }

            public String getLikes() {
                return likes;
            }

            public String getShare() {
                return share;
            }
        }
    }
}
