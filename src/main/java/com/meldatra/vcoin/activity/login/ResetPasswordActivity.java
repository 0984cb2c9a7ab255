/*
 * Password screen with two modes chosen by the "isForget" boolean extra. In forgot-password mode
 * the user types the phone; in change-password mode the phone comes from AppUserData and is
 * locked. Requesting a code checks the phone and asks LoginDao for a code with the purpose
 * "UpdatePassword" in both modes. Success disables the button and starts the one-second countdown
 * shared through handler, runnable and leftTime. Submitting validates the fields, fills a
 * RegisterBody and calls resetPassword; success stores the phone and closes the screen.
 */
package com.meldatra.vcoin.activity.login;

import android.os.Bundle;
import android.os.Handler;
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
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.request.RegisterBody;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.StringUtils;

import java.util.List;

public class ResetPasswordActivity extends RvBaseActivity {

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
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_reeye)
    ImageView ivReeye;

    /**
     * Built with no Looper argument, so it posts on the thread that creates the activity;
     * onDestroy removes runnable from this same instance.
     */
    private Handler handler = new Handler();
    /**
     * Countdown seconds; runnable sets 60 back at zero so each countdown starts full.
     */
    private int leftTime = 60;
    /**
     * True only for forgot-password mode; it stays false unless the launching intent carries the
     * extra.
     */
    private boolean isForget;
    private boolean isChecked;
    private boolean isCheckedPwd;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A boolean extra comes back boxed from getSerializableExtra, so this is non-null only
        // when the key is present. If it is missing, isForget stays false and the screen opens in
        // change-password mode.
        if(getIntent().getSerializableExtra("isForget")!=null){
            isForget = getIntent().getBooleanExtra("isForget", false);
        }
        if(isForget){
            titleBar.setCenterText(getString(R.string.forget_login_pwd));
        }else{
            titleBar.setCenterText(getString(R.string.update_login_pwd));
            // The stored mobile is shown, then made non-editable and non-focusable, so both the
            // code request and the reset use that number.
            etPhone.setText(AppUserData.getInstance().getMobile());
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * ResetPasswordActivity_ViewBinding routes these four ids here; any other id falls through
     * with no action.
     */
    @OnClick({R.id.tvSendCode, R.id.btnSubmit, R.id.iv_eye, R.id.iv_reeye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendCode:
                getCode();
                break;
            case R.id.btnSubmit:
                resetPassword();
                break;
            case R.id.iv_eye:
                pwdEye();
                break;
            case R.id.iv_reeye:
                pwdEyePwd();
                break;
        }
    }


    private void getCode() {
        // The phone must be non-empty and exactly 11 characters after trimming, with a separate
        // toast for each failure.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account));
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account2));
            return;
        }
        ((LoginDao) createRequestData).findMobileCode(this, phone, "UpdatePassword", new RxNetCallback<List<CommonNetBean>>() {
            // Only success disables tvSendCode and posts the first tick at once; errors show the
            // server message and keep the button usable.
            @Override
            public void onSuccess(List<CommonNetBean> result) {
                ToastUtil.showShortToast(getString(R.string.get_code_success));
                tvSendCode.setEnabled(false);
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
    * Each run shows leftTime and reposts itself a second later, so the label reads 60 down to 1.
    * The next run sees 0, sets 60 back and re-enables the button with its normal label.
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
     * Checks stop at the first failure in this order: phone present, phone 11 characters, code
     * present, password present, passwords equal, StringUtils.isLetterDigit passes. All inputs are
     * trimmed, so surrounding spaces do not cause a mismatch.
     */
    private void resetPassword() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        String pwdAgain = etRePwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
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
        if (TextUtils.isEmpty(pwd) && TextUtils.isEmpty(pwd)) {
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
        // The body carries the trimmed phone, password and code; no other RegisterBody field is
        // set here.
        RegisterBody body = new RegisterBody();
        body.setMobile(phone);
        body.setPassword(pwd);
        body.setCaptcha(code);
        ((LoginDao) createRequestData).resetPassword(mContext, body,new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean result) {
                ToastUtil.showShortToast(getString(R.string.reset_pwd_success));
                // phone is the trimmed local captured by this callback, so the saved mobile
                // matches the one sent.
                AppUserData.getInstance().setMobile(phone);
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
        // Cancels a pending tick so the countdown stops touching tvSendCode once the activity is
        // gone.
        handler.removeCallbacks(runnable);
    }

    /**
     * Flips isChecked: true shows etPassword as plain text with eye_open, false masks it with
     * eye_close. It starts false, so the first tap reveals the text.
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

    /**
     * Same toggle for etRePwd, using isCheckedPwd and ivReeye.
     */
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
}
