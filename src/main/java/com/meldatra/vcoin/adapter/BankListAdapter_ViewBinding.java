/*
 * Looks up the five views BankListAdapter declares with @BindView inside a row view and assigns
 * them to the adapter's fields; unbind nulls them all and detaches the adapter.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class BankListAdapter_ViewBinding implements Unbinder {
  private BankListAdapter target;

  public BankListAdapter_ViewBinding(BankListAdapter target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view is of another
    // type, so the row layout must contain all five ids.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tvBankType, "field 'tvBankType'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNo = null;
    target.llDelete = null;
  }
}
