/*
 * Describes the user's lost-and-found posts: data is one page of ListBean items. Collect_LostBean
 * extends this class, so both share one item type.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * 我发布的失物招领 (member_issue_lost.php)，分页；type "1" 失物，"2" 招领
 */
public class Release_LostBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        /**
         * 任务的字段 (Release_TaskBean) 加上 type
         */
        public static class ListBean extends Release_TaskBean.DataBean.ListBean {
            /**
             * Kept as the raw String; callers compare it with the codes given in the class
             * comment.
             */
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
