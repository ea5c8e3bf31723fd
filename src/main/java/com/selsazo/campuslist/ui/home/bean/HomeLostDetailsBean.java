package com.selsazo.campuslist.ui.home.bean;

/**
 * A lost-and-found post with its publisher and comments; same shape as a task's details, with
 * type "1" lost and "2" found.
 */
public class HomeLostDetailsBean extends TaskDetailsBean {
}
