/*
 * Links an AfterSaleListAdapter's view fields to the views inside one row. The constructor looks
 * up each id in the given row view and stores the result on the adapter, and unbind clears those
 * fields again. ButterKnife.bind(adapter, itemView) reaches this class by its name, so every
 * bindData call creates a new instance that overwrites the adapter's fields with the current row's
 * views.
 */
package com.meldatra.vcoin.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class AfterSaleListAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields are written; unbind sets this to null, which marks the instance as
   * spent.
   */
  private AfterSaleListAdapter target;

  public AfterSaleListAdapter_ViewBinding(AfterSaleListAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The ivImage id comes from the base library's R class, not from the app's.
    target.ivImage = Utils.findRequiredViewAsType(source, com.base.baseutillib.R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tvEchangeGoods = Utils.findRequiredViewAsType(source, R.id.tvEchangeGoods, "field 'tvEchangeGoods'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleListAdapter target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_status = null;
    target.ivImage = null;
    target.iv_type = null;
    target.tvEchangeGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.tvPrice = null;
    target.tvRmb = null;
    target.tvNum = null;
  }
}
