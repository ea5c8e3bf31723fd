package com.selsazo.campuslist.ui.home.bean;

/**
 * One page of the second-hand list; same shape as the task list, with the price in each row.
 */
public class SecondHandBean extends HomeTaskBean {
}
