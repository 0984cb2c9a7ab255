package com.meldatra.vcoin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable home-screen flash-promotion summary. It holds an int flag, the start and end times
 * for the current and next periods as strings, and a list of HotProductListBean items. It has only
 * plain accessors.
 */
public class HomeFlashPromotionBean implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set; this class gives its values no meaning.
     */
    private int hasFlashPromotion;
    /**
     * All four times are strings with no format enforced, so callers must parse them.
     */
    private String endTime;
    private String nextEndTime;
    private String nextStartTime;
    private String startTime;
    /**
     * Null until set, and stored by reference.
     */
    private List<HotProductListBean> productList;

    public int getHasFlashPromotion() {
        return hasFlashPromotion;
    }

    public void setHasFlashPromotion(int hasFlashPromotion) {
        this.hasFlashPromotion = hasFlashPromotion;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<HotProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<HotProductListBean> productList) {
        this.productList = productList;
    }
}
