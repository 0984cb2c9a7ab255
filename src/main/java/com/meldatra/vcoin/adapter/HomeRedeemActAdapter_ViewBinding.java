/*
 * Binds the six view fields of a HomeRedeemActAdapter to the views under a given root, and clears
 * them again on unbind. The constructor looks up each view by id and casts it to the type the
 * field expects.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class HomeRedeemActAdapter_ViewBinding implements Unbinder {
  private HomeRedeemActAdapter target;

  /**
   * The quoted field name is the description ButterKnife uses in the error it raises when no view
   * with that id is present under source.
   */
  public HomeRedeemActAdapter_ViewBinding(HomeRedeemActAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceX = Utils.findRequiredViewAsType(source, R.id.tv_price_x, "field 'tvPriceX'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRedeemActAdapter target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind on the same binding
    // throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvPriceX = null;
  }
}
