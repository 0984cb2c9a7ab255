/*
 * getItemOffsets reserves the gaps around each cell from its column and row, and onDraw fills
 * those reserved strips with the paint, drawing nothing when the colour is transparent. The
 * Builder turns dimension resources into pixels and the private constructor copies its values, so
 * a decoration is fixed once built.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontalSpan between columns, verticalSpan between rows,
 * filled with the colour (transparent by default). The gap under the last row only with
 * showLastLine.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any layout manager other than GridLayoutManager counts as one column, so the left and
        // right offsets are both 0 and only row gaps apply.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Columns come from position % spanCount, so each item is counted as exactly one cell.
        int column = position % spanCount;
        int count = state.getItemCount();
        // Example: 7 items in 3 columns leave 1 item in the last row, so lastRowStart is 6; with 6
        // items it is 3.
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        // Splitting the gap this way makes neighbouring offsets add up to horizontalSpan and
        // leaves the outer edges at 0: with 3 columns and a 30 px span, columns 0, 1 and 2 get
        // left/right 0/20, 10/10 and 20/0.
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        outRect.bottom = position < lastRowStart || showLastLine ? verticalSpan : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the offsets, so the three rectangles cover the strips left of,
            // right of and below the child.
            parent.getDecoratedBoundsWithMargins(child, r);
            c.drawRect(r.left, r.top, child.getLeft(), r.bottom, paint);
            c.drawRect(child.getRight(), r.top, r.right, r.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), r.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color = Color.TRANSPARENT;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int id) {
            horizontalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int id) {
            verticalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
