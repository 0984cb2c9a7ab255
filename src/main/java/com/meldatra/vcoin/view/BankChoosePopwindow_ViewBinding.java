/*
 * Connects the base library's tv_cancel view to BankChoosePopwindow.onViewClicked, and unbind
 * removes that link and clears the stored references.
 */
package com.meldatra.vcoin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.R;

public class BankChoosePopwindow_ViewBinding implements Unbinder {
  private BankChoosePopwindow target;

  private View tvCancelView;

  public BankChoosePopwindow_ViewBinding(BankChoosePopwindow target, View source) {
    this.target = target;

    View view;
    // R here is the base library's R class, so the id looked up is its tv_cancel. A source view
    // without it makes this throw.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
