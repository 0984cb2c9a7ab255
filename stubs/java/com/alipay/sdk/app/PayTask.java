// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served): there is no Alipay
// client to pay with, so every payment answers "not paid" (resultStatus 6001) at once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS = "6001";
    private static final String MEMO = "支付宝不可用，未支付";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }

    public String getVersion() {
        return "stub";
    }
}
