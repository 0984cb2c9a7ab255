package com.meldatra.vcoin.net.login.response;

/**
 * One uploaded file of oss/upload.
 */
public class ImageBean {
    private String url;

    public String getUrl() { return url; }
}
