package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * member_xinxi.php reply; the encounter filter reads only the constellation choices.
 */
public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the only key the bean reads from the reply.
         */
        private List<String> constellation_list;

        public List<String> getConstellation_list() {
            return constellation_list;
        }
    }
}
