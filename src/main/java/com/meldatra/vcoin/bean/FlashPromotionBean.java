/*
 * Serializable flash-promotion record in which every value is a String, including the counts,
 * limit and price. The class does no parsing, conversion or validation. Any numeric use therefore
 * falls to the caller, who must handle null and text that is not a number.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;

public class FlashPromotionBean implements Serializable {

    /**
     * Stored as received; this class sets no time format.
     */
    private String sessionTime;
    /**
     * Field name used as it stands; it is a count kept as text and is never checked against
     * flashPromotionCount.
     */
    private String flashPromotionBlanceCount;
    private String flashPromotionCount;
    /**
     * Limit as text; nothing here enforces it against a count.
     */
    private String flashPromotionLimit;
    /**
     * Price as text, so no rounding or currency handling happens in this class.
     */
    private String flashPromotionPrice;
    private String productFlashPromotionTypeStatus;
    /**
     * Relation id kept as an opaque string.
     */
    private String smsFlashPromotionProductRelationId;
    public String getSessionTime() {
        return sessionTime;
    }
    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }
    public String getSmsFlashPromotionProductRelationId() {
        return smsFlashPromotionProductRelationId;
    }
    public void setSmsFlashPromotionProductRelationId(String smsFlashPromotionProductRelationId) {
        this.smsFlashPromotionProductRelationId = smsFlashPromotionProductRelationId;
    }
    public String getFlashPromotionBlanceCount() {
        return flashPromotionBlanceCount;
    }
    public void setFlashPromotionBlanceCount(String flashPromotionBlanceCount) {
        this.flashPromotionBlanceCount = flashPromotionBlanceCount;
    }
    public String getFlashPromotionCount() {
        return flashPromotionCount;
    }
    public void setFlashPromotionCount(String flashPromotionCount) {
        this.flashPromotionCount = flashPromotionCount;
    }
    public String getFlashPromotionLimit() {
        return flashPromotionLimit;
    }
    public void setFlashPromotionLimit(String flashPromotionLimit) {
        this.flashPromotionLimit = flashPromotionLimit;
    }
    public String getFlashPromotionPrice() {
        return flashPromotionPrice;
    }
    public void setFlashPromotionPrice(String flashPromotionPrice) {
        this.flashPromotionPrice = flashPromotionPrice;
    }
    public String getProductFlashPromotionTypeStatus() {
        return productFlashPromotionTypeStatus;
    }
    public void setProductFlashPromotionTypeStatus(String productFlashPromotionTypeStatus) {
        this.productFlashPromotionTypeStatus = productFlashPromotionTypeStatus;
    }

}
