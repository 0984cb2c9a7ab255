/*
 * init caches the width and density in static fields read by the no-argument getters, which return
 * 0 until init runs and keep the old values afterwards; getScreenWidth(Context) reads the current
 * width on each call.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read by init.
 */
public class ScreenUtils {
    private static int screenWidth;
    private static float density;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        density = dm.density;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity() {
        return density;
    }
}
