/*
 * Describes the activities the user joined: data is one page, a PageBean whose item type is the
 * nested ListBean. Each ListBean carries an activity's id, title, time, number, class, picture and
 * status, all as Strings with getters only. Collect_DoingsBean extends this class, so changing a
 * field here changes both responses.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * 我参与的活动 (member_canyu_activity.php)，分页
 */
public class DoingsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            private String title;
            private String time;
            private String number;
            private String classify;
            private String pic;
            private String status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getNumber() {
                return number;
            }

            public String getClassify() {
                return classify;
            }

            public String getPic() {
                return pic;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
