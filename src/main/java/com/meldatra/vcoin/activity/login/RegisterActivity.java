/*
 * Registration screen where the user enters a phone number, verification code, password twice and
 * an invitation code. The send-code tap checks the phone and asks LoginDao for a code with the
 * purpose string "Register". On success it disables the button and starts a one-second countdown
 * shared through handler, runnable and leftTime. The submit tap runs a chain of checks that stops
 * at the first failure with a toast, then sends the password through Utils.md5 with a fixed suffix
 * appended. Two eye icons each toggle plain-text display of one password field.
 */
package com.meldatra.vcoin.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.mine.GXWebViewActivity;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.StringUtils;
import com.meldatra.vcoin.utils.Utils;

import java.util.List;

public class RegisterActivity extends RvBaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etRePwd)
    EditText etRePwd;
    @BindView(R.id.etVite)
    EditText etVite;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_reeye)
    ImageView ivReeye;
    @BindView(R.id.tv_register_article)
    TextView registerArticle;

    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity; runnable
     * and onDestroy use this same instance, which lets removeCallbacks find a pending tick.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before another code can be requested; runnable counts it down and restores 60
     * at zero, so each countdown starts full.
     */
    private int leftTime = 60;
    /**
     * Plain-text flag for etPassword, flipped by pwdEye; it starts false, so the first tap reveals
     * the text.
     */
    private boolean isChecked;
    private boolean isCheckedPwd;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_register;
    }

    /**
     * getCode and register later read this LoginDao back from createRequestData and cast it.
     */
    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setCenterText(getString(R.string.register));
        // The agreement text is an HTML string resource; API 24 and up take the mode flag, older
        // releases only have one-argument fromHtml.
        String source = getString(R.string.register_article);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerArticle.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        } else {
            registerArticle.setText(Html.fromHtml(source));
        }
    }

    @Override
    public void initListener() {
        registerArticle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, GXWebViewActivity.class);
                intent.putExtra("status", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * RegisterActivity_ViewBinding routes clicks on these four ids here; any other id matches no
     * case and does nothing.
     */
    @OnClick({R.id.tvSendCode, R.id.btnLogin, R.id.iv_eye, R.id.iv_reeye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendCode:
                getCode();
                break;
            case R.id.btnLogin:
                register();
                break;
            case R.id.iv_eye:
                pwdEye();
                break;
            case R.id.iv_reeye:
                pwdEyePwd();
                break;
        }
    }

    /**
     * The field's transformation and the icon are set together, so they stay in step: true shows
     * plain text with eye_open, false masks it with eye_close.
     */
    private void pwdEye() {
        isChecked = !isChecked;
        if (isChecked) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivEye.setImageResource(R.drawable.eye_open);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageResource(R.drawable.eye_close);
        }
    }

    private void pwdEyePwd() {
        isCheckedPwd = !isCheckedPwd;
        if (isCheckedPwd) {
            etRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivReeye.setImageResource(R.drawable.eye_open);
        } else {
            etRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivReeye.setImageResource(R.drawable.eye_close);
        }
    }

    //获取验证码
    private void getCode() {
        // The phone is trimmed, and an empty field gets its own message before the 11-character
        // length check.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account));
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account2));
            return;
        }
        ((LoginDao) createRequestData).findMobileCode(this, phone, "Register", new RxNetCallback<List<CommonNetBean>>() {
            // Only a successful send disables the button and starts the countdown; an error shows
            // the server message and leaves the button enabled for a retry.
            @Override
            public void onSuccess(List<CommonNetBean> result) {
                ToastUtil.showShortToast(getString(R.string.get_code_success));
                tvSendCode.setEnabled(false);
                // post runs the first tick at once, so the label shows 60 immediately rather than
                // after a second.
                handler.post(runnable);
            }

            @Override
            public void onError(ApiException ex) {
                ToastUtil.showShortToast(ex.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * With leftTime at 60 the label shows 60, 59 ... 1 over sixty runs, one second apart. The run
     * after the one showing 1 finds 0, sets 60 back and re-enables the button. Reposting only
     * while leftTime > 0 is what ends the chain.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime > 0) {
                tvSendCode.setText(leftTime + getString(R.string.send_re));
                leftTime--;
                handler.postDelayed(this, 1000);
            } else {
                leftTime = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText(getString(R.string.send_code));
            }
        }
    };

    /**
     * The order is: phone present, phone 11 characters, code present, password present, both
     * passwords equal, StringUtils.isLetterDigit passes, invitation code present. Every input is
     * trimmed first, so "abc1 " and "abc1" count as equal.
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        String pwdAgain = etRePwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String vite = etVite.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account));
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account2));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(getString(R.string.input_code));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_pwd));
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.showShortToast(getString(R.string.pwd_no));
            return;
        }
        if (!StringUtils.isLetterDigit(pwd)) {
            ToastUtil.showShortToast(getString(R.string.pwd_vaid));
            return;
        }
        if (StringUtils.isEmpty(vite)) {
            ToastUtil.showShortToast(getString(R.string.input_invit));
            return;
        }
        ((LoginDao) createRequestData).register(this, phone,
                Utils.md5(pwd + "PASSWORD_SALT_PLACEHOLDER"), code,vite, new RxNetCallback<Object>() {
                    // On success the mobile saved to AppUserData is read from etPhone again
                    // without trim, and the screen closes. On error the form stays filled.
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showShortToast(getString(R.string.register_success));
                        AppUserData.getInstance().setMobile(etPhone.getText().toString());
                        finish();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtil.showShortToast(ex.getMessage());
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so runnable neither reposts nor writes to tvSendCode after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }
}
