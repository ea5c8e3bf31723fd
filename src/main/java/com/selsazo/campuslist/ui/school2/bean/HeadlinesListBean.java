/*
 * Holds the parsed headline reply: data carries the page number and total page count, the banner
 * pictures and one page of headlines. Every value is a String or a list, so numeric values must be
 * parsed by the reader. Any field the parser does not fill stays null.
 */
package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * school_news.php reply: the headline banner and one page of headlines.
 */
public class HeadlinesListBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * page and total_page are strings, such as "2" and "5", so comparing them for paging needs
         * Integer.parseInt first, plus a null check.
         */
        private String page;
        private String total_page;
        private List<BannerEntity> banner;
        private List<ListEntity> list;

        public String getPage() {
            return page;
        }

        public String getTotal_page() {
            return total_page;
        }

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class BannerEntity {
            /**
             * Each banner slide holds only a picture address.
             */
            private String pic;

            public String getPic() {
                return pic;
            }
        }

        /**
         * One headline: its title, source name, comment count, time and pictures.
         */
        public static class ListEntity {
            private String name;
            private String comment;
            private String id;
            /**
             * A headline may carry zero or more pictures, and the list may be null when the reply
             * has none.
             */
            private List<String> pic;
            private String time;
            private String title;

            /**
             * Lets a headline be built locally from its six parts. The pic list is stored as
             * passed, not copied.
             */
            public ListEntity(String name, String comment, String id, List<String> pic, String time, String title) {
                this.name = name;
                this.comment = comment;
                this.id = id;
                this.pic = pic;
                this.time = time;
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public String getComment() {
                return comment;
            }

            public String getId() {
                return id;
            }

            public List<String> getPic() {
                return pic;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
