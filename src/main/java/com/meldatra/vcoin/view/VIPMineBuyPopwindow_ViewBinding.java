/*
 * Binding for the level-purchase popup. The constructor finds four required views in source and
 * gives each a debounced click listener that passes the clicked view to target.onViewClicked.
 * unbind can run once; it clears the target and every listener.
 */
package com.meldatra.vcoin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

/**
 * Connects the level-purchase popup's four clickable views to its onViewClicked handler, and unbind releases them.
 */
public class VIPMineBuyPopwindow_ViewBinding implements Unbinder {
    private VIPMineBuyPopwindow target;

    private View[] views;

    public VIPMineBuyPopwindow_ViewBinding(final VIPMineBuyPopwindow target, View source) {
        this.target = target;

        // The handler gets the clicked view, not an index, so this order only decides the order
        // listeners are set and later cleared.
        int[] ids = {R.id.ll_alipay, R.id.ll_wx_pay, R.id.tv_cancel, R.id.ll_alipay_hb};
        views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findRequiredView throws when an id is absent from source, so the layout must contain
            // all four views.
            views[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, because views is already null after the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        for (View view : views) view.setOnClickListener(null);
        views = null;
    }
}
