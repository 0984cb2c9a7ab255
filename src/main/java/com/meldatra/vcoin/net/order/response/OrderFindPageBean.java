/*
 * Describes the orders of an order list through the nested record, which carries id, status, order
 * number, pay amounts, pay type and items behind getters only; the outer class itself declares no
 * fields.
 */
package com.meldatra.vcoin.net.order.response;

import com.meldatra.vcoin.bean.OrderItemModel;

import java.util.List;

/**
 * Order list of order/list.
 */
public class OrderFindPageBean {

    /**
     * An order; payType 3 is paid with points (useIntegration), others with money (payAmount).
     */
    public static class BussDataBean {
        private long id;
        private int status;
        private String orderSn;
        private String payAmount;
        private String useIntegration;
        private int payType;
        /**
         * Stays null when never written, so iterate only after a null check.
         */
        private List<OrderItemModel> orderItemList;
        public long getId() { return id; }
        public int getStatus() { return status; }
        public String getOrderSn() { return orderSn; }
        public String getPayAmount() { return payAmount; }
        public String getUseIntegration() { return useIntegration; }
        public int getPayType() { return payType; }
        public List<OrderItemModel> getOrderItemList() { return orderItemList; }
    }
}
