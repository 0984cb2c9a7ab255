/*
 * Converts dp to pixels using the display density.
 */
package com.base.baseutillib.tool;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class ScreenUtils {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2PxInt(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dp2px(context, dp) + 0.5f);
    }
}
