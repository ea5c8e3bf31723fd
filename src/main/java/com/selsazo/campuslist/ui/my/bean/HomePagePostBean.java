/*
 * One job post with id, name, number, site and a list of majors, read through getters only.
 */
package com.selsazo.campuslist.ui.my.bean;

import java.util.List;

/**
 * 企业主页上的一个岗位：number 为招聘人数，major 为专业要求；
 * 我发布的岗位 (Release_PostBean) 和招聘详情的岗位 (RecruitmentDetailsBean.DataBean.PostBean) 同形
 */
public class HomePagePostBean {
    private String id;
    private String name;
    private String number;
    private String site;
    private List<String> major;

    /**
     * The no-argument constructor leaves every field null. Release_PostBean.DataBean.ListBean
     * declares no constructor of its own, so without this one that subclass would not compile.
     */
    protected HomePagePostBean() {
    }

    /**
     * Keeps the given major list itself, not a copy.
     */
    public HomePagePostBean(String id, String name, String number, String site, List<String> major) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.site = site;
        this.major = major;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSite() {
        return site;
    }

    public List<String> getMajor() {
        return major;
    }
}
