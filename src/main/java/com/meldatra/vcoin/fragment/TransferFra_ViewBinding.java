/*
 * Assigns the list, refresh layout and empty view of TransferFra by resource id, failing with an
 * exception if any is missing or of another type. unbind releases the fragment reference first, so
 * a second call throws, and then nulls the three fields, which the fragment's callbacks check
 * through smartRefreshLayout.
 */
package com.meldatra.vcoin.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferFra_ViewBinding implements Unbinder {
  private TransferFra target;

  public TransferFra_ViewBinding(TransferFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.null_data = null;
  }
}
