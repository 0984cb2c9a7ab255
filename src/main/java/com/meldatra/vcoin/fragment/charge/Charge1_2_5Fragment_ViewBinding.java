/*
 * Binds the three views Charge1_2_5Fragment declares with @BindView, looking each up by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.meldatra.vcoin.fragment.charge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Charge1_2_5Fragment_ViewBinding implements Unbinder {
  private Charge1_2_5Fragment target;

  @UiThread
  public Charge1_2_5Fragment_ViewBinding(Charge1_2_5Fragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks the id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Charge1_2_5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw instead of running twice.
    this.target = null;

    // These nulled fields are what the fragment's null checks on smartRefreshLayout rely on after
    // teardown.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.null_data = null;
  }
}
