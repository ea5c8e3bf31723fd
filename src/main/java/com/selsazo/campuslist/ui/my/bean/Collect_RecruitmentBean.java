package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 我收藏 / 投递过的招聘 (member_collect_recruitment.php, member_canyu_recruitment.php)，分页；post 为岗位名
 */
public class Collect_RecruitmentBean {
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
