/*
 * Holds one feed entry for display as string fields plus a list of image URLs. The fields cover
 * identity, text, counter and flag values, a group of today-prefixed fields, a group of
 * transmit-prefixed fields, a logo, and is_vip. A bean is created either through the 27-argument
 * constructor or through the nested Builder, whose build() passes every collected value to that
 * constructor in order. Each field can afterwards be read through a getter and replaced through a
 * setter. Nothing is checked or defaulted, so any value never supplied is null.
 */
package com.selsazo.campuslist.ui.school2.bean;

import java.util.List;

public class TrendsDataShowBean {

    /**
     * Every scalar field is kept as a String, including counters such as transmitNum and
     * commentNum and flags such as isZan and is_vip. Callers must parse or compare the text
     * themselves.
     */
    private String id;
    private String userId;
    private String time;
    private String address;
    private String userImg;
    private String userType;
    private String isAttention;
    private String content;
    private String title;
    /**
     * This is the only non-string field. The reference given to the constructor or setter is
     * stored as is, so later changes to that list show through this bean.
     */
    private List<String> imgUrls;
    private String transmitNum;
    private String commentNum;
    private String isZan;
    private String oclickNum;
    /**
     * The seven today-prefixed fields are independent of the main id, title and content fields,
     * and nothing here copies values between them.
     */
    private String todaycomment;
    private String todaycreate_time;
    private String todayid;
    private String todaylikes;
    private String todaypic;
    private String todayshare;
    private String todaytitle;
    private String type;
    /**
     * The transmit-prefixed fields sit beside transmitNum but are set separately; setting one does
     * not fill the others.
     */
    private String transmitName;
    private String transmitInfo;
    private String transmitStatus;
    private String logo;
    private String is_vip;

    /**
     * Named with an underscore to match the field, unlike Builder.setIsVip, which fills the same
     * value before build().
     */
    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getId() {
        return id;
    }

    /**
     * Plain setters such as this one return nothing; only setIsAttention and setIsZan return the
     * bean for chaining.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(String transmitNum) {
        this.transmitNum = transmitNum;
    }

    public void setTransmitName(String transmitName) {
        this.transmitName = transmitName;
    }

    public void setTransmitInfo(String transmitInfo) {
        this.transmitInfo = transmitInfo;
    }

    public void setTransmitStatus(String transmitStatus) {
        this.transmitStatus = transmitStatus;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTodaycomment(String todaycomment) {
        this.todaycomment = todaycomment;
    }

    public void setTodaycreate_time(String todaycreate_time) {
        this.todaycreate_time = todaycreate_time;
    }

    public void setTodayid(String todayid) {
        this.todayid = todayid;
    }

    public void setTodaylikes(String todaylikes) {
        this.todaylikes = todaylikes;
    }

    public void setTodaypic(String todaypic) {
        this.todaypic = todaypic;
    }

    public void setTodayshare(String todayshare) {
        this.todayshare = todayshare;
    }

    public void setTodaytitle(String todaytitle) {
        this.todaytitle = todaytitle;
    }

    public String getIsZan() {
        return isZan;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTransmitName() {
        return transmitName;
    }

    public String getTransmitInfo() {
        return transmitInfo;
    }

    public String getTransmitStatus() {
        return transmitStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Assigns all 27 values by position, with title placed third, before time, which differs from
     * the field declaration order. Since 26 of the parameters are Strings, swapping two arguments
     * still compiles and stores values under the wrong names. Builder.build passes them in the
     * matching order.
     */
    public TrendsDataShowBean(String id, String userId, String title, String time, String address,
                              String userImg, String userType,
                              String isAttention, String content,
                              List<String> imgUrls,
                              String transmitNum, String commentNum,
                              String oclickNum, String todaycomment,
                              String todaycreate_time, String todayid,
                              String todaylikes, String todaypic,
                              String todayshare, String todaytitle,  String isZan, String type,
                              String transmitName,String transmitInfo, String transmitStatus,String logo,String is_vip) {
        // isZan is assigned first, out of parameter order; the order of these plain assignments
        // does not affect the result.
        this.isZan = isZan;
        this.id = id;
        this.userId = userId;
        this.title=title;
        this.time = time;
        this.address = address;
        this.userImg = userImg;
        this.userType = userType;
        this.isAttention = isAttention;
        this.content = content;
        // The list reference is kept, not copied.
        this.imgUrls = imgUrls;
        this.transmitNum = transmitNum;
        this.commentNum = commentNum;
        this.oclickNum = oclickNum;
        this.todaycomment = todaycomment;
        this.todaycreate_time = todaycreate_time;
        this.todayid = todayid;
        this.todaylikes = todaylikes;
        this.todaypic = todaypic;
        this.todayshare = todayshare;
        this.todaytitle = todaytitle;
        this.type = type;
        this.transmitName = transmitName;
        this.transmitInfo=transmitInfo;
        this.transmitStatus=transmitStatus;
        this.logo=logo;
        this.is_vip=is_vip;
    }

    /**
     * Returns this bean so flag updates can be chained, e.g. bean.setIsAttention(a).setIsZan(z)
     * changes both on the same instance without rebuilding it.
     */
    public TrendsDataShowBean setIsAttention(String isAttention) {
        this.isAttention = isAttention;
        return this;
    }

    /**
     * The parameter name zan differs from the field name, so the unqualified assignment reaches
     * isZan without needing this.
     */
    public TrendsDataShowBean setIsZan(String zan) {
        isZan = zan;
        return this;
    }

    public String getTodaycomment() {
        return todaycomment;
    }

    public String getTodaycreate_time() {
        return todaycreate_time;
    }

    public String getTodayid() {
        return todayid;
    }

    public String getTodaylikes() {
        return todaylikes;
    }

    public String getTodaypic() {
        return todaypic;
    }

    public String getTodayshare() {
        return todayshare;
    }

    public String getTodaytitle() {
        return todaytitle;
    }

    /**
     * Collects values through chained setters and hands them to the constructor in build(); any
     * field never set stays null in the built bean. For example, new
     * Builder().setId(a).setTitle(t).build() yields a bean whose id and title are set while the
     * other 25 fields are null.
     */
    public static class Builder {
        private String logo;
        private String isZan;
        private String is_vip;
        private String id;
        private String userId;
        private String title;
        private String time;
        private String address;
        private String userImg;
        private String userType;
        private String isAttention;
        private String content;
        private String transmitNum;
        private String commentNum;
        private String oclickNum;
        private String todaycomment;
        private String todaycreate_time;
        private String todayid;
        private String todaylikes;
        private String todaypic;
        private String todayshare;
        private String todaytitle;
        private String type;
        private String transmitName;
        private String transmitInfo;
        private String transmitStatus;
        /**
         * Like every setter here, returns the same Builder so calls can be chained in any order. A
         * later call for the same field overwrites the earlier one.
         */
        public Builder setIsVip(String is_vip){
            this.is_vip=is_vip;
            return this;
        }
        public Builder setLogo(String logo){
            this.logo=logo;
            return this;
        }
        public Builder setIsZan(String isZan){
            this.isZan=isZan;
            return this;
        }
        public Builder setTodaycomment(String todaycomment) {
            this.todaycomment = todaycomment;
            return this;
        }

        public Builder setTodaycreate_time(String todaycreate_time) {
            this.todaycreate_time = todaycreate_time;
            return this;
        }

        public Builder setTodayid(String todayid) {
            this.todayid = todayid;
            return this;
        }

        public Builder setTodaylikes(String todaylikes) {
            this.todaylikes = todaylikes;
            return this;
        }

        public Builder setTodaypic(String todaypic) {
            this.todaypic = todaypic;
            return this;
        }

        public Builder setTransmitName(String transmitName) {
            this.transmitName = transmitName;
            return this;
        }

        public Builder setTransmitStatus(String transmitStatus) {
            this.transmitStatus = transmitStatus;
            return this;
        }

        public Builder setTransmitInfo(String transmitInfo) {
            this.transmitInfo = transmitInfo;
            return this;
        }

        public Builder setTodayshare(String todayshare) {
            this.todayshare = todayshare;
            return this;
        }

        public Builder setTodaytitle(String todaytitle) {
            this.todaytitle = todaytitle;
            return this;
        }

        /**
         * Declared apart from the other Builder fields but passed to the constructor the same way.
         * setImgUrls stores the list reference without copying it.
         */
        private List<String> imgUrls;


        public Builder setId(String id) {
            this.id = id;
            return this;
        }
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setUserImg(String userImg) {
            this.userImg = userImg;
            return this;
        }

        public Builder setUserType(String userType) {
            this.userType = userType;
            return this;
        }

        public Builder setIsAttention(String isAttention) {
            this.isAttention = isAttention;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
            return this;
        }

        public Builder setTransmitNum(String transmitNum) {
            this.transmitNum = transmitNum;
            return this;
        }

        public Builder setCommentNum(String commentNum) {
            this.commentNum = commentNum;
            return this;
        }

        public Builder setOclickNum(String oclickNum) {
            this.oclickNum = oclickNum;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new bean from the current Builder state,
         * and all beans built from one Builder share the same imgUrls list.
         */
        public TrendsDataShowBean build() {

            // The argument order must match the constructor's parameter list exactly: title third,
            // imgUrls tenth, isZan after todaytitle, and logo and is_vip last.
            return new TrendsDataShowBean(id, userId, title,time, address, userImg, userType
                    , isAttention, content, imgUrls, transmitNum, commentNum, oclickNum,
                    todaycomment, todaycreate_time, todayid, todaylikes, todaypic, todayshare,
                    todaytitle,  isZan, type, transmitName,  transmitInfo, transmitStatus,logo,is_vip);
        }


    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes the bean. It is null
     * when no list was supplied.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }


    /**
     * The only setter for this field is the chaining setIsAttention above, which returns the bean.
     */
    public String getIsAttention() {
        return isAttention;
    }

    /**
     * A counter kept as text, like transmitNum and commentNum; convert it before doing arithmetic.
     */
    public String getOclickNum() {
        return oclickNum;
    }

    public void setOclickNum(String oclickNum) {
        this.oclickNum = oclickNum;
    }
}
