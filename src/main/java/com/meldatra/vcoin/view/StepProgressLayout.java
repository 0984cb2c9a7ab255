package com.meldatra.vcoin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The node column of a vertical timeline: a line from the row above, the node (a grey dot, or an
 * icon) and a line down to the next row. The first row has no line above and a larger icon, the
 * last row no line below.
 */
public class StepProgressLayout extends LinearLayout {
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");
    private final View mTopLine;
    private final ImageView mImage;
    private final View mBottomLine;

    public StepProgressLayout(Context context) {
        this(context, null);
    }

    public StepProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTopLine = new View(context);
        mTopLine.setBackgroundColor(LINE_COLOR);
        addView(mTopLine, new LayoutParams(dp(1), dp(12)));
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImage, new LayoutParams(dp(10), dp(10)));
        mBottomLine = new View(context);
        mBottomLine.setBackgroundColor(LINE_COLOR);
        addView(mBottomLine, new LayoutParams(dp(1), 0, 1));
        changeNormalStyle();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void style(boolean top, boolean bottom, int imageSize) {
        mTopLine.setVisibility(top ? VISIBLE : INVISIBLE);
        mBottomLine.setVisibility(bottom ? VISIBLE : INVISIBLE);
        setImageSize2(imageSize);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(LINE_COLOR);
        mImage.setImageDrawable(dot);
    }

    public void changeFirstStyle() {
        style(false, true, 24);
    }

    public void changeNormalStyle() {
        style(true, true, 10);
    }

    public void changeEndStyle() {
        style(true, false, 10);
    }

    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
    }

    /** Width and height of the node in dp. */
    public void setImageSize2(int size) {
        LayoutParams lp = (LayoutParams) mImage.getLayoutParams();
        lp.width = dp(size);
        lp.height = dp(size);
        mImage.setLayoutParams(lp);
    }
}
