/*
 * Measures all children first, then uses one row-walking pass, flow, for both measuring and
 * layout. During onMeasure, flow only sums the row heights and records the widest row in
 * mUsedWidth. During onLayout, it places each child at its row position. A child moves to a new
 * row only when the current row already holds something and the child would pass maxWidth, so a
 * child wider than the whole width still gets a row of its own. GONE children take no space.
 */
package com.meldatra.vcoin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when the next child does not fit,
 * with childSpacing between the children of a row and rowSpacing between rows (pixels).
 */
public class FlowLayout extends ViewGroup {
    private int mChildSpacing;
    private float mRowSpacing;
    /**
     * Rewritten by every flow call; onMeasure reads it straight after flow to size a width that is
     * not exact.
     */
    private int mUsedWidth;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildSpacing(int childSpacing) {
        mChildSpacing = childSpacing;
        requestLayout();
    }

    public void setRowSpacing(float rowSpacing) {
        mRowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width never wraps, so all children stay on a single row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        // For example, AT_MOST 1080 with rows at most 700 wide and 16 padding on each side
        // measures 732 wide.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : mUsedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the rows, placing the children when layout is true; returns the height used. */
    private int flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        mUsedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                // The float row spacing is truncated, so 8.7 adds 8 pixels.
                y += rowHeight + (int) mRowSpacing;
                x = 0;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            mUsedWidth = Math.max(mUsedWidth, x + w);
            rowHeight = Math.max(rowHeight, h);
            // Spacing is added after every child. It only counts toward the width when another
            // child follows on the same row, because mUsedWidth uses x + w.
            x += w + mChildSpacing;
        }
        return y + rowHeight;
    }
}
