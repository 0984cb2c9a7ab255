/*
 * Binds the views of HHTCharge1_2_5Activity's layout to that activity's fields, and unbind()
 * clears them again. One constructor searches the whole window. The other searches a given root
 * view. Each lookup requires the view to exist and to have the listed type. Once unbind() has run,
 * the binder keeps no activity, and calling unbind() a second time throws.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class HHTCharge1_2_5Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private HHTCharge1_2_5Activity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up in the activity's
   * whole view tree.
   */
  public HHTCharge1_2_5Activity_ViewBinding(HHTCharge1_2_5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up the id under source and casts the result to the
   * class given. The quoted text names the field in the error raised when the view is missing or
   * has another type.
   */
  public HHTCharge1_2_5Activity_ViewBinding(HHTCharge1_2_5Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvAreaTag = Utils.findRequiredViewAsType(source, R.id.tv_area_tag, "field 'tvAreaTag'", TextView.class);
    target.etChargeNum = Utils.findRequiredViewAsType(source, R.id.et_charge_num, "field 'etChargeNum'", EditText.class);
    target.tvHht = Utils.findRequiredViewAsType(source, R.id.tv_hht, "field 'tvHht'", TextView.class);
    target.reArea = Utils.findRequiredViewAsType(source, R.id.reArea, "field 'reArea'", RelativeLayout.class);
    target.tvAmountPayableTag = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable_tag, "field 'tvAmountPayableTag'", TextView.class);
    target.tvAmountPayableRmb = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable_rmb, "field 'tvAmountPayableRmb'", TextView.class);
    target.etAmountPayable = Utils.findRequiredViewAsType(source, R.id.et_amount_payable, "field 'etAmountPayable'", TextView.class);
    target.relaAlipay = Utils.findRequiredViewAsType(source, R.id.rela_alipay, "field 'relaAlipay'", RelativeLayout.class);
    target.relaWechat = Utils.findRequiredViewAsType(source, R.id.rela_wechat, "field 'relaWechat'", RelativeLayout.class);
    target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
  }

  @Override
  public void unbind() {
    HHTCharge1_2_5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call fails the null check above
    // instead of touching the activity again.
    this.target = null;

    // Setting every bound field to null drops the references this binder put into the activity.
    target.titleBar = null;
    target.image = null;
    target.tvAreaTag = null;
    target.etChargeNum = null;
    target.tvHht = null;
    target.reArea = null;
    target.tvAmountPayableTag = null;
    target.tvAmountPayableRmb = null;
    target.etAmountPayable = null;
    target.relaAlipay = null;
    target.relaWechat = null;
    target.tvXianxia = null;
  }
}
