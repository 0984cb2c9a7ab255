/*
 * Connects the six SpikeFra view fields to views in the inflated layout by resource id and clears
 * them again on unbind. The constructor assigns each field once. unbind drops the fragment
 * reference first, so a second call fails, and then nulls every field, so fragment code that still
 * runs afterwards sees null views.
 */
package com.meldatra.vcoin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpikeFra_ViewBinding implements Unbinder {
  private SpikeFra target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view has another
   * type, so the layout must contain all six.
   */
  public SpikeFra_ViewBinding(SpikeFra target, View source) {
    this.target = target;

    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", XRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_time_txt = Utils.findRequiredViewAsType(source, R.id.tv_time_txt, "field 'tv_time_txt'", TextView.class);
    target.tv_time_txt2 = Utils.findRequiredViewAsType(source, R.id.tv_time_txt2, "field 'tv_time_txt2'", TextView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpikeFra target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyView = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.tv_time_txt = null;
    target.tv_time_txt2 = null;
    target.null_data = null;
  }
}
