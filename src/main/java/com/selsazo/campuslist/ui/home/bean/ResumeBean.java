package com.selsazo.campuslist.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's uploaded resumes.
 */
public class ResumeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Handed back from the resume screen as the "bean" extra; a url ending in pdf is shown by
         * ResumeDetailsActivity.
         */
        public static class ListBean implements Serializable {
            /**
             * Serializable so it can go in an Intent extra; every field is a String, which is
             * Serializable too.
             */
            private String id;
            private String title;
            private String create_time;
            /**
             * Only the ending tells a pdf apart; no separate file type is sent.
             */
            private String url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
