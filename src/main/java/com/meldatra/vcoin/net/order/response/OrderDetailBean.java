package com.meldatra.vcoin.net.order.response;

import com.meldatra.vcoin.bean.OrderInfo;
import com.meldatra.vcoin.bean.OrderRecord;
import com.meldatra.vcoin.bean.ReceiveAddress;

import java.io.Serializable;
import java.util.List;

/**
 * An order (or the orders made at once) with address and payment facts; countdown is the seconds
 * left to pay.
 */
public class OrderDetailBean implements Serializable {
    private List<OrderRecord> orders;
    private ReceiveAddress receiveAddress;
    private OrderInfo orderInfo;
    private int countdown;
    public List<OrderRecord> getOrders() { return orders; }
    public ReceiveAddress getReceiveAddress() { return receiveAddress; }
    public OrderInfo getOrderInfo() { return orderInfo; }
    public int getCountdown() { return countdown; }
}
