/*
 * Binds BankPopupAdapter's ivLogo and tvName fields to the matching views in a row, requiring both
 * ids to be present in the row layout, and unbind releases them again.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class BankPopupAdapter_ViewBinding implements Unbinder {
  private BankPopupAdapter target;

  public BankPopupAdapter_ViewBinding(BankPopupAdapter target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BankPopupAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call throw.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
  }
}
