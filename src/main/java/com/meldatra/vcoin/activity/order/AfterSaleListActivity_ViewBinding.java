/*
 * Looks up the activity's list, refresh layout and empty-state views by id, checks each against
 * its expected type, and stores them in the activity's fields; unbind nulls those fields and
 * releases the target.
 */
package com.meldatra.vcoin.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", XRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleListActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.null_data = null;
  }
}
