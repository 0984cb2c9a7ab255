/*
 * Builds a reusable title bar by inflating one layout into this RelativeLayout and reading the
 * tb_* styleable attributes once, in the constructor. The title, right text and right image views
 * are kept in fields so the public setters can change them later. The left text and the left area
 * are only touched during construction. Tapping the left area finishes the Activity behind the
 * view's context, if one can be found.
 */
package com.base.baseutillib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baseutillib.R;

/**
 * Title bar: a back arrow (and optional left text) that finishes the host activity, a centre title
 * (id tv_title), and an optional right text and right image. Texts and the image come from the
 * tb_* attributes or the setters.
 */
public class TitleBarView extends RelativeLayout {
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightImage;

    public TitleBarView(Context context) {
        // Delegates with null attributes, so each tb_* string reads as null and the image id reads
        // as 0.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root with attachToRoot true adds the layout's children straight into
        // this view, which is why findViewById on this view finds them on the next lines.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this, true);
        mTitle = findViewById(R.id.tv_title);
        mRightText = findViewById(R.id.base_tv_right);
        mRightImage = findViewById(R.id.base_iv_right);
        TextView leftText = findViewById(R.id.base_tv_left);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        leftText.setText(a.getString(R.styleable.TitleBarView_tb_leftText));
        mTitle.setText(a.getString(R.styleable.TitleBarView_tb_centerText));
        // Goes through setRightText so that a missing or empty tb_rightText also hides the view.
        setRightText(a.getString(R.styleable.TitleBarView_tb_rightText));
        int rightImage = a.getResourceId(R.styleable.TitleBarView_tb_rightImage, 0);
        // Every value is read before recycle, because a recycled TypedArray must not be read
        // again.
        a.recycle();
        // 0 is the default when tb_rightImage is absent, so the image keeps its layout visibility
        // unless a resource is given.
        if (rightImage != 0) {
            mRightImage.setImageResource(rightImage);
            mRightImage.setVisibility(VISIBLE);
        }
        findViewById(R.id.base_layout_left).setOnClickListener(v -> {
            Context c = getContext();
            // The context may be a wrapper around the Activity, such as a theme wrapper, so base
            // contexts are unwrapped until an Activity or a non-wrapper is reached. If none of
            // them is an Activity, the tap does nothing.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
    }

    public void setCenterText(String text) {
        mTitle.setText(text);
    }

    /** Shows the right text when it is not empty. */
    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Size in pixels. */
    public void setRightTextSize(float size) {
        // TextView.setTextSize(float) alone would take sp; with this unit a value of 42 means 42
        // raw pixels at any screen density.
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightTextVisibility(int visibility) {
        mRightText.setVisibility(visibility);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }
}
