/*
 * Holds the request for one page of a list: page size, page index and an order-status tab, each a
 * plain field with getter and setter.
 */
package com.meldatra.vcoin.net.order.request;

/**
 * Paging (and order tab) of the order, after-sale and address lists.
 */
public class OrderFindPageBody {
    private int pageSize;
    private int pageIndex;
    /**
     * Stays null until set.
     */
    private String orderStatus;
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
}
