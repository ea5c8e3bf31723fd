package com.selsazo.campuslist.ui.school2.bean;

/**
 * What the notices about the user's content (MyCommitListBean, MyLikeListBean, MyShareListBean)
 * share: the other user's is_vip, time and school, and the content (issue_*) they are about.
 */
public class IssueNoticeBean {
    /**
     * Every field is kept as the string sent, is_vip and time too; the subclasses add only the
     * fields that differ for each kind of notice.
     */
    private String is_vip;
    private String time;
    private String school;
    private String issue_name;
    private String issue_text;
    private String issue_pic;

    public String getIs_vip() {
        return is_vip;
    }

    public String getTime() {
        return time;
    }

    public String getSchool() {
        return school;
    }

    public String getIssue_name() {
        return issue_name;
    }

    public String getIssue_text() {
        return issue_text;
    }

    public String getIssue_pic() {
        return issue_pic;
    }
}
