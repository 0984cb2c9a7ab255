/*
 * Assigns each of GiveActivity's nineteen @BindView fields to its view, looked up by id in a
 * source view and cast to the field's type. unbind sets every one of those fields and the stored
 * target to null. Views must be bound before GiveActivity's listeners read them.
 */
package com.meldatra.vcoin.activity.v1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class GiveActivity_ViewBinding implements Unbinder {
  private GiveActivity target;

  @UiThread
  public GiveActivity_ViewBinding(GiveActivity target) {
    // Searches the activity's window decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveActivity_ViewBinding(GiveActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing from the layout or the
    // view has another type. Lookups run in field order, so the first missing view is the one
    // reported.
    target.giveActTitleBar = Utils.findRequiredViewAsType(source, R.id.give_act_titleBar, "field 'giveActTitleBar'", TitleBarView.class);
    target.tvGiveTag = Utils.findRequiredViewAsType(source, R.id.tv_give_tag, "field 'tvGiveTag'", TextView.class);
    target.ivGivePhone = Utils.findRequiredViewAsType(source, R.id.iv_give_phone, "field 'ivGivePhone'", ImageView.class);
    target.etGivePhone = Utils.findRequiredViewAsType(source, R.id.et_give_phone, "field 'etGivePhone'", EditText.class);
    target.rlGivePhone = Utils.findRequiredViewAsType(source, R.id.rl_give_phone, "field 'rlGivePhone'", RelativeLayout.class);
    target.ivGiveAmount = Utils.findRequiredViewAsType(source, R.id.iv_give_amount, "field 'ivGiveAmount'", ImageView.class);
    target.etGiveAmount = Utils.findRequiredViewAsType(source, R.id.et_give_amount, "field 'etGiveAmount'", EditText.class);
    target.rlGiveAmount = Utils.findRequiredViewAsType(source, R.id.rl_give_amount, "field 'rlGiveAmount'", RelativeLayout.class);
    target.tvSafeTag = Utils.findRequiredViewAsType(source, R.id.tv_safe_tag, "field 'tvSafeTag'", TextView.class);
    target.ivSafePhone = Utils.findRequiredViewAsType(source, R.id.iv_safe_phone, "field 'ivSafePhone'", ImageView.class);
    target.etSafePhone = Utils.findRequiredViewAsType(source, R.id.et_safe_phone, "field 'etSafePhone'", EditText.class);
    target.rlSafePhone = Utils.findRequiredViewAsType(source, R.id.rl_safe_phone, "field 'rlSafePhone'", RelativeLayout.class);
    target.ivReCode = Utils.findRequiredViewAsType(source, R.id.iv_re_code, "field 'ivReCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    target.rlSafeSms = Utils.findRequiredViewAsType(source, R.id.rl_safe_sms, "field 'rlSafeSms'", RelativeLayout.class);
    target.btnGiveCommit = Utils.findRequiredViewAsType(source, R.id.btn_give_commit, "field 'btnGiveCommit'", Button.class);
    target.tvSetPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_pay_password, "field 'tvSetPayPassword'", TextView.class);
    target.tvGiveRecord = Utils.findRequiredViewAsType(source, R.id.tv_give_record, "field 'tvGiveRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveActivity target = this.target;
    // target is set to null before the fields, so calling unbind again reaches the check above and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any GiveActivity code that runs later, such as a network callback, finds these
    // view fields null.
    target.giveActTitleBar = null;
    target.tvGiveTag = null;
    target.ivGivePhone = null;
    target.etGivePhone = null;
    target.rlGivePhone = null;
    target.ivGiveAmount = null;
    target.etGiveAmount = null;
    target.rlGiveAmount = null;
    target.tvSafeTag = null;
    target.ivSafePhone = null;
    target.etSafePhone = null;
    target.rlSafePhone = null;
    target.ivReCode = null;
    target.etCode = null;
    target.tvCheckCode = null;
    target.rlSafeSms = null;
    target.btnGiveCommit = null;
    target.tvSetPayPassword = null;
    target.tvGiveRecord = null;
  }
}
