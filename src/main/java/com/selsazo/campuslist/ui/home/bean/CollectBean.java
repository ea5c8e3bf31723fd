package com.selsazo.campuslist.ui.home.bean;

/**
 * Reply of the collect and follow toggles and of the user-type lookup: data is "1" when the
 * toggle is now on, or the user's type.
 */
public class CollectBean {
    private String code;
    private String message;
    /**
     * Text in both uses, so callers compare it as a string, e.g. "1".equals(data).
     */
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
