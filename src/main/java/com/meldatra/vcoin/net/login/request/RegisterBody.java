/*
 * Plain mutable holder; LoginDao.resetPassword and resetPayPassword read its three getters once,
 * on the calling thread, so later setter calls do not change a request already built.
 */
package com.meldatra.vcoin.net.login.request;

/**
 * Phone, new password and SMS code for the password resets.
 */
public class RegisterBody {
    private String mobile;
    private String password;
    private String captcha;
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getCaptcha() { return captcha; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
}
