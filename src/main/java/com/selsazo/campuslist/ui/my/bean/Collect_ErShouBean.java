package com.selsazo.campuslist.ui.my.bean;

/**
 * 我收藏的二手 (member_collect_used.php)，分页
 * 字段与 Release_ErshouBean 相同 (DataBean / ListBean 由其继承)
 */
public class Collect_ErShouBean extends Release_ErshouBean {
}
