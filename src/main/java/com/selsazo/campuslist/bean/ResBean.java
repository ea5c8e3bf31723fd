package com.selsazo.campuslist.bean;

/**
 * Any reply read loosely: code and message, and data kept as whatever the server sent (a string,
 * a number, an object or a list).
 */
public class ResBean {
    private String code;
    private String message;
    /**
     * Typed as Object, so callers check its runtime type before casting it.
     */
    private Object data;

    public String getCode() {
        return code;
    }

    public String getmessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
