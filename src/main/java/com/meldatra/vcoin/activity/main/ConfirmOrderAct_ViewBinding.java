/*
 * Connects ConfirmOrderAct's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root view. Each lookup fails with an error naming the field if the id is
 * missing or points at a view of another type. unbind sets every bound field back to null and may
 * be called only once.
 */
package com.meldatra.vcoin.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.R;
import com.base.baseutillib.view.XRecyclerView;

public class ConfirmOrderAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private ConfirmOrderAct target;

  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.image_back, "field 'imageBack'", ImageView.class);
    // tv_title is taken from the imported library R class, which is why every other id here is
    // written with the app's full R name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.top, "field 'top'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnin = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_price_unin, "field 'tvPriceUnin'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.relaMoney = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.rela_money, "field 'relaMoney'", RelativeLayout.class);
    target.relaBottom = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.rela_bottom, "field 'relaBottom'", RelativeLayout.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.image_add, "field 'imageAdd'", ImageView.class);
    target.tvRecevieName = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_recevieName, "field 'tvRecevieName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_area, "field 'tvArea'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.relaAddAddress = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.rela_addAddress, "field 'relaAddAddress'", RelativeLayout.class);
    target.relaAddress = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.rela_address, "field 'relaAddress'", RelativeLayout.class);
    target.et_orderRemarks = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.et_orderRemarks, "field 'et_orderRemarks'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.linOrderRemarks = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.lin_orderRemarks, "field 'linOrderRemarks'", LinearLayout.class);
    target.linOrderInfo = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.lin_orderInfo, "field 'linOrderInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderAct target = this.target;
    // A second unbind call throws instead of silently clearing an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.top = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.tvPriceUnin = null;
    target.tvHeji = null;
    target.relaMoney = null;
    target.relaBottom = null;
    target.imageAdd = null;
    target.tvRecevieName = null;
    target.tvContact = null;
    target.tvArea = null;
    target.recyview = null;
    target.relaAddAddress = null;
    target.relaAddress = null;
    target.et_orderRemarks = null;
    target.et_name = null;
    target.et_idcard = null;
    target.linOrderRemarks = null;
    target.linOrderInfo = null;
  }
}
