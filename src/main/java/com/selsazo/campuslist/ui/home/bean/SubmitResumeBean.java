package com.selsazo.campuslist.ui.home.bean;

/**
 * Reply of a resume submission to chosen posts.
 */
public class SubmitResumeBean {
    /**
     * code is text; compare it as a string, not as a number.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
