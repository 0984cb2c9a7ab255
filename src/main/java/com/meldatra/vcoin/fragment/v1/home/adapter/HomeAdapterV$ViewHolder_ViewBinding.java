/*
 * Binds and clears the five views of a home product row holder. The constructor finds each view by
 * id in the inflated row and stores it in a holder field, and unbind later sets those fields back
 * to null.
 */
package com.meldatra.vcoin.fragment.v1.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

/**
 * HomeAdapterV 的 ViewHolder（商品列表项）视图绑定
 */
public class HomeAdapterV$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is null after unbind, which is how a second unbind call is
   * caught.
   */
  private HomeAdapterV.ViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another class. So a row layout without
   * any of these ids fails when the holder is built, not later when a product is bound.
   */
  @UiThread
  public HomeAdapterV$ViewHolder_ViewBinding(HomeAdapterV.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'img'", ImageView.class);
  }

  /**
   * May run at most once per binding. The target is copied to a local and cleared first, and a
   * second call throws.
   */
  @Override
  public void unbind() {
    HomeAdapterV.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvPower = null;
    target.body = null;
    target.img = null;
  }
}
