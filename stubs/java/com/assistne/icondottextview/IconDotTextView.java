// Stand-in for IconDotTextView (com.assistne.icondottextview): a text under an icon (set in XML with android:text and
// android:drawableTop) with a red badge holding a number at the icon's top-right corner.
package com.assistne.icondottextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class IconDotTextView extends AppCompatTextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String dotText = "";
    private boolean dotVisible;

    public IconDotTextView(Context context) {
        this(context, null);
    }

    public IconDotTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconDotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setColor(Color.RED);
        dotTextPaint.setColor(Color.WHITE);
        dotTextPaint.setTextAlign(Paint.Align.CENTER);
        dotTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /** Numbers above 99 show as "99+". */
    public void setDotText(int number) {
        dotText = number > 99 ? "99+" : String.valueOf(number);
        invalidate();
    }

    public void setDotVisibility(boolean visible) {
        dotVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dotVisible) {
            return;
        }
        Drawable icon = getCompoundDrawables()[1];
        float radius = dotTextPaint.getTextSize() * 0.8f;
        float halfWidth = Math.max(radius, dotTextPaint.measureText(dotText) / 2 + radius / 2);
        float cx = Math.min(getWidth() - halfWidth, getWidth() / 2f + (icon != null ? icon.getBounds().width() / 2f : 0));
        float cy = getPaddingTop() + radius;
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, dotPaint);
        canvas.drawText(dotText, cx, cy - (dotTextPaint.descent() + dotTextPaint.ascent()) / 2, dotTextPaint);
    }
}
