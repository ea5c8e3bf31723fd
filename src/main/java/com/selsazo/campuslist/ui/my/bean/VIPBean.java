/*
 * Describes the membership screen: data holds the user's name, avatar, end time and status, plus
 * the list of packages and the list of benefits. ListBean is the only type with a setter, for
 * checkd; every QuanYiBean field can only be read.
 */
package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 会员信息 (vip.php)：status "1" 为会员，endtime 为到期说明；list 为可购买的套餐，quanyi 为会员权益
 */
public class VIPBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String avatar;
        private String endtime;
        private String status;
        /**
         * Nothing here gives either list a default, so each stays null unless it is filled.
         */
        private List<ListBean> list;
        private List<QuanYiBean> quanyi;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getStatus() {
            return status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<QuanYiBean> getQuanyi() {
            return quanyi;
        }

        /**
         * 套餐；checkd 只在本地记录选中的一项
         */
        public static class ListBean {
            private String id;
            private String name;
            private String price;
            /**
             * A boolean, so every package starts false until setCheckd is called. Setting one does
             * not clear the others, so to keep a single choice the caller has to unset the
             * previous one.
             */
            private boolean checkd;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public boolean isCheckd() {
                return checkd;
            }

            public void setCheckd(boolean checkd) {
                this.checkd = checkd;
            }
        }

        public static class QuanYiBean {
            private String title;
            private String retitle;
            private String info;
            private String pic;
            private String logo;

            public String getTitle() {
                return title;
            }

            public String getRetitle() {
                return retitle;
            }

            public String getInfo() {
                return info;
            }

            public String getPic() {
                return pic;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
