package com.selsazo.campuslist.ui.home.bean;

/**
 * Reply of an activity sign-up; message is "报名成功" on success.
 */
public class SetUpBean {
    /**
     * There is no code field, so the message text is the only success signal.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
