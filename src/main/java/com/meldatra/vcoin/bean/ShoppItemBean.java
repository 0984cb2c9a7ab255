/*
 * One row of a multi-type list used by the order detail, cart and checkout screens. getItemType
 * returns typeid, which the adapter uses to choose the row layout. type_bg selects the background
 * for first- or second-level category rows. Besides product data such as SKU, price, quantity,
 * stock and publish state, a row carries VIP and coupon pricing state and an optional
 * CouponItemBean. Every constructor except the no-argument one sets typeid and type_bg. The short
 * forms leave the product fields at their defaults, while the long form fills a full product row.
 */
package com.meldatra.vcoin.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * MultiItemEntity makes the adapter ask each element for getItemType. Because the class is
 * Serializable, serializing an instance with a non-null couponDto also requires CouponItemBean to
 * be Serializable.
 */
public class ShoppItemBean implements MultiItemEntity, Serializable {


    private String vipPrice;//商品vip会员价格
    /**
     * Boxed Double fields here default to null, not 0. Arithmetic on one unboxes it and throws
     * NullPointerException until a value is set.
     */
    private Double couponAmountVIP;//vip优惠券价格
    private String couponType;
    private int categoryId;

    public String getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    private String vipDiscount;//vip会员是否享受折扣
    private String superProductids;//参阅套餐商品

    private Double subtotalAmount;//小结金融
    private String attr;  //"{\"颜色\":\"橙色\",\"尺码\":\"40\"}",

    private Double couponTotalAmount;//优惠券金额
    private String remark;//备注

    /**
     * Int flag starting at 0. Only its own getter and setter touch it.
     */
    private int isHHT = 0;

    /**
     * isSelectVip starts true, isFenleiVip starts false and vipproduct starts null. The three are
     * set independently, and no method here combines them.
     */
    private Boolean isSelectVip = true;//是否勾选VIP优惠
    private Boolean isFenleiVip = false;//是否支持VIP优惠
    private Boolean vipproduct;//是否支持VIP优惠
    private Double vipDiscountPrice;//VIP优惠折扣价格

    /**
     * The accessors for isFenleiVip and isSelectVip drop the "is" prefix, so bean-style mapping
     * sees the properties fenleiVip and selectVip rather than the field names.
     */
    public Boolean getFenleiVip() {
        return isFenleiVip;
    }

    public void setFenleiVip(Boolean fenleiVip) {
        isFenleiVip = fenleiVip;
    }

    public Double getCouponAmountVIP() {
        return couponAmountVIP;
    }

    public void setCouponAmountVIP(Double couponAmountVIP) {
        this.couponAmountVIP = couponAmountVIP;
    }

    public Double getCouponTotalAmount() {
        return couponTotalAmount;
    }

    public void setCouponTotalAmount(Double couponTotalAmount) {
        this.couponTotalAmount = couponTotalAmount;
    }

    public Boolean getSelectVip() {
        return isSelectVip;
    }

    public void setSelectVip(Boolean selectVip) {
        isSelectVip = selectVip;
    }

    public Boolean getVipproduct() {
        return vipproduct;
    }

    public void setVipproduct(Boolean vipproduct) {
        this.vipproduct = vipproduct;
    }

    public Double getVipDiscountPrice() {
        return vipDiscountPrice;
    }

    public void setVipDiscountPrice(Double vipDiscountPrice) {
        this.vipDiscountPrice = vipDiscountPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getSuperProductids() {
        return superProductids;
    }

    public void setSuperProductids(String superProductids) {
        this.superProductids = superProductids;
    }

    /**
     * Returns typeid, so calling setTypeid on a row changes the type it reports to the adapter.
     */
    @Override
    public int getItemType() {
        return typeid;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Capitalised int kept apart from the Double subtotalAmount. Neither value is computed from
     * price and quantity in this class.
     */
    private int Subtotal;

    public int getSubtotal() {
        return Subtotal;
    }

    public void setSubtotal(int subtotal) {
        Subtotal = subtotal;
    }

    public Double getSubtotalAmount() {
        return subtotalAmount;
    }

    public void setSubtotalAmount(Double subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsHHT() {
        return isHHT;
    }

    public void setIsHHT(int isHHT) {
        this.isHHT = isHHT;
    }

    /**
     * Per the note, 0 is order detail, 1 is cart and 2 is checkout. No constructor or setter
     * checks this range.
     */
    private int typeid;//0 订单详情 1 购物车 2 结算

    //0 一级分类背景颜色 1二级分类背景颜色
    private int type_bg;


    /**
     * Leaves typeid at 0, which is the order-detail type, and type_bg at 0. All other fields keep
     * their defaults.
     */
    public ShoppItemBean() {
    }

    /**
     * Builds a row with only its type and background set. Product and coupon fields stay null or
     * 0.
     */
    public ShoppItemBean(int typeid, int type_bg) {
        this.typeid = typeid;
        this.type_bg = type_bg;
    }

    /**
     * Builds a row that carries a coupon option, with the product fields left unset.
     */
    public ShoppItemBean(CouponItemBean couponDto, int typeid, int type_bg) {
        this.couponDto = couponDto;
        this.typeid = typeid;
        this.type_bg = type_bg;
    }

    /**
     * Builds a full product row. It does not set the VIP, coupon-amount, subtotal, remark,
     * categoryId or isHHT fields. Those keep their defaults, such as isSelectVip true and
     * couponTotalAmount null, until their setters run.
     */
    public ShoppItemBean(String attr, String icon, int isSelection, Double price, int productCategoryId, int productId, String productName, int productType, int publishStatus, int quantity, int skuId, int stock, CouponItemBean couponDto, int typeid, int type_bg) {
        this.attr = attr;
        this.icon = icon;
        this.isSelection = isSelection;
        this.price = price;
        this.productCategoryId = productCategoryId;
        this.productId = productId;
        this.productName = productName;
        this.productType = productType;
        this.publishStatus = publishStatus;
        this.quantity = quantity;
        this.skuId = skuId;
        this.stock = stock;
        this.couponDto = couponDto;
        this.typeid = typeid;
        this.type_bg = type_bg;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsSelection() {
        return isSelection;
    }

    public void setIsSelection(int isSelection) {
        this.isSelection = isSelection;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public CouponItemBean getCouponDto() {
        return couponDto;
    }

    public void setCouponDto(CouponItemBean couponDto) {
        this.couponDto = couponDto;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    private String icon;
    /**
     * Per the notes, isSelection is 1 for selected and 0 for not selected, and stock is a 1/0
     * availability flag rather than a count.
     */
    private int isSelection;//1 选中 0 不选中
    private Double price;
    private int productCategoryId;
    private int productId;
    private String productName;
    private int productType;//1优惠 2秒杀
    private int publishStatus; // 1上架 0下架
    private int quantity;
    private int skuId;
    private int stock;//1有货 0没货
    /**
     * Holds one coupon chosen from several options. It is null for rows built without one.
     */
    private CouponItemBean couponDto;//多种选一


    public int getType_bg() {
        return type_bg;
    }

    public void setType_bg(int type_bg) {
        this.type_bg = type_bg;
    }
}
