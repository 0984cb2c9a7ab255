/*
 * Models one page of after-sale requests as a list of nested records, each holding the request,
 * its product and its return shipping. Every field has only a getter, so values must be written
 * straight into the fields, and a page without a list leaves bussData null.
 */
package com.meldatra.vcoin.net.order.response;

import java.util.List;

/**
 * One page of after-sale requests.
 */
public class AfterSaleFindPageBean {
    /**
     * Null when the page carried no list, so check it before iterating.
     */
    private List<BussDataBean> bussData;

    public List<BussDataBean> getBussData() { return bussData; }

    /**
     * An after-sale request. type "1" refund, "2" return, "3" exchange; createTime in epoch millis;
     * pic is a comma list of photo URLs.
     */
    public static class BussDataBean {
        private String id;
        private String orderSn;
        private String type;
        private String status;
        private long createTime;
        private String productname;
        private String productPic;
        /**
         * Prices and the points figure are text, so any arithmetic first needs them parsed.
         */
        private String productPrice;
        private String price;
        private String integration;
        private String quantity;
        private String sp1;
        /**
         * The only int flag here: it reads 0 when never written, while the string flags read null.
         */
        private int isVipProduct;
        private String isThresholdProduct;
        private String isReceive;
        private String vipDiscountAmount;
        private String reason;
        private String detailReason;
        /**
         * Splitting this comma list gives one URL per photo, for example "a.jpg,b.jpg" gives two.
         */
        private String pic;
        private String deliveryCompany;
        private String deliverySn;
        public String getId() { return id; }
        public String getOrderSn() { return orderSn; }
        public String getType() { return type; }
        public String getStatus() { return status; }
        public long getCreateTime() { return createTime; }
        public String getProductname() { return productname; }
        public String getProductPic() { return productPic; }
        public String getProductPrice() { return productPrice; }
        public String getPrice() { return price; }
        public String getIntegration() { return integration; }
        public String getQuantity() { return quantity; }
        public String getSp1() { return sp1; }
        public int getIsVipProduct() { return isVipProduct; }
        public String getIsThresholdProduct() { return isThresholdProduct; }
        public String getIsReceive() { return isReceive; }
        public String getVipDiscountAmount() { return vipDiscountAmount; }
        public String getReason() { return reason; }
        public String getDetailReason() { return detailReason; }
        public String getPic() { return pic; }
        public String getDeliveryCompany() { return deliveryCompany; }
        public String getDeliverySn() { return deliverySn; }
    }
}
