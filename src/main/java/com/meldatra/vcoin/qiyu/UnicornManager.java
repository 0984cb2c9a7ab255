package com.meldatra.vcoin.qiyu;

import android.content.Context;

import com.google.gson.Gson;
import com.meldatra.vcoin.utils.AppUserData;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Qiyu (Unicorn) online customer service: set up once by the application, told who the user is,
 * then opened as a chat screen.
 */
public class UnicornManager {
    private static final String APP_KEY = "YOUR_QIYU_APP_KEY";

    public static void init(Context context) {
        Unicorn.init(context, APP_KEY, new YSFOptions(), new GlideImageLoader(context));
    }

    /** Passes the logged-in user's mobile number to the service; a guest chats anonymously. */
    public static void setUnicornUserInfo() {
        AppUserData user = AppUserData.getInstance();
        if (!user.getIsLogin()) {
            Unicorn.setUserInfo(null);
            return;
        }
        Map<String, String> mobile = new HashMap<>();
        mobile.put("key", "mobile_phone");
        mobile.put("value", user.getMobile());
        YSFUserInfo info = new YSFUserInfo();
        info.userId = user.getMobile();
        info.data = new Gson().toJson(Collections.singletonList(mobile));
        Unicorn.setUserInfo(info);
    }

    public static void inToUnicorn(Context context) {
        Unicorn.openServiceActivity(context, "在线客服", new ConsultSource(null, "在线客服", null));
    }
}
