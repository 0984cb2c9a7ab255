/*
 * Connects AfterSalePopwindow's tvCancel view to its onViewClicked method, and unbind disconnects
 * it. The constructor looks the view up in the source view and forwards its clicks. unbind clears
 * that click listener and both stored references.
 */
package com.meldatra.vcoin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class AfterSalePopwindow_ViewBinding implements Unbinder {
  private AfterSalePopwindow target;

  private View tvCancelView;

  public AfterSalePopwindow_ViewBinding(AfterSalePopwindow target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks tvCancel; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
