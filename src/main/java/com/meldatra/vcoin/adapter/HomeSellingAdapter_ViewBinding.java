/*
 * Fills the seven bound fields of a HomeSellingAdapter from the views under a row root, including
 * the lin_ll container that bindData resizes, and nulls them on unbind. ButterKnife.bind locates
 * this class by the target's class name followed by _ViewBinding. It is therefore created again
 * each time bindData binds a row.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class HomeSellingAdapter_ViewBinding implements Unbinder {
  private HomeSellingAdapter target;

  public HomeSellingAdapter_ViewBinding(HomeSellingAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceX = Utils.findRequiredViewAsType(source, R.id.tv_price_x, "field 'tvPriceX'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.lin_ll = Utils.findRequiredViewAsType(source, R.id.lin_ll, "field 'lin_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSellingAdapter target = this.target;
    // Clearing target first means a second unbind call throws rather than running twice.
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
