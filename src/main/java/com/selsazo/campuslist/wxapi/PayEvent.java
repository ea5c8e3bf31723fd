package com.selsazo.campuslist.wxapi;

/**
 * Outcome of a WeChat payment, posted on EventBus: code is WeChat's error code (0 paid).
 */
public class PayEvent {
    private final int code;

    public PayEvent(int code) {
        // Kept as WeChat gave it. Any value other than 0 means the payment did not go through.
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
