package com.selsazo.campuslist.ui.my.bean;

/**
 * 我收藏的任务 (member_collect_task.php)，分页
 * 字段与 Release_TaskBean 相同 (DataBean / ListBean 由其继承)
 */
public class Collect_TaskBean extends Release_TaskBean {
}
