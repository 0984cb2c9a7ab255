/*
 * Screen for transferring an amount to another account, confirmed by an SMS verification code.
 * initData asks MainDao for the transfer switch config and disables the submit button when
 * transfers are closed. Requesting a code uses LoginDao and, on success, starts a countdown that
 * shares handler, leftTime and runnable, with onDestroy cancelling it. Submitting validates the
 * account, code and amount locally before calling transfer, which closes the screen on success.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.InitChargeBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.main.MainDao;

import java.util.List;

/**
 * 类描述：转账页面
 */
public class TransferActivity extends RvBaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.iv_re_code)
    ImageView ivReCode;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.iv_login_pwd)
    ImageView ivLoginPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * runnable updates the views on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before the code button becomes usable again, and reset to 60 when the countdown
     * ends.
     */
    private int leftTime = 60;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run shows 60 and reposts itself every 1000 ms down to a display of 1. The
            // next run finds 0, restores 60, re-enables the button and puts back its send_code
            // label, about 60 seconds after starting.
            if (leftTime > 0) {
                tvCheckCode.setText(leftTime + getString(R.string.send_re));
                leftTime--;
                handler.postDelayed(this, 1000);
            } else {
                leftTime = 60;
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(getString(R.string.send_code));
            }
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initialization();
    }

    @Override
    public void initListener() {
        tvCheckCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A code is requested only when the trimmed account is exactly 11 characters long.
                // This makes the empty check in getCode unreachable from this path.
                if (etPhone.getText().toString().trim().length() == 11) {
                    getCode();
                } else {
                    ToastUtil.showShortToast(getString(R.string.input_transfer_account));
                }
            }
        });

        btnRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String account = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // The transfer amount is read from etPassword. The account is not trimmed here,
                // unlike in getCode.
                String amout = etPassword.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showShortToast(getString(R.string.input_transfer_account));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(getString(R.string.input_code));
                    return;
                }
                if (TextUtils.isEmpty(amout)) {
                    ToastUtil.showShortToast(getString(R.string.input_transfer_amount));
                    return;
                }
                int amount;
                try {
                    // Only whole numbers pass. "10.5", "abc" or values beyond the int range throw
                    // and show the amount tip.
                    amount = Integer.parseInt(amout);
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToast(getString(R.string.input_transfer_amount_tip));
                    return;
                }
                // Zero and negative values such as "-3" parse fine but are rejected here.
                if (amount <=0 ){
                    ToastUtil.showShortToast(getString(R.string.input_transfer_amount_tip));
                    return;
                }

                // The arguments go in transfer's parameter order: account, amount, then code.
                transfer(account,amount,code);
            }
        });
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown step so it cannot run and touch views after the activity
        // is destroyed.
        handler.removeCallbacks(runnable);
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
        // Uses a fresh LoginDao because createRequestData is a MainDao. The phone is sent trimmed,
        // along with a fixed code-type string.
        new LoginDao().findMobileCode(this, phone, "HHTMobileValidate", new RxNetCallback<List<CommonNetBean>>() {
            @Override
            public void onSuccess(List<CommonNetBean> commonNetBeans) {
                ToastUtil.showShortToast(getString(R.string.get_code_success));
                // The button is disabled before the countdown starts, so further code requests are
                // blocked until runnable re-enables it.
                tvCheckCode.setEnabled(false);
                // post runs the first step right away, so 60 appears at once rather than after a
                // second.
                handler.post(runnable);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 转账
     */
    private void transfer(String account, int amount, String transCode) {
        ((MainDao) createRequestData).transfer(mContext, account, amount, transCode, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showShortToast(getString(R.string.txt_transfer_msgok));
                // The screen closes only on success, so after an error the form stays filled in
                // for a retry.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 进行转账初始化
     */
    private void initialization() {
        ((MainDao) createRequestData).appconfig_queryTransferCircuitConfig(mContext, new RxNetCallback<InitChargeBean>() {
            @Override
            public void onSuccess(InitChargeBean initChargeBean) {
                // A circuit value of "0" disables the button and shows the turn_out_close label,
                // while any other value enables it. If the request fails, the button keeps its
                // layout state.
                if (initChargeBean.getCircuit().equals("0")) {
                    btnRegister.setText(getString(R.string.turn_out_close));
                    btnRegister.setEnabled(false);
                } else {
                    btnRegister.setEnabled(true);
                }

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }
}
