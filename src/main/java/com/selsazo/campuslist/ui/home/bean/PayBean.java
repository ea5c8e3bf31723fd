/*
 * Holds the server's reply for a VIP order. Its DataBean carries the parts of a WeChat app pay
 * request: app and partner ids, prepay id, nonce string, timestamp, package and sign.
 */
package com.selsazo.campuslist.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request signed by the server for a VIP order.
 */
public class PayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private int timestamp;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
