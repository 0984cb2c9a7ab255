/*
 * Wires AfterSaleAdapter's tvName field to the TextView with id tvName inside a row view, and
 * clears it again on unbind.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class AfterSaleAdapter_ViewBinding implements Unbinder {
  private AfterSaleAdapter target;

  public AfterSaleAdapter_ViewBinding(AfterSaleAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleAdapter target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
