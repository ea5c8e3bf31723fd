package com.selsazo.campuslist.ui.my.bean;

/**
 * 我收藏的失物招领 (member_collect_lost.php)，分页；type "1" 失物，"2" 招领
 * 字段与 Release_LostBean 相同 (DataBean / ListBean 由其继承)
 */
public class Collect_LostBean extends Release_LostBean {
}
