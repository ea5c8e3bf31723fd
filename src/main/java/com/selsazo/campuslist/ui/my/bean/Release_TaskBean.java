/*
 * Describes the user's tasks: data is a page of ListBean items with id, title, info, time and a
 * pic list. This ListBean is the base for the second-hand and lost-and-found item types, so
 * adding, renaming or removing a field here changes all three.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * 我发布的任务 (member_issue_task.php)，分页
 */
public class Release_TaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            private String title;
            private String info;
            private String time;
            private List<String> pic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getTime() {
                return time;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
