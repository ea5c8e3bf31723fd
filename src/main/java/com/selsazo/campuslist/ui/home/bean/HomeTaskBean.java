/*
 * Holds one reply of the task list: a DataBean that adds a page number, banner entries, classify
 * icons and reward types to the rows it gets from PageBean. TaskListAdapter binds each ListBean as
 * a row from its title, classify, type, time and pic. ClassifyBean.checked is the only field that
 * can change after parsing, so a screen can mark one classify as chosen. Because SecondHandBean
 * and HomeLostBean extend this class, any field added here also appears in their replies.
 */
package com.selsazo.campuslist.ui.home.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * One page of the task list, with banner, classify icons and reward types. The second-hand
 * and lost-and-found lists have the same shape (SecondHandBean, HomeLostBean).
 */
public class HomeTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Rows come from PageBean typed with this file's ListBean; the subclasses for the other lists
     * share that row type.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        /**
         * page is kept as text, not as a number.
         */
        private String page;
        private List<BannerBean> banner;
        private List<ClassifyBean> classify;
        /**
         * The reward types arrive as plain strings with no ids.
         */
        private List<String> type;

        public String getPage() {
            return page;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<String> getType() {
            return type;
        }

        /**
         * type "2" opens sid as a web page, "3" opens the details of sid.
         */
        public static class BannerBean {
            private String pic;
            private String type;
            /**
             * sid is either a web address or a details id, depending on type.
             */
            private String sid;

            public String getPic() {
                return pic;
            }

            public String getType() {
                return type;
            }

            public String getSid() {
                return sid;
            }
        }

        public static class ClassifyBean {
            private String id;
            private String name;
            private String icon;
            /**
             * checked stays false until setChecked is called or the reply sets it.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * A row: type is the reward type of a task or "1" lost / "2" found; price is set for
         * second-hand goods.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String pic;
            private String classify;
            private String type;
            /**
             * price is text and is not read by TaskListAdapter's rows; only second-hand rows fill
             * it.
             */
            private String price;
            private String time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getClassify() {
                return classify;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
