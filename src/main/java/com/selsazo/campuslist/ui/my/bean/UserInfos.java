/*
 * Holds the personal user's profile data for the home page and two nested types that callers
 * create through their constructors; DataBean has no field of either type. DataBean keeps its own
 * copy of the profile fields instead of extending UserInfoBean.Head, adds like, and has only
 * number1 and number2. UpdateNewsBean has setters for like and is_like, so a like toggle can
 * update one item in place without rebuilding the list.
 */
package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 个人主页 (member_infos.php) 中个人用户的资料；动态 UpdateNewsBean 和相册 PhotoBean 由调用方逐条构造
 */
public class UserInfos {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String avatar;
        private String bg_img;
        private String auth;
        private String is_vip;
        private String gender;
        private String like;
        private String label;
        private String school;
        private String major;
        private String number1;
        private String number2;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getAuth() {
            return auth;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getGender() {
            return gender;
        }

        public String getLike() {
            return like;
        }

        public String getLabel() {
            return label;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getNumber1() {
            return number1;
        }

        public String getNumber2() {
            return number2;
        }

        /**
         * 一条动态；is_like "1" 表示当前用户已点赞
         */
        public static class UpdateNewsBean {
            private String id;
            private String status;
            private String text;
            private String comment;
            private String like;
            private String day;
            private String month;
            private List<String> info;
            private String is_like;

            /**
             * Takes all nine values in one call, in field order; like and is_like are both
             * Strings, so swapping them still compiles but stores each in the other's place.
             */
            public UpdateNewsBean(String id, String status, String text, String comment, String like,
                                  String day, String month, List<String> info, String is_like) {
                this.id = id;
                this.status = status;
                this.text = text;
                this.comment = comment;
                this.like = like;
                this.day = day;
                this.month = month;
                this.info = info;
                this.is_like = is_like;
            }

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getComment() {
                return comment;
            }

            public String getLike() {
                return like;
            }

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public List<String> getInfo() {
                return info;
            }

            /**
             * Updates only the stored like value; is_like is set separately through setIsLike, so
             * a toggle that should change both needs both calls.
             */
            public void setLike(String like) {
                this.like = like;
            }

            /**
             * The getter name differs from the field is_like; callers use getIsLike and setIsLike.
             */
            public String getIsLike() {
                return is_like;
            }

            public void setIsLike(String is_like) {
                this.is_like = is_like;
            }
        }

        /**
         * 相册里一次发布的图片：time 为秒级时间戳
         */
        public static class PhotoBean {
            /**
             * A long, so values beyond the int range fit. Date and System.currentTimeMillis work
             * in milliseconds, so multiply by 1000 first: 1,000 s becomes 1,000,000 ms.
             */
            private long time;
            private String text;
            private List<String> pic;

            /**
             * Keeps the given pic list itself, not a copy.
             */
            public PhotoBean(long time, String text, List<String> pic) {
                this.time = time;
                this.text = text;
                this.pic = pic;
            }

            public long getTime() {
                return time;
            }

            public String getText() {
                return text;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
