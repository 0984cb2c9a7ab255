/*
 * Serializable order summary holding the serial number, note, creation time, money totals, pay
 * type, status, product items, abroad fields and several discount amounts. Most amounts are
 * strings; totalMoney is a nullable Double and createTime is a primitive long. vipDiscountAmount,
 * discountAmount and couponAmount default to "0", so they read "0" rather than null when no value
 * is set. The other string fields, including vipDiscountPrice, productTotalMoney and
 * totalVipDiscountPrice, stay null until set.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;
import java.util.List;

public class OrderRecord implements Serializable {
    private String orderSn;
    private String orderNote;
    /**
     * Primitive long, so it reads 0 when never set; the two setCreateTime overloads both write
     * here.
     */
    private long createTime;
    private String integration;
    /**
     * Boxed and possibly null; unboxing it into a double throws NullPointerException when no total
     * was set.
     */
    private Double totalMoney;
    /**
     * The int codes here and in status default to 0; this class gives them no meaning.
     */
    private int orderPayType;
    private String id;
    private int status;
    private List<ProductItem> productItem;
    private String abroadName;
    private String abroadCode;
    private String vipDiscountPrice;
    /**
     * Starts as "0" so that reading the field before any set returns a usable number string; a
     * setter can still put null here.
     */
    private String vipDiscountAmount = "0";
    private String productTotalMoney;
    /**
     * This flag and isAfterSales are plain strings whose allowed values are not checked here.
     */
    private String isThresholdProduct;
    private String isAfterSales;
    /**
     * Same "0" default as vipDiscountAmount, and likewise for couponAmount below.
     */
    private String discountAmount = "0";
    private String couponAmount = "0";
    private String totalVipDiscountPrice;

    public String getTotalVipDiscountPrice() {
        return totalVipDiscountPrice;
    }

    public void setTotalVipDiscountPrice(String totalVipDiscountPrice) {
        this.totalVipDiscountPrice = totalVipDiscountPrice;
    }

    public String getIsThresholdProduct() {
        return isThresholdProduct;
    }

    public void setIsThresholdProduct(String isThresholdProduct) {
        this.isThresholdProduct = isThresholdProduct;
    }

    public String getIsAfterSales() {
        return isAfterSales;
    }

    public void setIsAfterSales(String isAfterSales) {
        this.isAfterSales = isAfterSales;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    /**
     * Primitive overload; Java picks it for long arguments, so no unboxing happens.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAbroadName() {
        return abroadName;
    }

    public void setAbroadName(String abroadName) {
        this.abroadName = abroadName;
    }

    public String getAbroadCode() {
        return abroadCode;
    }

    public void setAbroadCode(String abroadCode) {
        this.abroadCode = abroadCode;
    }

    public List<ProductItem> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<ProductItem> productItem) {
        this.productItem = productItem;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Boxed overload, chosen for Long arguments; passing null throws NullPointerException when it
     * is unboxed into the long field.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVipDiscountPrice() {
        return vipDiscountPrice;
    }

    public void setVipDiscountPrice(String vipDiscountPrice) {
        this.vipDiscountPrice = vipDiscountPrice;
    }

    public String getVipDiscountAmount() {
        return vipDiscountAmount;
    }

    public void setVipDiscountAmount(String vipDiscountAmount) {
        this.vipDiscountAmount = vipDiscountAmount;
    }

    public String getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(String productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }
}
