package com.selsazo.campuslist.ui.home.bean;

import com.selsazo.campuslist.base.PageBean;

import java.util.List;

/**
 * One page of the recruitment list with its banner; page and total_page drive load-more.
 */
public class RecruitmentBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Rows come from PageBean; the row type is the company row of RecruitmentDetailsBean, so both
     * lists bind the same fields.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {
        /**
         * Text; parse it before any paging arithmetic.
         */
        private String page;
        private List<BannerBean> banner;

        public String getPage() {
            return page;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * type "2" opens sid as a web page, "3" opens the recruitment sid.
         */
        public static class BannerBean {
            private String pic;
            private String type;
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

        /**
         * A recruiting company; the same row as the companies listed under a recruitment.
         */
        public static class ListBean extends RecruitmentDetailsBean.DataBean.ListBean {
        }
    }
}
