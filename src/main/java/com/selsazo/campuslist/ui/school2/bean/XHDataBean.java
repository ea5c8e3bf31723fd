package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * xiehou.php reply: the students the encounter screen shows in its tag cloud.
 */
public class XHDataBean {
    /**
     * Here data is a bare list, unlike the other replies, which wrap their list in an object.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
