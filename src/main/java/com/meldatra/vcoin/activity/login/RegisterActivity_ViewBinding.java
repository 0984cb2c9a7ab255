/*
 * Butter Knife binding for RegisterActivity. The constructor looks up each annotated view under
 * the given root and stores it in the activity's field. It gives tvSendCode, iv_eye, iv_reeye and
 * btnLogin a DebouncingOnClickListener that forwards the clicked view to onViewClicked. Those four
 * views are kept here so unbind can detach their listeners before clearing every reference.
 */
package com.meldatra.vcoin.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * tvSendCode, kept so unbind can remove its click listener.
   */
  private View view7f0904c7;

  /**
   * btnLogin, kept for the same reason.
   */
  private View view7f090082;

  /**
   * iv_eye, kept for unbind.
   */
  private View view7f0901b2;

  /**
   * iv_reeye, kept for unbind.
   */
  private View view7f0901c8;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent; the AsType and
    // castView forms also throw when the view has another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", EditText.class);
    target.etVite = Utils.findRequiredViewAsType(source, R.id.etVite, "field 'etVite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reeye, "field 'ivReeye' and method 'onViewClicked'");
    target.ivReeye = Utils.castView(view, R.id.iv_reeye, "field 'ivReeye'", ImageView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerArticle = Utils.findRequiredViewAsType(source, R.id.tv_register_article, "field 'registerArticle'", TextView.class);
    // btnLogin is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etRePwd = null;
    target.etVite = null;
    target.tvSendCode = null;
    target.ivEye = null;
    target.ivReeye = null;
    target.registerArticle = null;

    // Listeners come off before the references are dropped, so these views stop calling into the
    // activity.
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
