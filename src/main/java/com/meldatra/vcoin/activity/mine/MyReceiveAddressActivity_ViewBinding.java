/*
 * Binds the list, refresh layout and empty-state view of MyReceiveAddressActivity, and routes
 * clicks on the add-address button to its onViewClicked. unbind clears the three fields and
 * detaches the click listener. A second call to unbind throws.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReceiveAddressActivity_ViewBinding implements Unbinder {
  private MyReceiveAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the button is not a field on the
   * activity.
   */
  private View btnAddAddressView;

  public MyReceiveAddressActivity_ViewBinding(MyReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReceiveAddressActivity_ViewBinding(MyReceiveAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onViewClicked'");
    btnAddAddressView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReceiveAddressActivity target = this.target;
    // Rejects a second unbind, which would otherwise dereference the already-nulled
    // btnAddAddressView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.null_data = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
