/*
 * Wraps one page of the user's job posts; ListBean adds nothing to HomePagePostBean and relies on
 * its protected no-argument constructor.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

/**
 * 我发布的岗位 (member_issue_post.php)，分页；major 为专业要求
 */
public class Release_PostBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean extends HomePagePostBean {
        }
    }
}
