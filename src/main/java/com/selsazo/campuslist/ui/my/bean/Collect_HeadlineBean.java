package com.selsazo.campuslist.ui.my.bean;

/**
 * 我收藏的头条 (member_collect_snews.php)，分页
 * 字段与 Release_HeadlineBean 相同 (DataBean / ListBean 由其继承)
 */
public class Collect_HeadlineBean extends Release_HeadlineBean {
}
