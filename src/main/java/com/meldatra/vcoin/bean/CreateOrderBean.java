/*
 * Serializable request body for creating an order. It carries a receive address id, a list of
 * CartDelBean items, an order note, and abroad name and code strings. It contains only plain
 * getters and setters, with no checks or defaults, so every field stays null until it is set.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBean implements Serializable {
    private String receiveAddressId;
    /**
     * The list is stored and returned by reference, so changes the caller makes to it afterwards
     * are visible here.
     */
    private List<CartDelBean> productItemParams;

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public List<CartDelBean> getProductItemParams() {
        return productItemParams;
    }

    public void setProductItemParams(List<CartDelBean> productItemParams) {
        this.productItemParams = productItemParams;
    }

    /**
     * These three fields are declared below the first accessors, but they are ordinary instance
     * fields just like the two above.
     */
    private String orderNote;
    private String abroadName;
    private String abroadCode;

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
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
}
