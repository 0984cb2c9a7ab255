/*
 * Lets the signed-in user set or change a payment password after confirming an SMS code sent to
 * their stored mobile number. getCode asks LoginDao for a code and, on success, starts a countdown
 * Runnable on the Handler that locks the send button for about a minute. resetPassword checks the
 * inputs in a fixed order and sends the phone, password and code in a RegisterBody. On success it
 * records that a payment password exists and closes the screen. The two eye icons switch their
 * password fields between hidden and plain text.
 */
package com.meldatra.vcoin.activity.mine;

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

public class UpdatePayPwdActivity extends RvBaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;//标题导航

    @BindView(R.id.etPhone)
    EditText etPhone;  //手机号
    @BindView(R.id.etCode)
    EditText etCode;   //验证码
    @BindView(R.id.etPassword)
    EditText etPassword;//密码
    @BindView(R.id.etRePwd)
    EditText etRePwd; //密码确认
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;//获取验证

    @BindView(R.id.iv_eye)
    ImageView ivEye;

    @BindView(R.id.iv_reeye)
    ImageView ivReeye;


    /**
     * Shared by getCode, the countdown Runnable and onDestroy. leftTime counts the seconds still
     * to show and is reset to 60 when the countdown ends.
     */
    private Handler handler = new Handler();
    private int leftTime = 60;
    private boolean isChecked;
    private boolean isCheckedPwd;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_update_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty value from getPassWord selects the set title, and any other value selects the
        // update title.
        if (TextUtils.isEmpty(AppUserData.getInstance().getPassWord())) {
            titleBar.setCenterText(getString(R.string.set_pay_pwd));
        }else{
            titleBar.setCenterText(getString(R.string.update_pay_pwd));
        }

        etPhone.setText(AppUserData.getInstance().getMobile());
        // The phone comes from the user's account and cannot be edited, so codes go to that
        // number.
        etPhone.setEnabled(false);
        etPhone.setFocusable(false);
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.btn_register, R.id.tvSendCode, R.id.iv_eye, R.id.iv_reeye})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_register: {
                resetPassword();
                break;
            }

            case R.id.tvSendCode: {
                getCode();
                break;
            }
            case R.id.iv_eye: {
                pwdEye();
                break;
            }
            case R.id.iv_reeye: {
                pwdEyePwd();
                break;
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account));
            return;
        }
        ((LoginDao) createRequestData).findMobileCode(this, phone, "UpdatePayPassword", new RxNetCallback<List<CommonNetBean>>() {
            @Override
            public void onSuccess(List<CommonNetBean> commonNetBeans) {
                ToastUtil.showShortToast(getString(R.string.get_code_success));
                // The button stays disabled until the countdown ends; the first tick runs at once.
                tvSendCode.setEnabled(false);
                handler.post(runnable);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            // onFail shows nothing, so the user gets no message and the button stays enabled.
            @Override
            public void onFail(String message, String code) {
            }
        });
    }

    /**
     * 设置支付密码
     */
    private void resetPassword() {
        // Values are trimmed, so spaces at either end are not part of the password that is sent.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String rePassword = etRePwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // The checks run in this order, and the first failure shows its toast and stops: phone,
        // code, both passwords present, passwords equal, length at least 6, then the two
        // StringUtils rules, which share one message. For example, abc12 typed twice passes the
        // equality check but stops at the length check.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(getString(R.string.input_code));
            return;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
            ToastUtil.showShortToast(getString(R.string.input_pay_pwd));
            return;
        }
        if (!password.equals(rePassword)) {
            ToastUtil.showShortToast(getString(R.string.pwd_no));
            return;
        }

        if (password.length() < 6) {
            ToastUtil.showShortToast(getString(R.string.pwd_vaid1));
            return;
        }

        if (!StringUtils.isPwd(password)) {
            ToastUtil.showShortToast(getString(R.string.register_msg2));
            return;
        }

        if (!StringUtils.isPwd2(password)) {
            ToastUtil.showShortToast(getString(R.string.register_msg2));
            return;
        }
        RegisterBody registerBody = new RegisterBody();
        registerBody.setMobile(phone);
        registerBody.setPassword(password);
        registerBody.setCaptcha(code);
        ((LoginDao) createRequestData).resetPayPassword(mContext, registerBody, new RxNetCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast(getString(R.string.set_pay_pwd_success));
                // Marks locally that a payment password is set before leaving the screen.
                AppUserData.getInstance().setPayPassWord(true);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            // A failure with a message and code is not shown to the user, and the screen stays
            // open.
            @Override
            public void onFail(String message, String code) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so the Runnable does not touch views after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    private Runnable runnable = new Runnable() {
        // Each tick shows leftTime before decreasing it: from 60 it shows 60, 59, … 1 a second
        // apart. The tick after 1 resets leftTime, re-enables the button and restores its label.
        @Override
        public void run() {
            //更新按钮内容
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

    private void pwdEye() {
        // The first tap turns isChecked true, so the password is shown in plain text with the open
        // eye icon; the next tap hides it again.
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
        // Same toggle for the confirmation field, kept in its own flag so the two fields switch
        // independently.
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
