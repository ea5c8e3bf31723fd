package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 我发布的岗位 (member_issue_post.php)，分页；major 为专业要求
 */
public class Release_PostBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_page;
        private List<ListBean> list;

        public String getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends HomePagePostBean {
        }
    }
}
