package com.meldatra.vcoin.event;

/**
 * Posted when a payment step ends; code 2 asks the order screens to reload.
 */
public class WXPayEvent {

    private final int code;

    public WXPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
