/*
 * Holds one reply of the activity list: a code and a DataBean that adds the page number, banner
 * entries and classify labels to the rows it gets from PageBean. Every field is read through a
 * getter. ClassifyBean.checked is the only field with a setter, so a screen can mark the chosen
 * label after parsing.
 */
package com.selsazo.campuslist.ui.home.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * One page of the activity list with its banner and classify labels; page and total_page
 * drive load-more.
 */
public class DoingBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The rows come from PageBean, typed with this file's ListBean, so the list holds activity
     * rows and not task rows.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        /**
         * page is kept as text, not as a number.
         */
        private String page;
        private List<BannerBean> banner;
        private List<ClassifyBean> classify;

        public String getPage() {
            return page;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        /**
         * type "2" opens sid as a web page, "3" opens the activity sid of this classify.
         */
        public static class BannerBean {
            private String pic;
            private String type;
            private String sid;
            /**
             * classify is only read together with a type "3" banner, to open the activity under
             * that classify.
             */
            private String classify;

            public String getPic() {
                return pic;
            }

            public String getType() {
                return type;
            }

            public String getSid() {
                return sid;
            }

            public String getClassify() {
                return classify;
            }
        }

        public static class ClassifyBean {
            private String id;
            private String name;
            /**
             * checked is false until setChecked is called or the reply sets it; the screen keeps a
             * single label checked by setting the others to false.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * An activity row; price "0.00" or empty means free.
         */
        public static class ListBean {
            private String id;
            private String classify;
            private String title;
            private String pic;
            private String time;
            private String number;
            /**
             * price is text, so the free test is a string comparison with "0.00" or the empty
             * string, not a numeric one; "0.0" would not match.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getClassify() {
                return classify;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getTime() {
                return time;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
