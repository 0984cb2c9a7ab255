/*
 * Connects a QuickenListAdapter.ViewHolder to the views of one item_quicken_list row and later
 * releases them. The constructor looks up the title text, cost text and pay container by id in the
 * row view and writes them into the holder's fields; unbind clears those fields again.
 */
package com.meldatra.vcoin.activity.v1.adpater;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class QuickenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickenListAdapter.ViewHolder target;

  public QuickenListAdapter$ViewHolder_ViewBinding(QuickenListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_quicken_item_title, "field 'tvTitle'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_quicken_item_cost, "field 'tvCost'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_quicken_item_pay, "field 'rlPay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuickenListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCost = null;
    target.rlPay = null;
  }
}
