package com.meldatra.vcoin.net.order.request;

import java.util.List;

/**
 * Body of order/payOrder: the orders, the pay way ("Integration", "AliPay", ...) and the
 * hashed pay password for points payments.
 */
public class PayRequstBody {
    private List<Long> orderIds;
    private String payWay;
    private String password;
    public List<Long> getOrderIds() { return orderIds; }
    public void setOrderIds(List<Long> orderIds) { this.orderIds = orderIds; }
    public String getPayWay() { return payWay; }
    public void setPayWay(String payWay) { this.payWay = payWay; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
