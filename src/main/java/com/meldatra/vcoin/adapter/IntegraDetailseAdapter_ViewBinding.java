/*
 * Points IntegraDetailseAdapter's single tvOrderNo field at the view with that id under the row
 * root, and nulls it on unbind. Because the target is cleared first, a second unbind throws.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class IntegraDetailseAdapter_ViewBinding implements Unbinder {
  private IntegraDetailseAdapter target;

  public IntegraDetailseAdapter_ViewBinding(IntegraDetailseAdapter target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegraDetailseAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
  }
}
