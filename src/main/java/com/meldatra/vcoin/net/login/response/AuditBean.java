/*
 * Holds one String, bussData, as the whole payload of a response parsed into this bean.
 */
package com.meldatra.vcoin.net.login.response;

public class AuditBean {
    /**
     * bussData : 1
     */

    private String bussData;

    public String getBussData() {
        return bussData;
    }

    public void setBussData(String bussData) {
        this.bussData = bussData;
    }
}
