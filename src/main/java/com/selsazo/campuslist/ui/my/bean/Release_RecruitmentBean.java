/*
 * Describes the user's recruitments: data is a page of ListBean items with id, title, time, site
 * and a post list, read through getters. ListBean repeats the fields of HomePageRecruimentBean but
 * does not extend it, so code cannot pass one where the other is expected. Collect_RecruitmentBean
 * extends this class.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * 我发布的招聘 (member_issue_recruitment.php)，分页；post 为岗位名
 */
public class Release_RecruitmentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean {
            private String id;
            private String title;
            private String time;
            private String site;
            private List<String> post;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getSite() {
                return site;
            }

            public List<String> getPost() {
                return post;
            }
        }
    }
}
