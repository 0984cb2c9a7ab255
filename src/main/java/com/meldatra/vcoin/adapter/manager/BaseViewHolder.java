/*
 * Row holder that caches child views by id, so repeated getView calls on a recycled row search the
 * itemView hierarchy once per id.
 */
package com.meldatra.vcoin.adapter.manager;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;

    public BaseViewHolder(View view) {
        super(view);
        mViews = new SparseArray<>();
    }

    /**
     * 获取控件，若缓存中没有则从itemView中查找并放入缓存
     */
    public <T extends View> T getView(int viewID) {
        View view = mViews.get(viewID);
        // A null result is stored too, so an id that is not in the row is searched again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewID);
            mViews.put(viewID, view);
        }

        // Unchecked cast: a caller expecting the wrong view type gets a ClassCastException at its
        // own assignment, not here.
        return (T) view;
    }
}
