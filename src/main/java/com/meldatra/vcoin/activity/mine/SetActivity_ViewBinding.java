/*
 * Wires SetActivity's views by id. It assigns tvVersionName and sends clicks on the logout,
 * personal info, address, update and service rows to the single onViewClicked method, which
 * switches on the view id. Every lookup is required, so the layout must already be set and must
 * contain each id. unbind reverses all of it.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View btnOutLoginView;
  private View rePersonInfoView;
  private View reAddressView;
  private View reUpdateView;
  private View reServiceView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, which holds the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // uses this description in the message.
    view = Utils.findRequiredView(source, R.id.btnOutLogin, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    btnOutLoginView = view;
    // DebouncingOnClickListener drops further clicks on this and every other debounced view until
    // the main thread runs its re-enable post. As a result, a quick double tap opens one dialog or
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rePersonInfo, "method 'onViewClicked'");
    rePersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAddress, "method 'onViewClicked'");
    reAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdate, "method 'onViewClicked'");
    reUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reService, "method 'onViewClicked'");
    reServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws. Clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound field and removes every listener, so the views stop calling into the
    // activity.
    target.tvVersionName = null;

    btnOutLoginView.setOnClickListener(null);
    btnOutLoginView = null;
    rePersonInfoView.setOnClickListener(null);
    rePersonInfoView = null;
    reAddressView.setOnClickListener(null);
    reAddressView = null;
    reUpdateView.setOnClickListener(null);
    reUpdateView = null;
    reServiceView.setOnClickListener(null);
    reServiceView = null;
  }
}
