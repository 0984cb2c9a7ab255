/*
 * Binds the tab layout, title bar and ViewPager of HHTChargeRecordActivity by id under a source
 * view, which defaults to the window's decor view. unbind clears those fields.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.R;

public class HHTChargeRecordActivity_ViewBinding implements Unbinder {
  private HHTChargeRecordActivity target;

  public HHTChargeRecordActivity_ViewBinding(HHTChargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHTChargeRecordActivity_ViewBinding(HHTChargeRecordActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the error text names the field.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SlidingTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.viePager = Utils.findRequiredViewAsType(source, R.id.vie_pager, "field 'viePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HHTChargeRecordActivity target = this.target;
    // target is nulled before the fields, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.titleBar = null;
    target.viePager = null;
  }
}
