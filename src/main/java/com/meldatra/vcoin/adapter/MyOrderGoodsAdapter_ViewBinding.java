/*
 * Connects MyOrderGoodsAdapter's view fields to a product row's views. The constructor finds each
 * id in the source view and fails if a view is missing or has the wrong type. unbind nulls the
 * fields. The plain R import is the base library's, so ivImage resolves there; the other ids name
 * this app's R in full, matching the ids in the @BindView annotations.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.R;

public class MyOrderGoodsAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MyOrderGoodsAdapter target;

  public MyOrderGoodsAdapter_ViewBinding(MyOrderGoodsAdapter target, View source) {
    this.target = target;

    // ivImage must exist in my_order_goods_item130 under the base library's id, or this lookup
    // throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // Every other lookup uses the app's own R, and each id must exist in the row layout with the
    // stated class.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_note, "field 'tv_note'", TextView.class);
    target.image_vip_icon = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.image_vip_icon, "field 'image_vip_icon'", ImageView.class);
    target.rela_vip = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.rela_vip, "field 'rela_vip'", RelativeLayout.class);
    target.tv_vip_price_unit = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_vip_price_unit, "field 'tv_vip_price_unit'", TextView.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderGoodsAdapter target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the adapter stops referring to this row's views.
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
    target.tv_vip_price_unit = null;
    target.tv_vip_price = null;
  }
}
