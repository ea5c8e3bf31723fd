/*
 * Holds the reply of a task's details. Its DataBean has the task, the publisher, the follow and
 * collect states and the pictures. In list it holds the comments as ListBeanX, each with its
 * replies as ListBean. A comment's like and is_like are the only fields with setters, so a like
 * toggle can update a shown comment in place while everything else stays as the reply gave it.
 * DoingDetailsBean reuses ListBeanX, so changes to that class reach the activity comments too.
 */
package com.selsazo.campuslist.ui.home.bean;

import java.util.List;

/**
 * A task with its publisher and comments. The second-hand and lost-and-found details have the
 * same shape (SecondDetailsBean, HomeLostDetailsBean); the activity details share the comments.
 */
public class TaskDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * is_like_user: "1" following the publisher, "2" not; collect: "1" collected.
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String name;
        private String avatar;
        private String logo;
        private String is_vip;
        private String is_like_user;
        private String collect;
        private String comment;
        private String title;
        private String info;
        private String classify;
        private String type;
        private String type_icon;
        private String price;
        private String time;
        private String site;
        private String create_time;
        private String school;
        private String member_school;
        /**
         * pic is a list of picture strings here, where a list row in HomeTaskBean has a single pic
         * string.
         */
        private List<String> pic;
        private List<ListBeanX> list;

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

        public String getLogo() {
            return logo;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getIs_like_user() {
            return is_like_user;
        }

        public String getCollect() {
            return collect;
        }

        public String getComment() {
            return comment;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getClassify() {
            return classify;
        }

        public String getType() {
            return type;
        }

        public String getType_icon() {
            return type_icon;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public String getSite() {
            return site;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSchool() {
            return school;
        }

        public String getMember_school() {
            return member_school;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * A comment; is_like "1" liked by the user, "2" not; list holds its replies.
         */
        public static class ListBeanX {
            /**
             * DoingDetailsBean's comment class extends this one, so a field added here appears in
             * the activity comments as well.
             */
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String info;
            private String time;
            /**
             * like is text, so changing the count means parsing it, adding or subtracting one and
             * storing it with setLike; for example, liking turns "12" into "13".
             */
            private String like;
            private String is_like;
            private String is_vip;
            /**
             * Replies are nested one level only: a ListBean has no list of its own.
             */
            private List<ListBean> list;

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

            public String getInfo() {
                return info;
            }

            public String getTime() {
                return time;
            }

            public String getLike() {
                return like;
            }

            /**
             * Change this together with setIs_like so the count matches the liked state.
             */
            public void setLike(String like) {
                this.like = like;
            }

            public String getIs_like() {
                return is_like;
            }

            /**
             * Takes "1" for liked or "2" for not liked, the two values the class comment gives.
             */
            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A reply from name to to_name (empty when it answers the comment itself).
             */
            public static class ListBean {
                private String id;
                private String name;
                private String to_name;
                private String info;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTo_name() {
                    return to_name;
                }

                public String getInfo() {
                    return info;
                }
            }
        }
    }
}
