/*
 * Shows toasts from anywhere using the application context stored by init. Only one toast is kept:
 * each new message cancels the previous one.
 */
package com.base.baseutillib.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context (set once by init); a new toast replaces the one showing.
 */
public class ToastUtil {
    private static Context sContext;
    private static Toast sToast;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // Nothing is shown before init, or for a null or empty message.
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast != null) {
            // Cancelling first keeps rapid messages from queuing up one after another.
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, msg, duration);
        sToast.show();
    }
}
