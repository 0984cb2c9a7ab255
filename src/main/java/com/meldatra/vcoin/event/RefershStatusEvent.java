/*
 * Mutable holder for a numeric code, a message and an optional status flag, filled by a
 * constructor or by the setters.
 */
package com.meldatra.vcoin.event;

public class RefershStatusEvent {

    private int code;
    private String msg;
    /**
     * Boxed, so it stays null after the no-argument or two-argument constructor; callers that
     * unbox getStatus() must check for null first.
     */
    private Boolean isStatus;

    public RefershStatusEvent() {

    }

    public RefershStatusEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public RefershStatusEvent(int code, String msg, Boolean isStatus) {
        this.code = code;
        this.msg = msg;
        this.isStatus = isStatus;
    }

    public Boolean getStatus() {
        return isStatus;
    }

    public void setStatus(Boolean status) {
        isStatus = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
