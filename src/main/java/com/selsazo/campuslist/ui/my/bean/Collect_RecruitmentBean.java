package com.selsazo.campuslist.ui.my.bean;

/**
 * 我收藏 / 投递过的招聘 (member_collect_recruitment.php, member_canyu_recruitment.php)，分页；post 为岗位名
 * 字段与 Release_RecruitmentBean 相同 (DataBean / ListBean 由其继承)
 */
public class Collect_RecruitmentBean extends Release_RecruitmentBean {
}
