/*
 * Serializable holder for order request values: payment type, coupon code, rvId, a start and end
 * date, an order number, attachment keys, a record type and first and last day hours. Five private
 * fields are reached through plain getters and setters, and the rest are public and set directly.
 */
package com.meldatra.vcoin.net.order.request;

import java.io.Serializable;

public class OrderAddBody implements Serializable {
    private String payType;
    private String couponCode;
    private String rvId;
    private String orderSdate;//订单生成的开始日期
    private String orderEdate;//订单生成的结束日期

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getOrderEdate() {
        return orderEdate;
    }

    public void setOrderEdate(String orderEdate) {
        this.orderEdate = orderEdate;
    }

    public String getOrderSdate() {
        return orderSdate;
    }

    public void setOrderSdate(String orderSdate) {
        this.orderSdate = orderSdate;
    }

    public String getRvId() {
        return rvId;
    }

    public void setRvId(String rvId) {
        this.rvId = rvId;
    }

    public String orderNo;

    /**
     * The six numbered image keys are independent strings. Nothing here checks their order or how
     * many are set, and any key left unset stays null.
     */
    public String rvImg1Key;
    public String rvImg2Key;
    public String rvImg3Key;
    public String rvImg4Key;
    public String rvImg5Key;
    public String rvImg6Key;//快追回收附件
    public String suppletKey;//跟进附件key
    public String dashboardKey;//仪表盘附件key

    public String recordType; //投诉类型

    public String firstDayHour;
    public String lastDayHour;
}
