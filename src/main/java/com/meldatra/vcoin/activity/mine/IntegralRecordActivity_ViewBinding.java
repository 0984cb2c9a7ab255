/*
 * Binds the RecyclerView, the refresh layout and the empty-data container of
 * IntegralRecordActivity by id under a source view, which defaults to the window's decor view.
 * unbind nulls them, and IntegralRecordActivity checks for that null before finishing its
 * indicators.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the activity can use
    // these fields without null checks until unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // Clearing target first means a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.null_data = null;
  }
}
