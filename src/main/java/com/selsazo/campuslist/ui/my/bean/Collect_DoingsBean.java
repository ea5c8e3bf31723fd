package com.selsazo.campuslist.ui.my.bean;

/**
 * 我收藏的活动 (member_collect_activity.php)，分页
 * 字段与 DoingsBean 相同 (DataBean / ListBean 由其继承)
 */
public class Collect_DoingsBean extends DoingsBean {
}
