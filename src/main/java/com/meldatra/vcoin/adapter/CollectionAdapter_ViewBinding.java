/*
 * Looks up each required child view of a CollectionAdapter row by resource id and stores it in the
 * matching adapter field; unbind later sets those fields back to null. The constructor does all
 * the lookups at once. If any view is missing or has another type, ButterKnife's lookup fails
 * there. After the first unbind, the binding counts as cleared.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class CollectionAdapter_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null is what marks this binding as cleared.
   */
  private CollectionAdapter target;

  public CollectionAdapter_ViewBinding(CollectionAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The title and cancel ids come from the base library's R class, not the app's, so the row
    // layout must contain views with those library ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.base.baseutillib.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.base.baseutillib.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.lin_vip = Utils.findRequiredViewAsType(source, R.id.lin_vip, "field 'lin_vip'", LinearLayout.class);
    target.tv_unit_vip = Utils.findRequiredViewAsType(source, R.id.tv_unit_vip, "field 'tv_unit_vip'", TextView.class);
    target.tv_price_vip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tv_price_vip'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter target = this.target;
    // A second unbind finds the target already null and throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.lin_vip = null;
    target.tv_unit_vip = null;
    target.tv_price_vip = null;
  }
}
