/*
 * Wires the four payment-popup views to QuickenTicketChoosePayTypePopwindow.onViewClicked and
 * later detaches them. The constructor finds each required view by id, taking tv_cancel from the
 * base library's resources and the pay options from the app's. It gives each view a debouncing
 * click listener. unbind removes the listeners and drops every view reference.
 */
package com.meldatra.vcoin.activity.v1.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.R;

public class QuickenTicketChoosePayTypePopwindow_ViewBinding implements Unbinder {
  private QuickenTicketChoosePayTypePopwindow target;

  private View cancelView;
  private View alipayView;
  private View wxPayView;
  private View alipayHbView;

  public QuickenTicketChoosePayTypePopwindow_ViewBinding(QuickenTicketChoosePayTypePopwindow target,
      View source) {
    this.target = target;

    View view;
    // The bare R here is the base library's, so the pay option ids below are qualified with the
    // app's R.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.meldatra.vcoin.R.id.ll_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.meldatra.vcoin.R.id.ll_wx_pay, "method 'onViewClicked'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.meldatra.vcoin.R.id.ll_alipay_hb, "method 'onViewClicked'");
    alipayHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops clicks on still-attached views from reaching a popup that is no
    // longer bound.
    cancelView.setOnClickListener(null);
    cancelView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    alipayHbView.setOnClickListener(null);
    alipayHbView = null;
  }
}
