/*
 * Holds one String, bussData, with a plain getter and setter for a parsed response.
 */
package com.meldatra.vcoin.net.login.response;

public class CodeBean {

    /**
     * bussData : 3967
     */

    private String bussData;

    public String getBussData() {
        return bussData;
    }

    public void setBussData(String bussData) {
        this.bussData = bussData;
    }
}
