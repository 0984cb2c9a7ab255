/*
 * Serializable result of a version check. It holds whether an update exists and whether it is
 * forced, along with the download address, description text, version number and a moto string.
 * Fields are only stored and returned.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;

public class VersionUpdateResult implements Serializable {
    /**
     * 是否需要更新
     */
    private boolean isUpdate;
    /**
     * 文件更新地址
     */
    private String downloadUrl;
    /**
     * 更新文件描述
     */
    private String describe;
    /**
     * 是否强制更新 true:强制更新，false:可选更新
     */
    private boolean isForceUpdate;
    private String moto;
    /**
     * 版本号
     */
    private String versionNumber;

    public String getMoto() {
        return moto;
    }

    public void setMoto(String moto) {
        this.moto = moto;
    }

    /**
     * isUpdate/setUpdate and isForceUpdate/setForceUpdate drop the field's "is" prefix, so
     * bean-style tools see the properties update and forceUpdate.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    /**
     * Kept as a String, so any comparison between versions is left to the caller.
     */
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
