package com.selsazo.campuslist.ui.home.bean;

/**
 * One page of the lost-and-found list; same shape as the task list, with type "1" lost and "2"
 * found in each row.
 */
public class HomeLostBean extends HomeTaskBean {
}
