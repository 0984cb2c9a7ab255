/*
 * Wraps a focusable PopupWindow around content that a subclass builds. It dims the host activity's
 * window to half alpha whenever the popup shows and restores full alpha when it dismisses. The
 * constructor calls onCreateContentView before any subclass field initializers run, so that method
 * must not rely on subclass fields. The activity is found by unwrapping the context through
 * ContextWrapper layers. Without an activity, showing at the bottom is skipped and dimming does
 * nothing. setAutoLocatePopup must be called before showPopupWindow(anchor) to have any effect.
 */
package com.meldatra.vcoin.view.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup over the activity that dims the screen behind it while it shows. Its size is the
 * layout params of the content root (see onCreateContentView). It shows at the bottom of the
 * screen, or at an anchor: below it, or, with auto-locate, above it when there is no room below.
 */
public abstract class BasePopupWindow {
    protected final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mAutoLocate;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // Without layout params, the popup fills the width and wraps its height. Passing focusable
        // true lets it take key events, such as back.
        mPopupWindow = new PopupWindow(mContentView, lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the background drawable, a touch outside the content dismisses the popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Every dismiss, whether by the user or through dismiss(), restores full alpha before the
        // caller's listener runs.
        mPopupWindow.setOnDismissListener(() -> {
            dim(1f);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    /** The content; inflate it with a parent (attachToRoot false) so its root layout params are kept. */
    protected abstract View onCreateContentView();

    protected View getContentView() {
        return mContentView;
    }

    public void showPopupWindow() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        dim(0.5f);
    }

    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // The content is measured at most screen-wide and with unlimited height, so its full
        // height is known before placement.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = mContentView.getMeasuredHeight();
        // Space from the anchor's bottom edge to the screen bottom. For example, a screen of 1920,
        // an anchor top of 1700 and an anchor height of 100 leave 120. A 300-pixel popup with
        // auto-locate then goes above, at y 1400.
        int below = anchor.getResources().getDisplayMetrics().heightPixels - location[1] - anchor.getHeight();
        if (mAutoLocate && below < height) {
            // Places the popup's bottom against the anchor's top, aligned with the anchor's left
            // edge.
            mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1] - height);
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
        dim(0.5f);
    }

    public void setAutoLocatePopup(boolean autoLocate) {
        mAutoLocate = autoLocate;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    private Activity activity() {
        Context c = mContext;
        // Walks base contexts until it reaches an Activity or a non-wrapper. An application
        // context therefore yields null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private void dim(float alpha) {
        Activity activity = activity();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changing alpha on the activity window's own attributes fades the whole screen behind the
        // popup, which is a separate window.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
