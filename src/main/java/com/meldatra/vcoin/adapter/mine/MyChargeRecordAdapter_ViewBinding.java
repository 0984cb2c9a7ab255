/*
 * Links MyChargeRecordAdapter's six view fields to one row's views by id, and unbind sets them
 * back to null. bindData reaches it through ButterKnife.bind, so each bound row makes a new
 * instance that overwrites the adapter's fields.
 */
package com.meldatra.vcoin.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class MyChargeRecordAdapter_ViewBinding implements Unbinder {
  private MyChargeRecordAdapter target;

  public MyChargeRecordAdapter_ViewBinding(MyChargeRecordAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with the id or the view is of another
    // class.
    target.tvOrderNumTag = Utils.findRequiredViewAsType(source, R.id.tv_order_num_tag, "field 'tvOrderNumTag'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvOrderStatusTag = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tag, "field 'tvOrderStatusTag'", TextView.class);
    target.tvAmout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'tvAmout'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyChargeRecordAdapter target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumTag = null;
    target.tvOrderNum = null;
    target.tvDateTime = null;
    target.tvOrderStatusTag = null;
    target.tvAmout = null;
    target.ivNext = null;
  }
}
