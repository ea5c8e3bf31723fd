/*
 * Holds the reply of a company's recruitment page. Its DataBean has the company's fields, posts as
 * plain strings, post as PostBean entries and list as other companies. ListBean and PostBean
 * implement Parcelable so they can go into a Bundle. Each writes its fields in a fixed order, and
 * its CREATOR reads them back in that same order. PostBean also has a choose flag that can change
 * after parsing, and the submit dialog uses it to mark picked posts.
 */
package com.selsazo.campuslist.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selsazo.campuslist.ui.my.bean.HomePagePostBean;

import java.util.List;

/**
 * A company's recruitment: the company, its posts and other companies recruiting.
 */
public class RecruitmentDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * type "1" means resumes go to the external url; auth "1" shows the verified badge.
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String group_id;
        private String name;
        private String avatar;
        private String auth;
        private String type;
        private String url;
        private String company_type;
        private String scale;
        private String industry;
        private String time;
        private String site;
        private String collect;
        private String info;
        private String company_info;
        /**
         * posts is a list of plain strings; post, below, holds full PostBean entries with status
         * and choose.
         */
        private List<String> posts;
        private List<PostBean> post;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAuth() {
            return auth;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getScale() {
            return scale;
        }

        public String getIndustry() {
            return industry;
        }

        public String getTime() {
            return time;
        }

        public String getSite() {
            return site;
        }

        public String getCollect() {
            return collect;
        }

        public String getInfo() {
            return info;
        }

        public String getCompany_info() {
            return company_info;
        }

        public List<String> getPosts() {
            return posts;
        }

        public List<PostBean> getPost() {
            return post;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Another recruiting company; handed to the detail tabs in a Bundle.
         */
        public static class ListBean implements Parcelable {
            private String id;
            private String uid;
            private String name;
            private String site;
            private String time;
            private String avatar;
            private List<String> post;

            /**
             * Reads id, uid, name, site, time, avatar and then post, the exact order writeToParcel
             * writes them. A change on one side must be made on the other, or values land in the
             * wrong fields.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    // Built with the implicit no-argument constructor and filled field by field,
                    // since the class has no setters.
                    ListBean bean = new ListBean();
                    bean.id = in.readString();
                    bean.uid = in.readString();
                    bean.name = in.readString();
                    bean.site = in.readString();
                    bean.time = in.readString();
                    bean.avatar = in.readString();
                    // createStringArrayList pairs with writeStringList, so a null post comes back
                    // as null and an empty one as an empty list.
                    bean.post = in.createStringArrayList();
                    return bean;
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Parcel uses newArray to build typed arrays; the entries start as null.
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(uid);
                dest.writeString(name);
                dest.writeString(site);
                dest.writeString(time);
                dest.writeString(avatar);
                dest.writeStringList(post);
            }

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getSite() {
                return site;
            }

            public String getTime() {
                return time;
            }

            public String getAvatar() {
                return avatar;
            }

            public List<String> getPost() {
                return post;
            }
        }

        /**
         * One post of the company; status "2" means the user already applied, choose marks it
         * picked in the submit dialog.
         */
        public static class PostBean extends HomePagePostBean implements Parcelable {
            private String status;
            private boolean choose;

            /**
             * Leaves status null and choose false.
             */
            public PostBean() {
            }

            /**
             * id, name, number, site and major go to HomePagePostBean; only status and choose are
             * stored in this class.
             */
            public PostBean(String id, String name, String number, String site, String status, List<String> major, boolean choose) {
                super(id, name, number, site, major);
                this.status = status;
                this.choose = choose;
            }

            public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
                @Override
                public PostBean createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the reads run in parameter order:
                    // id, name, number, site, status, major and then the choose byte. That matches
                    // writeToParcel.
                    return new PostBean(in.readString(), in.readString(), in.readString(), in.readString(),
                            in.readString(), in.createStringArrayList(), in.readByte() != 0);
                }

                @Override
                public PostBean[] newArray(int size) {
                    return new PostBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The parent's fields are read through its getters and written before status,
                // major and choose, in the order createFromParcel reads them.
                dest.writeString(getId());
                dest.writeString(getName());
                dest.writeString(getNumber());
                dest.writeString(getSite());
                dest.writeString(status);
                dest.writeStringList(getMajor());
                // choose is written as one byte, 1 or 0; on reading, any non-zero byte becomes
                // true.
                dest.writeByte((byte) (choose ? 1 : 0));
            }

            public String getStatus() {
                return status;
            }

            public boolean getChoose() {
                return choose;
            }

            /**
             * The only mutable state here; set it on each post a user picks or clears.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
