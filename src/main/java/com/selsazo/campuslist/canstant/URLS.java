/*
 * Holds the server base address and the relative endpoint paths for each screen's data. The paths
 * carry no leading slash, so each can be appended directly to BASE_URL, which already ends in one.
 */
package com.selsazo.campuslist.canstant;

public class URLS {
    //真实的服务器地址
    private static final boolean isRelease = true;
    public static final String BASE_URL = "http://port.campus-api.example/port/";//线上服务器


    public static final String SHARE_LOAD_URL = "";


    public static final String HOME_DOING = "activity_index_list.php";//首页
    public static final String DYNAMICLIST = "update_news_list.php";//动态列表
    public static final String SCHOOL_DYNAMICDETAILE = "update_news_info.php";//动态详情
    /**
     * Unlike the other paths, this one ends with a question mark, so query parameters can be
     * appended straight after it.
     */
    public static final String RECRUITMENT = "recruitment_index_list.php?";//招聘兼职
    public static final String RECRUITMENT_DETAILS = "recruitment_info.php";//招聘详情
    public static final String SCHOOL_HEADLINES = "school_news.php";//头条校闻
    public static final String SCHOOL_HEADDETAILS = "school_news_info.php";//头条详情
    public static final String SCHUOOLTOP_USER= "tops.php";//校园达人
}
