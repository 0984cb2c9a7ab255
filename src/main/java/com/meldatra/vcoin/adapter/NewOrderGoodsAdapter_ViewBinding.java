/*
 * Connects NewOrderGoodsAdapter's view fields to the widgets of a row view: the constructor looks
 * up each id in the source view and casts it to the field's type, and unbind sets all of them back
 * to null. findRequiredViewAsType throws an exception naming the field when an id is absent or of
 * another type, so the row layout must contain all thirteen widgets. Each binding can be cleared
 * once; a second unbind call throws IllegalStateException.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class NewOrderGoodsAdapter_ViewBinding implements Unbinder {
  private NewOrderGoodsAdapter target;

  public NewOrderGoodsAdapter_ViewBinding(NewOrderGoodsAdapter target, View source) {
    this.target = target;

    // ivImage is resolved through the R class of the com.base.baseutillib module, while every
    // other field uses the app's own R.
    target.ivImage = Utils.findRequiredViewAsType(source, com.base.baseutillib.R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.image_vip_icon = Utils.findRequiredViewAsType(source, R.id.image_vip_icon, "field 'image_vip_icon'", ImageView.class);
    target.rela_vip = Utils.findRequiredViewAsType(source, R.id.rela_vip, "field 'rela_vip'", RelativeLayout.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.tv_vip_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_vip_price_unit, "field 'tv_vip_price_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOrderGoodsAdapter target = this.target;
    // Clearing target before nulling the fields is what makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.llBottom = null;
    target.tvAfterSale = null;
    target.tvRmb = null;
    target.tv_note = null;
    target.image_vip_icon = null;
    target.rela_vip = null;
    target.tv_vip_price = null;
    target.tv_vip_price_unit = null;
  }
}
