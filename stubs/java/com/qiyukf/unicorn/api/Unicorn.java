// Stand-in for Qiyu customer service's Unicorn entry point (com.qiyukf.unicorn:unicorn, not served): there is no
// customer-service backend, so opening the service screen only says it is unavailable.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
