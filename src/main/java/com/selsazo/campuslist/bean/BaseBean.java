package com.selsazo.campuslist.bean;

/**
 * Reply of the calls that only report an outcome: the server's code ("200" on success) and its
 * message.
 */
public class BaseBean {
    /**
     * Compare it as text, "200", not as the number 200.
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
