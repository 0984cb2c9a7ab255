package com.meldatra.vcoin;

import android.app.Application;

import com.alipay.sdk.app.EnvUtils;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.dao.DaoMaster;
import com.meldatra.vcoin.dao.DaoSession;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.GlideManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps the greenDAO session, the WeChat API and the web token, and starts the
 * base library's toast and preference helpers, the image loader and the customer-service SDK.
 */
public class MhmallApp extends Application {

    public static MhmallApp app;
    public static IWXAPI mWxApi;
    /** Token handed to the web "transfer zone" as a cookie; WebViewActivity writes it. */
    public static String C_token = "";
    /** Alipay environment for the pay popups. */
    public static EnvUtils.EnvEnum PAY_STATE = EnvUtils.EnvEnum.ONLINE;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        ToastUtil.init(this);
        SharedPreferencesUtil.init(this);
        GlideManager.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "vcoin.db").getWritableDb()).newSession();
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        UnicornManager.init(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
