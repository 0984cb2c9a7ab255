/*
 * Shows the dialog_confirm layout in a full-screen popup over the host activity. onLayout builds a
 * fresh inner PopupWindow on each call, binds views from the inflated layout with ButterKnife, and
 * shows it. Any touch that reaches the layout's root dismisses it. The context must be an
 * Activity, because onLayout and backgroundAlpha cast it. showAsDropDown acts on this object's own
 * window, not on the inner popup that onLayout shows.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.meldatra.vcoin.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HhtSurePopwindow extends PopupWindow {
    private PopupWindow popupWindow;
    public Context context;
    private BankChoosePopwindow.OnPopChoseListener onPopChoseListener;
    IWXAPI msgApi;
    public String orderId;

    /**
     * Only stores the context and registers with the WeChat SDK. No UI exists until onLayout is
     * called.
     */
    public HhtSurePopwindow(Context context) {
        this.context = context;

        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Each call inflates a new view and replaces popupWindow. Calling it while a popup is already
     * showing leaves the earlier one on screen, with no reference kept to it.
     */
    public void onLayout() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView(inflate);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is full screen and centred, anchored on the activity's window.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Returning false leaves the event unconsumed, so the touch still travels on after the
        // dismissal. Child views that consume their own touches do not trigger this listener.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopwindow();
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Changes the alpha of the whole activity window, for example 0.5f to dim it behind the popup.
     * Nothing in this class resets it afterwards.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * The field is cleared after dismissal, so repeat calls do nothing until onLayout creates a
     * new popup.
     */
    public void dismissPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    private void initView(View inflate) {
        ButterKnife.bind(this, inflate);
    }

    public void setOnPopChoseListener(BankChoosePopwindow.OnPopChoseListener onPopChoseListener) {
        this.onPopChoseListener = onPopChoseListener;
    }

    //点哪儿弹哪儿
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Makes the window reach from the anchor's visible bottom edge to the bottom of the
        // screen. For example, a screen 1920 pixels tall and an anchor ending at 400 give a height
        // of 1520.
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public interface OnPopChoseListener {
        void OnPopChose(int position);
    }


}
