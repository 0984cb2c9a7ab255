package com.meldatra.vcoin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meldatra.vcoin.view.basepopup.BasePopupWindow;

/**
 * iOS-style sheet that slides up from the bottom. Its layout is the static layoutId, read when a
 * window is constructed; the Callback receives the inflated view to fill before it shows.
 */
public class MyiOSPopupWindow extends BasePopupWindow {
    public static int layoutId;

    public MyiOSPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public void showPopupWindow(Callback callback) {
        callback.getView(getContentView());
        showPopupWindow();
    }

    public void showPopupWindow(View anchor, Callback callback) {
        callback.getView(getContentView());
        showPopupWindow(anchor);
    }

    public interface Callback {
        void getView(View contentView);
    }
}
