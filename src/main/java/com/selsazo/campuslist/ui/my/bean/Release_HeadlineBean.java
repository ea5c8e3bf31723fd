/*
 * Describes the user's headlines: data is a page of ListBean items with id, title, time, comment
 * and a pic list, read through getters only. Collect_HeadlineBean extends this class, so a field
 * change here affects both.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * 我发布的头条 (member_issue_snews.php)，分页
 */
public class Release_HeadlineBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            private String title;
            private String time;
            private String comment;
            /**
             * Nothing here gives this list a default, so it stays null when never set.
             */
            private List<String> pic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getComment() {
                return comment;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
