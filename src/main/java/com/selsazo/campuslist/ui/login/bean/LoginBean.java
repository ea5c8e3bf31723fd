/*
 * Holds the parsed reply of a login: a string result code, a message, and a nested DataBean with
 * the account's id, token, status, role, jiguang value, bind flag and mobile number.
 */
package com.selsazo.campuslist.ui.login.bean;

/**
 * 登录 / 第三方登录的返回 (login.php)：status "1" 资料未完善，bind "1" 需绑定手机号
 */
public class LoginBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Offers only getters, and nothing in the class assigns its fields, so an instance made by the
     * default constructor returns null from each.
     */
    public static class DataBean {
        private String uid;
        private String token;
        private String status;
        private String role;
        private String jiguang;
        private String bind;
        private String mobile;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getStatus() {
            return status;
        }

        public String getRole() {
            return role;
        }

        public String getJiguang() {
            return jiguang;
        }

        public String getBind() {
            return bind;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
