/*
 * Debug logging; a null message is logged as "null".
 */
package com.base.baseutillib.tool;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
