/*
 * Points IntegralRecordAdapter's three text fields at one row's views by id, and unbind sets them
 * back to null. ButterKnife.bind in bindData creates one instance for each row it binds, and each
 * lookup throws if its id is missing or the view is of another class.
 */
package com.meldatra.vcoin.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class IntegralRecordAdapter_ViewBinding implements Unbinder {
  private IntegralRecordAdapter target;

  public IntegralRecordAdapter_ViewBinding(IntegralRecordAdapter target, View source) {
    this.target = target;

    target.tv_integral_name = Utils.findRequiredViewAsType(source, R.id.tv_integral_name, "field 'tv_integral_name'", TextView.class);
    target.tv_integral_time = Utils.findRequiredViewAsType(source, R.id.tv_integral_time, "field 'tv_integral_time'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRecordAdapter target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral_name = null;
    target.tv_integral_time = null;
    target.tv_integral = null;
  }
}
