/*
 * Binds twelve views from the MyAssetsActivity layout onto the activity's fields, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor looks up each id under the given source view. A lookup throws if
 * the id is missing or the view is not of the requested class. unbind may run only once, because a
 * second call throws.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class MyAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Nulling it is what marks the binding as
   * cleared.
   */
  private MyAssetsActivity target;

  public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
    // Delegates with the decor view, so every id is searched across the whole window content. The
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message raised when the id is
    // missing or the view cannot be cast.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_point, "field 'tvMyPoint'", TextView.class);
    target.tv_sum_poin = Utils.findRequiredViewAsType(source, R.id.tv_sum_poin, "field 'tv_sum_poin'", TextView.class);
    target.reHhtConsumptionRecords = Utils.findRequiredViewAsType(source, R.id.re_hht_consumption_records, "field 'reHhtConsumptionRecords'", RelativeLayout.class);
    target.rela_Account_details = Utils.findRequiredViewAsType(source, R.id.rela_Account_details, "field 'rela_Account_details'", RelativeLayout.class);
    target.reChargeRecords = Utils.findRequiredViewAsType(source, R.id.re_charge_records, "field 'reChargeRecords'", RelativeLayout.class);
    target.reHhtTranscriptionRecord = Utils.findRequiredViewAsType(source, R.id.re_hht_transcription_record, "field 'reHhtTranscriptionRecord'", RelativeLayout.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvTurnOut = Utils.findRequiredViewAsType(source, R.id.tv_turn_out, "field 'tvTurnOut'", TextView.class);
    target.lin_asset = Utils.findRequiredViewAsType(source, R.id.lin_asset, "field 'lin_asset'", LinearLayout.class);
    target.rela_szzc = Utils.findRequiredViewAsType(source, R.id.rela_szzc, "field 'rela_szzc'", RelativeLayout.class);
    target.tv_label_shopp = Utils.findRequiredViewAsType(source, R.id.tv_label_shopp, "field 'tv_label_shopp'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so this.target can be nulled before the fields are cleared. A
    // repeated unbind then reaches the null check and throws instead of doing nothing silently.
    MyAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the activity drop the old view hierarchy without these
    // fields still pointing at it.
    target.titleBar = null;
    target.tvMyPoint = null;
    target.tv_sum_poin = null;
    target.reHhtConsumptionRecords = null;
    target.rela_Account_details = null;
    target.reChargeRecords = null;
    target.reHhtTranscriptionRecord = null;
    target.tvCharge = null;
    target.tvTurnOut = null;
    target.lin_asset = null;
    target.rela_szzc = null;
    target.tv_label_shopp = null;
  }
}
