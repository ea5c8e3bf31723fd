/*
 * Describes the activities the user published: data is a page, a PageBean whose items are the
 * nested ListBean. Each item has the joined-activity fields plus day, month and text, but it does
 * not extend DoingsBean.DataBean.ListBean, so the two item types stay separate even where their
 * fields match.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * 我发布的活动 (member_issue_activity.php)，分页；day / month 为发布日期
 */
public class Release_DoingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            /**
             * day and month are separate Strings; this class does not join them or parse them into
             * a date.
             */
            private String day;
            private String month;
            private String title;
            private String text;
            private String time;
            private String status;
            private String number;
            private String pic;
            private String classify;

            public String getId() {
                return id;
            }

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public String getNumber() {
                return number;
            }

            public String getPic() {
                return pic;
            }

            public String getClassify() {
                return classify;
            }
        }
    }
}
