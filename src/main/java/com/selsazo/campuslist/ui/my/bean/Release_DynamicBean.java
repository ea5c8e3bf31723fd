/*
 * Describes the posts the user published: data is a page of ListBean items, each with id, day,
 * month, text, comment and like as Strings and info as a list. Only text has a setter, so a caller
 * can replace an item's text in place while every other field keeps its received value.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * 我发布的动态 (member_issue_unews.php)，分页；info 为图片
 */
public class Release_DynamicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            private String day;
            private String month;
            private String text;
            private String comment;
            private String like;
            private List<String> info;

            public String getId() {
                return id;
            }

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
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

            public List<String> getInfo() {
                return info;
            }

            /**
             * The item's only mutator; it changes just this object and makes no other call.
             */
            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
