/*
 * The Builder only collects the view, size and outside-touch flag; create passes them to the
 * private constructor, which makes a focusable window with a transparent background and, for a
 * wrap_content height, measures the view once and sets that height. setView must be called before
 * create.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow made by its Builder. A wrap_content height is measured when the window is created,
 * so getHeight() is known before it shows (callers use it to place the window above an anchor).
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View view, int width, int height, boolean outsideTouchable) {
        super(view, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(outsideTouchable);
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
            // Width spec: a positive width is exact pixels, wrap_content is at most the screen
            // width, and match_parent is exactly the screen width; for example, match_parent on a
            // 1080 px screen measures at 1080. The height is unspecified so the view reports its
            // full natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width > 0 ? width : screenWidth,
                    width == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            setHeight(view.getMeasuredHeight());
        }
    }

    public static class Builder {
        private View mView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mOutsideTouchable;

        public Builder(Context context) {
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(mView, mWidth, mHeight, mOutsideTouchable);
        }
    }
}
