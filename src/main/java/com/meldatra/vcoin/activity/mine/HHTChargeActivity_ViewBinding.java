/*
 * Binds HHTChargeActivity's thirteen view fields by id from its layout, and unbind() sets them
 * back to null. The one-argument constructor searches the activity's whole window, and the
 * two-argument form searches a given root. Each lookup requires the view to exist and to match the
 * listed class. The first unbind() drops the activity reference, and any later unbind() throws.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class HHTChargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). A null value here marks the bindings as already
   * cleared.
   */
  private HHTChargeActivity target;

  public HHTChargeActivity_ViewBinding(HHTChargeActivity target) {
    // Delegates using the decor view, so ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public HHTChargeActivity_ViewBinding(HHTChargeActivity target, View source) {
    this.target = target;

    // Each call finds the view under source and casts it to the class given. The quoted field name
    // appears in the error thrown when the id is missing or the type differs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvAreaTag = Utils.findRequiredViewAsType(source, R.id.tv_area_tag, "field 'tvAreaTag'", TextView.class);
    target.etChargeNum = Utils.findRequiredViewAsType(source, R.id.et_charge_num, "field 'etChargeNum'", EditText.class);
    target.reArea = Utils.findRequiredViewAsType(source, R.id.reArea, "field 'reArea'", RelativeLayout.class);
    target.tvAmountPayableTag = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable_tag, "field 'tvAmountPayableTag'", TextView.class);
    target.tvAmountPayableRmb = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable_rmb, "field 'tvAmountPayableRmb'", TextView.class);
    target.etAmountPayable = Utils.findRequiredViewAsType(source, R.id.et_amount_payable, "field 'etAmountPayable'", TextView.class);
    target.tvChoosePayBankTag = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_bank_tag, "field 'tvChoosePayBankTag'", TextView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.reChooseBank = Utils.findRequiredViewAsType(source, R.id.reChooseBank, "field 'reChooseBank'", RelativeLayout.class);
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", Button.class);
  }

  @Override
  public void unbind() {
    HHTChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind() fail at the null check instead of
    // running again.
    this.target = null;

    // Nulls every field filled by the constructor, releasing the views held by the activity.
    target.titleBar = null;
    target.tvAreaTag = null;
    target.etChargeNum = null;
    target.reArea = null;
    target.tvAmountPayableTag = null;
    target.tvAmountPayableRmb = null;
    target.etAmountPayable = null;
    target.tvChoosePayBankTag = null;
    target.tvBankname = null;
    target.ivDown = null;
    target.image = null;
    target.reChooseBank = null;
    target.btnCharge = null;
  }
}
