// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, served only from Mob's own repository): no share client is
// installed, so show() reports that through the callback's onError on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private String platform = Wechat.NAME;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = QQ.NAME.equals(platform) ? new QQ() : QZone.NAME.equals(platform) ? new QZone()
                : WechatMoments.NAME.equals(platform) ? new WechatMoments() : new Wechat();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(target, Platform.ACTION_SHARE, new Throwable(target.getName() + "ClientNotExistException"));
            }
        });
    }

    // The content has no client to go to, so it is not kept.
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String url) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String url) {
    }

    public void setImagePath(String path) {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setUrl(String url) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String url) {
    }
}
