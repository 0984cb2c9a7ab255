/*
 * Links MyFriendAdapter's two text fields to one row's views by id, and unbind sets them back to
 * null. bindData creates a new instance for each row through ButterKnife.bind. Each lookup throws
 * if its id is missing.
 */
package com.meldatra.vcoin.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class MyFriendAdapter_ViewBinding implements Unbinder {
  private MyFriendAdapter target;

  public MyFriendAdapter_ViewBinding(MyFriendAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendAdapter target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_date = null;
  }
}
