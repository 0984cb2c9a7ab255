/*
 * Connects a MoneyAdapterV.ViewHolder to the views of one inflated row. The constructor looks up
 * four views by id inside source and stores them in the holder's fields, and unbind later sets
 * those fields and its own target reference back to null. findRequiredViewAsType fails when an id
 * is absent or has another view type, so the row layout must contain all four ids.
 */
package com.meldatra.vcoin.fragment.v1.compose.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class MoneyAdapterV$ViewHolder_ViewBinding implements Unbinder {
  private MoneyAdapterV.ViewHolder target;

  public MoneyAdapterV$ViewHolder_ViewBinding(MoneyAdapterV.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyAdapterV.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPower = null;
    target.tvTime = null;
    target.body = null;
  }
}
