/*
 * Runs a token transfer request screen. On start it loads the user's token assets into token. The
 * code button sends an SMS code to the safety phone and starts a 60-second countdown on the
 * handler. The commit button validates the form and then opens either a prompt to set a pay
 * password or the pay-password dialog. The pay dialog's callback submits the transfer and, on
 * success, empties the form. flag, true from initData until onDestroy, keeps countdown ticks from
 * running after the activity is destroyed.
 */
package com.meldatra.vcoin.activity.v1;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.mine.UpdatePayPwdActivity;
import com.meldatra.vcoin.activity.v1.dialog.MeldaTraPayDialog;
import com.meldatra.vcoin.bean.v1.LinLiToken;
import com.meldatra.vcoin.dialog.HhtConfrimDialog;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.ImitateEnumType;

import java.math.BigDecimal;
import java.util.List;

/*
 * - 转让申请
 * */
public class GiveActivity extends RvBaseActivity implements HhtConfrimDialog.DialogButtonClickListener, MeldaTraPayDialog.DialogButtonClickListener {


    @BindView(R.id.give_act_titleBar)
    TitleBarView giveActTitleBar;
    @BindView(R.id.tv_give_tag)
    TextView tvGiveTag;
    @BindView(R.id.iv_give_phone)
    ImageView ivGivePhone;
    @BindView(R.id.et_give_phone)
    EditText etGivePhone;
    @BindView(R.id.rl_give_phone)
    RelativeLayout rlGivePhone;
    @BindView(R.id.iv_give_amount)
    ImageView ivGiveAmount;
    @BindView(R.id.et_give_amount)
    EditText etGiveAmount;
    @BindView(R.id.rl_give_amount)
    RelativeLayout rlGiveAmount;
    @BindView(R.id.tv_safe_tag)
    TextView tvSafeTag;
    @BindView(R.id.iv_safe_phone)
    ImageView ivSafePhone;
    @BindView(R.id.et_safe_phone)
    EditText etSafePhone;
    @BindView(R.id.rl_safe_phone)
    RelativeLayout rlSafePhone;
    @BindView(R.id.iv_re_code)
    ImageView ivReCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.rl_safe_sms)
    RelativeLayout rlSafeSms;
    @BindView(R.id.btn_give_commit)
    Button btnGiveCommit;
    @BindView(R.id.tv_set_pay_password)
    TextView tvSetPayPassword;
    @BindView(R.id.tv_give_record)
    TextView tvGiveRecord;
    /**
     * Only getSms uses this DAO, for the SMS code request.
     */
    private LoginDao loginDao = new LoginDao();
    /**
     * Used for the asset query. submitTransactionOrder instead gets a fresh QILINDao from
     * onCreateRequestData.
     */
    private QILINDao qilinDao = new QILINDao();
    /**
     * Stays null until getMeldatraAssert succeeds with a non-null result. Commit is refused while
     * it is null.
     */
    private LinLiToken token = null;
    /**
     * Created while the activity is constructed on the main thread, so countdown ticks run on the
     * UI thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the SMS countdown. stopCountdown resets it to 60.
     */
    private int leftTime = 60;
    /**
     * When false, a queued countdown tick returns without updating the label or rescheduling
     * itself.
     */
    private Boolean flag = false;

    /**
     * Kept in fields so the network callbacks in submitTransactionOrder can dismiss whichever
     * dialog was shown.
     */
    private MeldaTraPayDialog dlg;
    private HhtConfrimDialog dlg1;

    @Override
    public void initData(Bundle savedInstanceState) {
        flag = true;
        getMeldatraAssert();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so a tick still queued on the handler stops the chain
        // instead of touching released views.
        flag = false;
        super.onDestroy();
    }

    @Override
    public void initListener() {
        tvGiveRecord.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(GiveRecordActivity.class);
            }
        });
        tvSetPayPassword.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(UpdatePayPwdActivity.class);
            }
        });

        tvCheckCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The safety phone must be non-empty and exactly 11 characters long. Only the
                // length is checked.
                String phone = etSafePhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(getString(R.string.input_safe_phone));
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showShortToast(getString(R.string.input_hint_account2));
                    return;
                }
                // Disabling the button blocks a second request until stopCountdown enables it
                // again. The countdown starts before the request is sent, and getSms stops it
                // again on error or failure.
                tvCheckCode.setEnabled(false);
                //开始倒计时
                handler.post(runnable);

                getSms(phone);
            }
        });

        btnGiveCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Checks run in this order: amount, assets loaded, balance, recipient account,
                // safety phone, both numbers 11 characters, then SMS code. The first check that
                // fails shows a toast and stops.
                String phone = etSafePhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String account = etGivePhone.getText().toString().trim();
                String amount = etGiveAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast(getString(R.string.input_give_amount));
                    return;
                }
                if (token == null) {
                    ToastUtil.showShortToast(getString(R.string.token_amount_error));
                    return;
                } else {
                    // compareTo returns -1 when assets are below the amount. With assets of 10 and
                    // an amount of 12.5 the toast shows. An amount of exactly 10 passes.
                    if (token.getTokenAssets().compareTo(new BigDecimal(amount)) == -1) {
                        ToastUtil.showShortToast(getString(R.string.token_not_enough));
                        return;
                    }
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showShortToast(getString(R.string.input_give_account));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(getString(R.string.input_safe_phone));
                    return;
                }

                if (phone.length() != 11 || account.length() != 11) {
                    ToastUtil.showShortToast(getString(R.string.input_hint_account2));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(getString(R.string.input_code));
                    return;
                }

                // With no pay password set, the prompt with request code 1 opens, and its OK
                // button leads to UpdatePayPwdActivity through onConfirmDialogButtonClick.
                // Otherwise the pay dialog opens, and its result comes back through
                // onPayDialogButtonClick.
                if (!AppUserData.getInstance().getPayPassWord()) {
                    dlg1 = new HhtConfrimDialog(GiveActivity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel));
                    dlg1.showDialog(GiveActivity.this);
                } else {
                    dlg = new MeldaTraPayDialog(GiveActivity.this, 1);
                    dlg.showDialog(GiveActivity.this);
                }

            }
        });
    }

    /**
     * Returns a new QILINDao on every call, not the qilinDao field.
     */
    @Override
    public QILINDao onCreateRequestData() {
        return new QILINDao();
    }

    /*
     * - 查询当前资产
     * */
    public void getMeldatraAssert() {

        // Errors and failures are ignored, and so is a null result. In each of these cases token
        // keeps its previous value, which may still be null.
        qilinDao.mine_get_user_assert(this, new RxNetCallback<LinLiToken>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String message) {

            }

            @Override
            public void onSuccess(LinLiToken linLiToken) {
                if (linLiToken != null) {
                    token = linLiToken;
                }
            }
        });

    }

    /*
     * - 转账提交订单
     * */
    public void submitTransactionOrder(String account, Double tokenNumber, String code, String pwd) {
        // Every outcome dismisses the pay dialog if one exists. Only an error shows a toast. Only
        // success also dismisses the set-password prompt and empties the code, amount, account and
        // safety-phone inputs.
        onCreateRequestData().tokenTransferCommit(this, account, tokenNumber, code, pwd, 0, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onError(ApiException e) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String message) {
                if (dlg != null) {
                    dlg.dismiss();
                }
            }

            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                if (dlg1 != null) {
                    dlg1.dismiss();
                }
                etCode.setText("");
                etGiveAmount.setText("");
                etGivePhone.setText("");
                etSafePhone.setText("");
                ToastUtil.showShortToast("转出申请已提交，等待客服确认");
            }
        });
    }


    /**
     * Each tick shows the remaining seconds followed by the send_re text, lowers the count and
     * posts itself again one second later. Starting at 60, the label counts 60 down to 1 over
     * about a minute, and the tick that finds 0 calls stopCountdown.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (flag) {
                if (leftTime > 0) {
                    tvCheckCode.setText(leftTime + getString(R.string.send_re));
                    --leftTime;
                    handler.postDelayed(this, 1000);
                } else {
                    stopCountdown();
                }
            }
        }
    };

    //	获取手机验证码
    public void getSms(String phone_number) {
        // On error or failure the countdown stops; an error also shows a message.
        loginDao.findMobileCode(GiveActivity.this, phone_number, ImitateEnumType.TOKE_SMS_CODE, new RxNetCallback<List<CommonNetBean>>() {
            @Override
            public void onError(ApiException e) {
                stopCountdown();
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String message) {
                stopCountdown();
            }

            // Success does nothing, so the countdown keeps running until it reaches zero.
            @Override
            public void onSuccess(List<CommonNetBean> list) {

            }
        });
    }

    /**
     * Removes any pending tick and resets the count to 60 for the next request. It then enables
     * the button again with its send_code label. It is called on timeout and when the SMS request
     * errors or fails.
     */
    private void stopCountdown() {
        handler.removeCallbacks(runnable);
        leftTime = 60;
        tvCheckCode.setEnabled(true);
        tvCheckCode.setText(getString(R.string.send_code));
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_give;
    }

    @Override
    public void onConfirmDialogButtonClick(int requestCode, boolean isBtnOkClick, String cancel, String confirm) {
        // Request code 0 with OK checks the pay password again and opens the same dialogs as
        // commit. Request code 1 with OK opens UpdatePayPwdActivity. Cancel and other codes do
        // nothing.
        if (requestCode == 0) {
            if (isBtnOkClick == true) {
                if (!AppUserData.getInstance().getPayPassWord()) {
                    dlg1 = new HhtConfrimDialog(GiveActivity.this, 1, getString(R.string.set_password_pay),
                            getString(R.string.up_set), getString(R.string.cancel));
                    dlg1.showDialog(this);
                } else {
                    dlg = new MeldaTraPayDialog(GiveActivity.this, 1);
                    dlg.showDialog(GiveActivity.this);
                }
            }
        } else if (requestCode == 1) {
            if (isBtnOkClick == true) {

                startActivity(UpdatePayPwdActivity.class);
            }
        }
    }

    @Override
    public void onPayDialogButtonClick(int requestCode, String password, boolean isBtnOkClick) {
        // The variable named phone reads etCode, so submitTransactionOrder receives the SMS code
        // as its code argument.
        String phone = etCode.getText().toString().trim();
        String account = etGivePhone.getText().toString().trim();
        String amount = etGiveAmount.getText().toString().trim();
        // Only request code 200 submits, and isBtnOkClick is not checked here. The amount is
        // parsed again at this point, so any edit made after validation is what gets sent.
        if (requestCode == 200) {
            //			转账提交申请
            submitTransactionOrder(account, Double.valueOf(amount), phone, password);
        }
    }
}
