/*
 * Serializable value object for one product line in an order: quantity, price, SKU, and the
 * discount, coupon, VIP and after-sales data tied to it. Most money amounts and yes/no flags are
 * kept as Strings rather than numbers or booleans, so callers parse and compare the text
 * themselves. Only amount and productType are ints. The accessors just store and return fields,
 * with no validation or conversion.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;

/**
 * Adding or removing fields changes the default serialization id, so copies serialized before such
 * a change will not read back.
 */
public class ProductItem implements Serializable {
    /**
     * Item count as an int, defaulting to 0. The price strings are not multiplied by it anywhere
     * in this class.
     */
    private int amount;
    private String integration;
    private String pic;//图片路径
    /**
     * Raw JSON text mapping spec names to values, for example a colour key to one value and a size
     * key to "40". It is not parsed in this class.
     */
    private String attr;  //"{\"颜色\":\"橙色\",\"尺码\":\"40\"}",
    private String productName;
    private String productPrice;
    private String afterSalesId;
    /**
     * This flag, like vipProduct, isThresholdProduct and isVipProduct, is stored as text exactly
     * as given. The values it may take are fixed by whoever fills it, not here.
     */
    private String isAfterSales;
    private String productId;
    private String skuId;
    /**
     * The field note gives 1 for a discounted product and 2 for a flash-sale product. Any other
     * int, including the default 0, is accepted unchecked.
     */
    private int productType;//1优惠 2秒杀
    /**
     * vipDiscountPrice and vipDiscountAmount are separate strings. Neither is derived from the
     * other or from productPrice here.
     */
    private String vipDiscountPrice;//减价
    private String vipDiscountAmount;


    private String vipProduct;//是否享受vip优惠
    private String couponTotalAmount;//优惠券金额
    private String isThresholdProduct;//是否满起详
    private String isVipProduct;
    private String note;//备注
    /**
     * Independent of couponTotalAmount and the VIP amounts. Nothing in this class adds them
     * together.
     */
    private String discountAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public String getIsAfterSales() {
        return isAfterSales;
    }

    public void setIsAfterSales(String isAfterSales) {
        this.isAfterSales = isAfterSales;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getVipDiscountPrice() {
        return vipDiscountPrice;
    }

    public void setVipDiscountPrice(String vipDiscountPrice) {
        this.vipDiscountPrice = vipDiscountPrice;
    }

    public String getVipProduct() {
        return vipProduct;
    }

    public void setVipProduct(String vipProduct) {
        this.vipProduct = vipProduct;
    }

    public String getCouponTotalAmount() {
        return couponTotalAmount;
    }

    public void setCouponTotalAmount(String couponTotalAmount) {
        this.couponTotalAmount = couponTotalAmount;
    }

    public String getIsThresholdProduct() {
        return isThresholdProduct;
    }

    public void setIsThresholdProduct(String isThresholdProduct) {
        this.isThresholdProduct = isThresholdProduct;
    }

    public String getVipDiscountAmount() {
        return vipDiscountAmount;
    }

    public void setVipDiscountAmount(String vipDiscountAmount) {
        this.vipDiscountAmount = vipDiscountAmount;
    }

    public String getIsVipProduct() {
        return isVipProduct;
    }

    public void setIsVipProduct(String isVipProduct) {
        this.isVipProduct = isVipProduct;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
