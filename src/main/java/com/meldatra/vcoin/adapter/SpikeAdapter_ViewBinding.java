/*
 * Looks up each view of a flash-sale row by id and stores it in the matching package-visible field
 * of SpikeAdapter, then clears those fields on unbind. The constructor does every lookup at once,
 * so a row layout missing any of these ids, or holding one as another view type, fails there
 * instead of at first use.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class SpikeAdapter_ViewBinding implements Unbinder {
  private SpikeAdapter target;

  public SpikeAdapter_ViewBinding(SpikeAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSpikeTxt = Utils.findRequiredViewAsType(source, R.id.tv_spike_txt, "field 'tvSpikeTxt'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceX = Utils.findRequiredViewAsType(source, R.id.tv_price_x, "field 'tvPriceX'", TextView.class);
    target.tvOverNum = Utils.findRequiredViewAsType(source, R.id.tv_over_num, "field 'tvOverNum'", TextView.class);
    // Fetched as a plain View, matching the field's type; the adapter only sets its layout params
    // and background.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rela_over_num = Utils.findRequiredViewAsType(source, R.id.rela_over_num, "field 'rela_over_num'", FrameLayout.class);
    target.rela_sold_out = Utils.findRequiredViewAsType(source, R.id.rela_sold_out, "field 'rela_sold_out'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpikeAdapter target = this.target;
    // A second unbind throws, because target is cleared on the first call and never set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views.
    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSpikeTxt = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvPriceX = null;
    target.tvOverNum = null;
    target.viewBg = null;
    target.tvStatus = null;
    target.rela_over_num = null;
    target.rela_sold_out = null;
  }
}
