/*
 * Serializable carrier for one string, bussData, which is read and written only through its getter
 * and setter.
 */
package com.meldatra.vcoin.net.order.response;

import java.io.Serializable;

public class CommonStringBean implements Serializable {
    private String bussData;

    public String getBussData() {
        return bussData;
    }

    public void setBussData(String bussData) {
        this.bussData = bussData;
    }
}
