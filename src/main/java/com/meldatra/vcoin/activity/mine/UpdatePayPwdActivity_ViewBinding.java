/*
 * Binds the fields of an UpdatePayPwdActivity and routes clicks on the send-code text, both eye
 * icons and the submit button to its onViewClicked. A view that is both a field and a click target
 * is found once and then cast to its field type; the submit button is only a click target. The
 * four clickable views are kept so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class UpdatePayPwdActivity_ViewBinding implements Unbinder {
  private UpdatePayPwdActivity target;

  private View sendCodeView;
  private View eyeView;
  private View reEyeView;
  private View resetView;

  public UpdatePayPwdActivity_ViewBinding(UpdatePayPwdActivity target) {
    // The decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePayPwdActivity_ViewBinding(final UpdatePayPwdActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    // castView checks the type of the view already found, so one lookup serves both the tvSendCode
    // field and its listener.
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // Debouncing drops a second click until the main thread has run again, so a quick double tap
    // on send-code asks for a single code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reeye, "field 'ivReeye' and method 'onViewClicked'");
    target.ivReeye = Utils.castView(view, R.id.iv_reeye, "field 'ivReeye'", ImageView.class);
    reEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_register has no field; its view is kept only in resetView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePayPwdActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etRePwd = null;
    target.tvSendCode = null;
    target.ivEye = null;
    target.ivReeye = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    reEyeView.setOnClickListener(null);
    reEyeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
