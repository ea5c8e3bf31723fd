/*
 * Holds the campus circle's header data: data.member is the user strip, and data.tuijian is the
 * pinned items that TopsAdapter shows as pictures. Every value is a string, including each item's
 * type code, so the type mapping is matched as text. A pinned item is opened by pairing its type
 * with its id.
 */
package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

/**
 * tops.php reply: the campus circle's member strip and its pinned (tuijian) items. A pinned item's
 * type says what it opens: 1 company, 2 activity, 3 headline, 4 task, 5 second-hand, 6 lost.
 */
public class TrendsTopDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MemberBean> member;
        private List<TuijianBean> tuijian;

        public List<MemberBean> getMember() {
            return member;
        }

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public static class MemberBean {
            private String id;
            private String name;
            private String avatar;
            /**
             * is_vip is a string flag, compared as text.
             */
            private String is_vip;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIs_vip() {
                return is_vip;
            }
        }

        public static class TuijianBean {
            private String id;
            /**
             * type is a string, so the mapping above is matched as "3" rather than 3. id then
             * names the item within that kind.
             */
            private String type;
            private String pic;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
