/*
 * Resolves the image, title, subtitle, price, original-price, unit and container views of a
 * HomeLimitedTimeAdapter row into the adapter's fields, and unbind nulls them again. Each lookup
 * fails if its view is absent or of another type. unbind may be called only once.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class HomeLimitedTimeAdapter_ViewBinding implements Unbinder {
  private HomeLimitedTimeAdapter target;

  public HomeLimitedTimeAdapter_ViewBinding(HomeLimitedTimeAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The title id comes from the base library's R class rather than the app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.base.baseutillib.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceX = Utils.findRequiredViewAsType(source, R.id.tv_price_x, "field 'tvPriceX'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The container must be a LinearLayout, because the adapter resizes it on every bind.
    target.lin_ll = Utils.findRequiredViewAsType(source, R.id.lin_ll, "field 'lin_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLimitedTimeAdapter target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvPriceX = null;
    target.tvUnit = null;
    target.lin_ll = null;
  }
}
