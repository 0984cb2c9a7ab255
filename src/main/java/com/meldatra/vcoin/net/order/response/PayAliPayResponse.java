/*
 * Holds the pay answer: sign is either an Alipay order string or WeChat Pay JSON that maps onto
 * the nested WxSign fields, which the caller then reads through getters.
 */
package com.meldatra.vcoin.net.order.response;

/**
 * Answer of order/payOrder: sign is the Alipay order string, or the WxSign JSON for WeChat Pay.
 */
public class PayAliPayResponse {
    private String sign;

    public String getSign() { return sign; }

    public static class WxSign {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Named packages, not package, since package is a Java keyword.
         */
        private String packages;
        private String sign;
        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getPackages() { return packages; }
        public String getSign() { return sign; }
    }
}
