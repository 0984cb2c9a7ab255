/*
 * Finds the six views of a product row by id and stores them in TypeProductsAdapter's fields;
 * unbind clears them and may run only once.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class TypeProductsAdapter_ViewBinding implements Unbinder {
  private TypeProductsAdapter target;

  public TypeProductsAdapter_ViewBinding(TypeProductsAdapter target, View source) {
    // Every lookup is required, so a row layout lacking one of these ids, or using another view
    // type, fails here.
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
    TypeProductsAdapter target = this.target;
    // target doubles as the unbound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields stay null until ButterKnife binds a row again.
    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvPriceX = null;
  }
}
