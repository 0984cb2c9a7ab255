/*
 * Connects a TransferActivity's view fields to the views in its layout and disconnects them again.
 * The constructor looks up each view by id and stores it on the activity, and unbind later nulls
 * those same fields. The activity must be bound before it touches them, and can be unbound only
 * once.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivReCode = Utils.findRequiredViewAsType(source, R.id.iv_re_code, "field 'ivReCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The field tvCheckCode is filled from the tvSendCode id.
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'tvCheckCode'", TextView.class);
    target.ivLoginPwd = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd, "field 'ivLoginPwd'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivLoginPhone = null;
    target.etPhone = null;
    target.ivReCode = null;
    target.etCode = null;
    target.tvCheckCode = null;
    target.ivLoginPwd = null;
    target.etPassword = null;
    target.ivEye = null;
    target.btnRegister = null;
  }
}
