package com.meldatra.vcoin.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a server-signed Alipay order string. PayTask blocks, so it runs on a worker thread; the
 * callback gets the result JSON and resultStatus ("9000" paid, "6001" cancelled) on the main thread.
 */
public class AliPay {
    private final Activity activity;
    private final AliyPayCallback callback;

    public AliPay(Activity activity, AliyPayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void aliPay(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            new Handler(Looper.getMainLooper()).post(() -> callback.onReponse(result.get("result"), result.get("resultStatus")));
        }).start();
    }

    public interface AliyPayCallback {
        void onReponse(String result, String resultStatus);
    }
}
