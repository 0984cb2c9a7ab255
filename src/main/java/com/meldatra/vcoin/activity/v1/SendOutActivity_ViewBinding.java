/*
 * Looks up the views of a SendOutActivity screen by id and assigns them to its fields, then clears
 * them on unbind. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set. Every lookup is required: a missing id or a view of another class
 * fails at construction rather than later in the activity. unbind nulls each bound field and can
 * run only once.
 */
package com.meldatra.vcoin.activity.v1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class SendOutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how a second unbind is
   * detected.
   */
  private SendOutActivity target;

  public SendOutActivity_ViewBinding(SendOutActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SendOutActivity_ViewBinding(SendOutActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is absent or has the wrong
    // view class.
    target.sendActTitleBar = Utils.findRequiredViewAsType(source, R.id.send_act_titleBar, "field 'sendActTitleBar'", TitleBarView.class);
    target.tvSendTag = Utils.findRequiredViewAsType(source, R.id.tv_send_tag, "field 'tvSendTag'", TextView.class);
    target.ivSendPhone = Utils.findRequiredViewAsType(source, R.id.iv_send_phone, "field 'ivSendPhone'", ImageView.class);
    target.etSendPhone = Utils.findRequiredViewAsType(source, R.id.et_send_phone, "field 'etSendPhone'", EditText.class);
    target.rlSendPhone = Utils.findRequiredViewAsType(source, R.id.rl_send_phone, "field 'rlSendPhone'", RelativeLayout.class);
    target.ivSendAmount = Utils.findRequiredViewAsType(source, R.id.iv_send_amount, "field 'ivSendAmount'", ImageView.class);
    target.etSendAmount = Utils.findRequiredViewAsType(source, R.id.et_send_amount, "field 'etSendAmount'", EditText.class);
    target.rlSendAmount = Utils.findRequiredViewAsType(source, R.id.rl_send_amount, "field 'rlSendAmount'", RelativeLayout.class);
    target.tvSafeTag = Utils.findRequiredViewAsType(source, R.id.tv_safe_tag, "field 'tvSafeTag'", TextView.class);
    target.ivSafePhone = Utils.findRequiredViewAsType(source, R.id.iv_safe_phone, "field 'ivSafePhone'", ImageView.class);
    target.etSafePhone = Utils.findRequiredViewAsType(source, R.id.et_safe_phone, "field 'etSafePhone'", EditText.class);
    target.rlSafePhone = Utils.findRequiredViewAsType(source, R.id.rl_safe_phone, "field 'rlSafePhone'", RelativeLayout.class);
    target.ivReCode = Utils.findRequiredViewAsType(source, R.id.iv_re_code, "field 'ivReCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    target.rlSafeSms = Utils.findRequiredViewAsType(source, R.id.rl_safe_sms, "field 'rlSafeSms'", RelativeLayout.class);
    target.btnSendCommit = Utils.findRequiredViewAsType(source, R.id.btn_send_commit, "field 'btnSendCommit'", Button.class);
  }

  @Override
  public void unbind() {
    SendOutActivity target = this.target;
    // Calling unbind twice throws here instead of silently clearing an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind, so any listener that
    // still reads these fields would see null.
    target.sendActTitleBar = null;
    target.tvSendTag = null;
    target.ivSendPhone = null;
    target.etSendPhone = null;
    target.rlSendPhone = null;
    target.ivSendAmount = null;
    target.etSendAmount = null;
    target.rlSendAmount = null;
    target.tvSafeTag = null;
    target.ivSafePhone = null;
    target.etSafePhone = null;
    target.rlSafePhone = null;
    target.ivReCode = null;
    target.etCode = null;
    target.tvCheckCode = null;
    target.rlSafeSms = null;
    target.btnSendCommit = null;
  }
}
