package com.selsazo.campuslist.ui.home.bean;

/**
 * A second-hand item with its seller and comments; same shape as a task's details, with the
 * price and the trade type filled.
 */
public class SecondDetailsBean extends TaskDetailsBean {
}
