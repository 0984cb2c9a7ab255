/*
 * Connects four clickable views inside a payment-type popup to the popup's single onViewClicked
 * handler, and undoes that wiring on unbind. The constructor looks up each view by resource id
 * under the given source view, keeps it in a field and attaches a listener that forwards the
 * clicked view, so the handler must tell the views apart by id. unbind can succeed only once.
 */
package com.meldatra.vcoin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.R;

public class ChoosePayTypePopwindow_ViewBinding implements Unbinder {
    private ChoosePayTypePopwindow target;

    private View view7f0904c3;
    private View view7f09024a;
    private View view7f090277;
    private View view7f09024b;

    public ChoosePayTypePopwindow_ViewBinding(final ChoosePayTypePopwindow target, View source) {
        this.target = target;

        View view;
        // The cancel id comes from the library's R class, while the three payment rows use the
        // app's R; findRequiredView fails if the id is absent, and the text names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f0904c3 = view;
        // The debouncing listener filters rapid repeat clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.meldatra.vcoin.R.id.ll_alipay, "method 'onViewClicked'");
        view7f09024a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.meldatra.vcoin.R.id.ll_wx_pay, "method 'onViewClicked'");
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.meldatra.vcoin.R.id.ll_alipay_hb, "method 'onViewClicked'");
        view7f09024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any second unbind throw here.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the anonymous classes' references to the popup.
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
    }
}
