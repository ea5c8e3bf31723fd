package com.selsazo.campuslist.base;

/**
 * Reply of member_info.php as the start screen reads it: code, and the user's name and avatar.
 */
public class UserDataBean {
    /**
     * "200" means success; imUpDateUserInfo reads data only in that case.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * name becomes the IM nickname and avatar the IM avatar; an empty avatar is skipped.
     */
    public static class DataBean {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
