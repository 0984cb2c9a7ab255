/*
 * A plain serializable holder for one order line, with no logic beyond its accessors. Each of the
 * eighteen fields has a getter, and all but sp1 have a setter, so code that builds the object by
 * hand cannot fill sp1. Quantity is the only numeric field; prices, amounts and the is* flags are
 * all text.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;

/**
 * One product line of an order; filled from the server or copied from a ProductItem.
 */
public class OrderItemModel implements Serializable {
    /**
     * Every field is a String or an int, so the whole line serializes with default Java
     * serialization.
     */
    private String productName;
    private String productPic;
    private String productAttr;
    private String sp1;
    /**
     * As an int this defaults to 0 when never set, while the text fields stay null.
     */
    private int productQuantity;
    /**
     * Kept as text, so callers must parse it before doing arithmetic, and it may be null.
     */
    private String productPrice;
    private String productId;
    private String skuId;
    private String integration;
    private String integrationAmount;
    /**
     * Held as text like the other flag fields, so it must be compared as a string, not as a
     * boolean.
     */
    private String isAfterSales;
    private String afterSalesId;
    private String note;
    private String isThresholdProduct;
    private String discountAmount;
    /**
     * Separate from vipProduct below. Each has its own getter and setter, and setting one does not
     * change the other.
     */
    private String isVipProduct;
    private String vipDiscountAmount;
    private String vipProduct;
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductPic() { return productPic; }
    public void setProductPic(String productPic) { this.productPic = productPic; }
    public String getProductAttr() { return productAttr; }
    public void setProductAttr(String productAttr) { this.productAttr = productAttr; }
    /**
     * Nothing in this class assigns sp1, so this returns null on an instance built with the no-arg
     * constructor and setters.
     */
    public String getSp1() { return sp1; }
    public int getProductQuantity() { return productQuantity; }
    public void setProductQuantity(int productQuantity) { this.productQuantity = productQuantity; }
    public String getProductPrice() { return productPrice; }
    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getSkuId() { return skuId; }
    public void setSkuId(String skuId) { this.skuId = skuId; }
    public String getIntegration() { return integration; }
    public void setIntegration(String integration) { this.integration = integration; }
    public String getIntegrationAmount() { return integrationAmount; }
    public void setIntegrationAmount(String integrationAmount) { this.integrationAmount = integrationAmount; }
    public String getIsAfterSales() { return isAfterSales; }
    public void setIsAfterSales(String isAfterSales) { this.isAfterSales = isAfterSales; }
    public String getAfterSalesId() { return afterSalesId; }
    public void setAfterSalesId(String afterSalesId) { this.afterSalesId = afterSalesId; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getIsThresholdProduct() { return isThresholdProduct; }
    public void setIsThresholdProduct(String isThresholdProduct) { this.isThresholdProduct = isThresholdProduct; }
    public String getDiscountAmount() { return discountAmount; }
    public void setDiscountAmount(String discountAmount) { this.discountAmount = discountAmount; }
    public String getIsVipProduct() { return isVipProduct; }
    public void setIsVipProduct(String isVipProduct) { this.isVipProduct = isVipProduct; }
    public String getVipDiscountAmount() { return vipDiscountAmount; }
    public void setVipDiscountAmount(String vipDiscountAmount) { this.vipDiscountAmount = vipDiscountAmount; }
    public String getVipProduct() { return vipProduct; }
    public void setVipProduct(String vipProduct) { this.vipProduct = vipProduct; }
}
