/*
 * Connects MyOrderGoods2Adapter's view fields to a row's views. The constructor looks up each id
 * in the source view and assigns it, failing if a view is missing or has the wrong type. unbind
 * clears the fields again. A binding can be cleared only once.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class MyOrderGoods2Adapter_ViewBinding implements Unbinder {
  /**
   * Holds the adapter whose fields were filled; set to null once unbind runs.
   */
  private MyOrderGoods2Adapter target;

  public MyOrderGoods2Adapter_ViewBinding(MyOrderGoods2Adapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class, and the string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderTotalPrice, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
    target.tvDoPay = Utils.findRequiredViewAsType(source, R.id.tvDoPay, "field 'tvDoPay'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    // The breakdown containers and labels are looked up the same way; all must exist in
    // my_order_goods_item2.
    target.rela_pro_sum = Utils.findRequiredViewAsType(source, R.id.rela_pro_sum, "field 'rela_pro_sum'", RelativeLayout.class);
    target.rela_coupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'rela_coupon'", RelativeLayout.class);
    target.tv_pro_sum_price = Utils.findRequiredViewAsType(source, R.id.tv_pro_sum_price, "field 'tv_pro_sum_price'", TextView.class);
    target.tv_pro_coupon = Utils.findRequiredViewAsType(source, R.id.tv_pro_coupon, "field 'tv_pro_coupon'", TextView.class);
    target.tv_unit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tv_unit3'", TextView.class);
    target.tv_unit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tv_unit4'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderGoods2Adapter target = this.target;
    // A second unbind throws, because this.target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the adapter no longer holds this row's views.
    target.recyclerView = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderCreateTime = null;
    target.tvOrderNo = null;
    target.tvAfterSale = null;
    target.tvDoPay = null;
    target.llBottom = null;
    target.rela_pro_sum = null;
    target.rela_coupon = null;
    target.tv_pro_sum_price = null;
    target.tv_pro_coupon = null;
    target.tv_unit3 = null;
    target.tv_unit4 = null;
  }
}
