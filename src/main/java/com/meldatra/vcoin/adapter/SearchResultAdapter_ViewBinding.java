/*
 * Connects a SearchResultAdapter to a row view. The constructor finds each required child by id,
 * casts it to its declared type and stores it in the adapter field of the same name. unbind clears
 * those fields again.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class SearchResultAdapter_ViewBinding implements Unbinder {
  private SearchResultAdapter target;

  public SearchResultAdapter_ViewBinding(SearchResultAdapter target, View source) {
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
    SearchResultAdapter target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind finds it null and
    // throws instead of doing nothing.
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
