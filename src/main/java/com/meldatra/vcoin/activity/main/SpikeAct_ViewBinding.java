/*
 * Connects SpikeAct's five view fields to views under a root, by default the window's decor view.
 * Each id is looked up and cast to the field's type, and unbind clears the fields again.
 */
package com.meldatra.vcoin.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.R;
import com.google.android.material.tabs.TabLayout;

public class SpikeAct_ViewBinding implements Unbinder {
  private SpikeAct target;

  public SpikeAct_ViewBinding(SpikeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpikeAct_ViewBinding(SpikeAct target, View source) {
    this.target = target;

    // Each lookup throws with the field named in its message if the id is missing or the view has
    // another type, so the layout must hold all five views.
    target.imageBack = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.top, "field 'top'", RelativeLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpikeAct target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves SpikeAct without view references after unbind.
    target.imageBack = null;
    target.tvTitle = null;
    target.top = null;
    target.layoutTab = null;
    target.viewpager = null;
  }
}
