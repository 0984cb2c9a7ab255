/*
 * Connects HomeFragment's view fields to an inflated layout. The constructor finds each of nine
 * views by id inside source, checks its type, and stores it in the matching fragment field. unbind
 * sets all nine fields, and its own target reference, back to null. findRequiredViewAsType fails
 * on a missing or mismatched view, so the layout passed as source must contain all nine ids.
 */
package com.meldatra.vcoin.fragment.v1.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.view.AutoScrollTextView;
import com.meldatra.vcoin.widget.BullLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops the constructor before the later
    // fields are set.
    target.recyclerViewV = Utils.findRequiredViewAsType(source, R.id.recyclerview_v, "field 'recyclerViewV'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.home_item_content, "field 'content'", BullLayout.class);
    target.commend = Utils.findRequiredViewAsType(source, R.id.meldatra_home_fra_recommend, "field 'commend'", CardView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.meldatra_home_fra_invite, "field 'invite'", CardView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.autoScrollTextView = Utils.findRequiredViewAsType(source, R.id.home_autoscroll, "field 'autoScrollTextView'", AutoScrollTextView.class);
    target.tvHomeTokenTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_home_token_total_amount, "field 'tvHomeTokenTotalAmount'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, fragment code that reads these fields sees null, which HomeFragment's
    // checks on autoScrollTextView and tvHomeTokenTotalAmount allow for.
    target.recyclerViewV = null;
    target.banner = null;
    target.content = null;
    target.commend = null;
    target.invite = null;
    target.refreshLayout = null;
    target.autoScrollTextView = null;
    target.tvHomeTokenTotalAmount = null;
    target.appbar = null;
  }
}
