/*
 * Binds the title bar and the two message texts of a TransferSuccessActivity, and routes clicks on
 * the home and order buttons to its onViewClicked. The button views are kept in fields so unbind
 * can remove their listeners as well as clearing the activity's fields.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class TransferSuccessActivity_ViewBinding implements Unbinder {
  private TransferSuccessActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View btnHomeView;
  private View btnOrderView;

  public TransferSuccessActivity_ViewBinding(TransferSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferSuccessActivity_ViewBinding(final TransferSuccessActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tv_pay_msg = Utils.findRequiredViewAsType(source, R.id.tv_pay_msg, "field 'tv_pay_msg'", TextView.class);
    target.tv_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tv_msg1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onViewClicked'");
    btnHomeView = view;
    // The debouncing listener ignores a further click until the main thread has run once more, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrder, "method 'onViewClicked'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_pay_msg = null;
    target.tv_msg1 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
