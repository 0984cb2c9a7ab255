/*
 * Mutable holder for one user's account summary: profile names and icon, point-style counters,
 * order counts split by status, and pay-password state. It has no logic of its own. Each field is
 * read and written only through its plain getter and setter, so a value stays exactly as the
 * caller last set it. Until set, int fields are 0, the boolean is false and references are null.
 */
package com.meldatra.vcoin.bean;

public class PersonalInfomation {

    private String userName;
    private String nickName;
    /**
     * Counters are plain ints with no range check, so a setter stores a negative or overflowed
     * value as given.
     */
    private int integration;
    private int growth;
    private int coupon;//系统优惠券
    private String icon;

    /**
     * The six order-status counters below are independent, and nothing here keeps them summing to
     * any total.
     */
    private int pendingPayment; //待付款的订单数量
    private int pendingShipped;//待发货
    private int merchantShipped;//商家发货
    private int complete; //完成
    private int closed;//关闭
    private int voided;//作废

    private int noteNum;//备注
    private String referralCode;
    /**
     * Typed as Object rather than String, so callers must check the runtime type of whatever was
     * stored before casting it.
     */
    private Object commentCode;//评论码

    /**
     * Set separately from the flag below, so the flag and this value can disagree, for example the
     * flag true while this is still null.
     */
    private String payPassword;//支付密码
    private boolean settingPayPassword;//是否设置支付密码

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPendingPayment() {
        return pendingPayment;
    }

    public void setPendingPayment(int pendingPayment) {
        this.pendingPayment = pendingPayment;
    }

    public int getPendingShipped() {
        return pendingShipped;
    }

    public void setPendingShipped(int pendingShipped) {
        this.pendingShipped = pendingShipped;
    }

    public int getMerchantShipped() {
        return merchantShipped;
    }

    public void setMerchantShipped(int merchantShipped) {
        this.merchantShipped = merchantShipped;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getVoided() {
        return voided;
    }

    public void setVoided(int voided) {
        this.voided = voided;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Object getCommentCode() {
        return commentCode;
    }

    public void setCommentCode(Object commentCode) {
        this.commentCode = commentCode;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    /**
     * Uses the boolean "is" getter form, so bean-style tools see a property named
     * settingPayPassword.
     */
    public boolean isSettingPayPassword() {
        return settingPayPassword;
    }

    public void setSettingPayPassword(boolean settingPayPassword) {
        this.settingPayPassword = settingPayPassword;
    }
}
