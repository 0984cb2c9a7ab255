/*
 * A TextView chip whose height is set by its caller. It has 12 dp side padding and no vertical
 * padding, and shows centred single-line text at 13 sp, cut with an ellipsis at the end.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line chip for a choice such as a search term or a SKU attribute value.
 */
public class SkuItemView extends AppCompatTextView {

    public SkuItemView(Context context) {
        this(context, null);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp in pixels, e.g. 36 px at density 3. The height comes from the layout params, such
        // as the 30 dp that ProductSkuDialog gives.
        int h = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(h, 0, h, 0);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(13);
        setTextColor(Color.parseColor("#333333"));
    }
}
