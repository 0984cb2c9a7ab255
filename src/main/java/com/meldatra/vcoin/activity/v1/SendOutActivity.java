/*
 * Screen for transferring a token balance to another phone account. onResume loads the user's
 * balance into token and the header text. The commit button checks the inputs against that
 * balance, then opens either a prompt to set a pay password or the pay-password dialog. That
 * dialog's confirm callback reads the inputs again and submits the transfer. A separate button
 * requests an SMS code and runs a 60-second countdown on handler, and both dialog fields are kept
 * so the submit callbacks can close them.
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

public class SendOutActivity extends RvBaseActivity implements HhtConfrimDialog.DialogButtonClickListener, MeldaTraPayDialog.DialogButtonClickListener {

    @BindView(R.id.send_act_titleBar)
    TitleBarView sendActTitleBar;
    @BindView(R.id.tv_send_tag)
    TextView tvSendTag;
    @BindView(R.id.iv_send_phone)
    ImageView ivSendPhone;
    @BindView(R.id.et_send_phone)
    EditText etSendPhone;
    @BindView(R.id.rl_send_phone)
    RelativeLayout rlSendPhone;
    @BindView(R.id.iv_send_amount)
    ImageView ivSendAmount;
    @BindView(R.id.et_send_amount)
    EditText etSendAmount;
    @BindView(R.id.rl_send_amount)
    RelativeLayout rlSendAmount;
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
    @BindView(R.id.btn_send_commit)
    Button btnSendCommit;

    /**
     * Used only for the SMS code request; the balance and transfer calls go through
     * onCreateRequestData.
     */
    private LoginDao loginDao = new LoginDao();
    /**
     * Created along with the activity, so countdown ticks run on the thread that built it and can
     * update the views directly.
     */
    private Handler handler = new Handler();

    /**
     * Last balance loaded by getMeldatraAssert. It stays null until a load succeeds, and commit is
     * refused while it is null.
     */
    private LinLiToken token = null;
    /**
     * Seconds left on the SMS countdown, reset to 60 whenever the countdown stops.
     */
    private int leftTime = 60;

    @Override
    protected void onResume() {
        // Reloads the balance each time the screen comes back to the foreground, so the check at
        // commit uses a recent value.
        getMeldatraAssert();
        super.onResume();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_send_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

       btnSendCommit.setOnClickListener(new OnMultiClickListener() {
           @Override
           public void onMultiClick(View v) {
               String safePhone = etSafePhone.getText().toString().trim();
               String code = etCode.getText().toString().trim();
               String toPhone = etSendPhone.getText().toString().trim();
               String tokenNum = etSendAmount.getText().toString().trim();

               // Checks run in this order and stop at the first failure with a toast; the amount
               // is checked first because the balance comparison below parses it.
               if (TextUtils.isEmpty(tokenNum)) {
                   ToastUtil.showShortToast(getString(R.string.input_give_amount));
                   return;
               }

               if (token == null){
                   ToastUtil.showShortToast(getString(R.string.token_amount_error));
                   return;
               }
               // compareTo returns -1 only when the balance is smaller: with a balance of 10, an
               // amount of 12 is refused while 10 passes.
               if(token.getTokenAssets().compareTo(new BigDecimal(tokenNum)) == -1 ){
                 ToastUtil.showShortToast(getString(R.string.token_not_enough));
                 return;
               }
               if (TextUtils.isEmpty(toPhone)) {
                   ToastUtil.showShortToast(getString(R.string.input_give_account));
                   return;
               }
               if (TextUtils.isEmpty(safePhone)) {
                   ToastUtil.showShortToast(getString(R.string.input_safe_phone));
                   return;
               }
               // Both the safety phone and the receiving phone must be exactly 11 characters.
               if (safePhone.length() != 11 || toPhone.length() != 11) {
                   ToastUtil.showShortToast(getString(R.string.input_hint_account2));
                   return;
               }

               if (TextUtils.isEmpty(code)) {
                   ToastUtil.showShortToast(getString(R.string.input_code));
                   return;
               }


              //判断是否设置使用密码了
                if (!AppUserData.getInstance().getPayPassWord()) {
                    // Without a pay password a prompt is shown instead. The 1 passed here matches
                    // the btnIndex that onConfirmDialogButtonClick answers by opening
                    // UpdatePayPwdActivity, so no transfer is sent from this branch.
                    dlg1 = new HhtConfrimDialog(SendOutActivity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel));
                    dlg1.showDialog(SendOutActivity.this);
                } else {
                    // The pay dialog reports back through onPayDialogButtonClick, which re-reads
                    // the fields and submits.
                    dlg = new MeldaTraPayDialog(SendOutActivity.this, 1);
                    dlg.showDialog(SendOutActivity.this);
                }
           }
       });

       tvCheckCode.setOnClickListener(new OnMultiClickListener() {
           @Override
           public void onMultiClick(View v) {
               String safePhone = etSafePhone.getText().toString().trim();
               if (TextUtils.isEmpty(safePhone)) {
                   ToastUtil.showShortToast(getString(R.string.input_safe_phone));
                   return;
               }
               if (safePhone.length() != 11) {
                   ToastUtil.showShortToast(getString(R.string.input_hint_account2));
                   return;
               }
               // Disabling the button blocks further requests until stopCountdown enables it
               // again.
               tvCheckCode.setEnabled(false);
               // The countdown starts at once and is stopped if the SMS request fails.
               handler.post(runnable);
               getSms(safePhone);
           }
       });
    }

    @Override
    public QILINDao onCreateRequestData() {
        // A new QILINDao is made on every call, so the balance load and a transfer share no
        // request object.
        return new QILINDao();
    }

    /**
     * Success changes nothing. On error or failure the countdown stops; an error also shows a
     * message (a failure's message is already shown by the request).
     */
    public void getSms(String phone) {
        loginDao.findMobileCode(this, phone, ImitateEnumType.TOKE_SMS_CODE, new RxNetCallback<List<CommonNetBean>>() {
            @Override
            public void onSuccess(List<CommonNetBean> data) {

            }

            @Override
            public void onError(ApiException e) {
                stopCountdown();
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {
                stopCountdown();
         }
        });
    }

    /**
     * Shared by the countdown's last tick and the SMS error paths. It removes any pending tick,
     * resets leftTime and restores the button, so it is correct whether or not a tick is queued.
     */
    private void stopCountdown() {
        handler.removeCallbacks(runnable);
        leftTime = 60;
        tvCheckCode.setEnabled(true);
        tvCheckCode.setText(getString(R.string.send_code));
    }

    public void getMeldatraAssert() {
        // Errors and failures are ignored, so token keeps its previous value, or stays null if no
        // load has succeeded.
        onCreateRequestData().mine_get_user_assert(this, new RxNetCallback<LinLiToken>() {
            @Override
            public void onSuccess(LinLiToken data) {
                if (data != null) {
                    token = data;
                    // The X in the string resource is replaced by the balance, so with a balance
                    // of 25.5 the text shows 25.5 in its place.
                    tvSendTag.setText(getString(R.string.availiable_token).replace("X", "" + token.getTokenAssets()));
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * On success, both dialogs close and all four inputs are cleared, so old values cannot be
     * resent. On error or failure, only the pay dialog closes, an error also shows a message and
     * the inputs are kept.
     */
    public void submitTransactionOrder(String toPhone,Double amount,String smsCode,String trsfPwd) {
        onCreateRequestData().tokenTransferCommit(this, toPhone,amount,smsCode,trsfPwd, 1, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean data) {

                // Either dialog may never have been created, depending on the pay-password
                // setting, hence the null checks.
                if(dlg!=null){
                    dlg.dismiss();
                }
                if(dlg1!=null){
                     dlg1.dismiss();
                }
                etCode.setText("");
                etSendAmount.setText("");
                etSendPhone.setText("");
                etSafePhone.setText("");

                ToastUtil.showShortToast("转赠成功");
            }

            @Override
            public void onError(ApiException e) {
                if(dlg!=null){
                    dlg.dismiss();
                }
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {
                if(dlg!=null){
                    dlg.dismiss();
                }
            }
        });
    }


    /**
     * Runs once a second, showing leftTime and counting down. From 60 the button reads 60 down to
     * 1, and the run after leftTime reaches 0 stops the countdown about 60 seconds after it began.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime > 0) {
                tvCheckCode.setText(leftTime + getString(R.string.send_re));
                leftTime--;
                handler.postDelayed(this, 1000);
            } else {
                stopCountdown();
            }
        }
    };
    /**
     * Set-password prompt, kept so a successful transfer can close it.
     */
    private HhtConfrimDialog dlg1;

    @Override
    protected void onDestroy() {
        // Drops a queued tick so the countdown never touches views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onConfirmDialogButtonClick(int btnIndex, boolean isOK, String extraInfo, String data) {
        // Index 0 repeats the pay-password check made on commit. Index 1, the value this class
        // passes when it builds the set-password prompt, opens UpdatePayPwdActivity on confirm.
        if (btnIndex == 0) {
            if (isOK) {
                //判断是否设置使用密码了
                if (!AppUserData.getInstance().getPayPassWord()) {
                    dlg1 = new HhtConfrimDialog(SendOutActivity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel));
                    dlg1.showDialog(this);
                } else {
                    dlg = new MeldaTraPayDialog(SendOutActivity.this, 1);
                    dlg.showDialog(this);
                }
            }
        } else if (btnIndex == 1) {
            if (isOK) {
                startActivity(UpdatePayPwdActivity.class);
            }
        }
    }
    /**
     * Pay-password dialog, closed by every outcome of submitTransactionOrder.
     */
    private MeldaTraPayDialog dlg;
    @Override
    public void onPayDialogButtonClick(int btnCode, String payPwd, boolean isConfirmApprove) {
        // Inputs are read again here rather than carried over from the commit checks, so edits
        // made while the dialog is open are what gets sent; the safety phone is not part of the
        // request.
        String code = etCode.getText().toString().trim();
        String toPhone = etSendPhone.getText().toString().trim();
        String tokenNum = etSendAmount.getText().toString().trim();
        // Only code 200 submits; any other code does nothing here.
        if (btnCode == 200) {
            submitTransactionOrder(toPhone,Double.valueOf(tokenNum),code,payPwd);
        }
    }
}
