/*
 * One recruitment entry on a company page, built whole by the constructor and read through
 * getters; it has no setters and no no-argument constructor.
 */
package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 企业主页上的一条招聘：post 为岗位名
 */
public class HomePageRecruimentBean {
    private String id;
    private String title;
    private String time;
    private String site;
    private List<String> post;

    /**
     * Keeps the given post list itself, not a copy.
     */
    public HomePageRecruimentBean(String id, String title, String time, String site, List<String> post) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.site = site;
        this.post = post;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSite() {
        return site;
    }

    public List<String> getPost() {
        return post;
    }
}
