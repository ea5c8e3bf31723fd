package com.selsazo.campuslist.ui.school2.bean;

/**
 * school_news_info.php reply: a headline's detail. Author, likes, likers and the comment tree have
 * the same shape as a post's (TrendsDataParBean); a headline adds its title, subtitle (retitle),
 * page url and whether the user collected it.
 */
public class HeadlinesDataParBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Inherits every post field and fills them from the same keys; only the four below are
     * specific to headlines.
     */
    public static class DataBean extends TrendsDataParBean.DataBean {
        private String title;
        private String retitle;
        private String url;
        private String is_collect;

        public String getTitle() {
            return title;
        }

        public String getRetitle() {
            return retitle;
        }

        public String getUrl() {
            return url;
        }

        public String getIs_collect() {
            return is_collect;
        }
    }
}
