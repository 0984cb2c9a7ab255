/*
 * Adds a fixed 10-pixel inset on all four sides of each RecyclerView item, so neighbouring items
 * end up 20 pixels apart.
 */
package com.meldatra.vcoin.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyDiv extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These values are raw pixels, not density-independent units.
        outRect.set(10,10,10,10);
    }
}
