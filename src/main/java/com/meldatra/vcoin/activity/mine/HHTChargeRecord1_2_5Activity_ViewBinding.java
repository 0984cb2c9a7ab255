/*
 * Binds the tab layout, title bar and ViewPager of HHTChargeRecord1_2_5Activity by id under a
 * source view, which is the window's decor view by default. unbind clears those fields.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.R;

public class HHTChargeRecord1_2_5Activity_ViewBinding implements Unbinder {
  private HHTChargeRecord1_2_5Activity target;

  public HHTChargeRecord1_2_5Activity_ViewBinding(HHTChargeRecord1_2_5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHTChargeRecord1_2_5Activity_ViewBinding(HHTChargeRecord1_2_5Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up as an error at bind time.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SlidingTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.viePager = Utils.findRequiredViewAsType(source, R.id.vie_pager, "field 'viePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HHTChargeRecord1_2_5Activity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.titleBar = null;
    target.viePager = null;
  }
}
