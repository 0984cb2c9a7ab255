/*
 * Asks for a payment password and pays a list of orders using the Integration pay way, showing the
 * hht string followed by the amount passed in. Confirm checks that a password was typed, disables
 * itself, and sends the order ids and a hash of the password through OrderDao. On success the
 * dialog closes; if the response carries a non-empty sign, it opens TransferSuccessActivity with
 * the from field and reports code 200 to the listener. On failure or error the button is
 * re-enabled and the password cleared. Cancel reports the constructor's request code with false
 * and closes the dialog.
 */
package com.meldatra.vcoin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.TransferSuccessActivity;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.request.PayRequstBody;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.utils.Utils;

import java.util.List;

public class HhtPayDialog {


    private AlertDialog dlg = null;
    private TextView mConfirmBtn;
    private TextView mCancelBtn;
    private TextView tv_hht_amount;
    private EditText et_pwd;
    private View contentView;
    private Context mContext;
    private int mReqCode;
    private String hhtAmount;
    private List<Long> orderId;
    OrderDao orderDao = new OrderDao();
    /**
     * Set by the caller before paying; it is passed on as the "from" extra of the success screen.
     */
    public String from;
    public HhtPayDialog(Context context, int reqcode, List<Long> orderId,String hhtAmount) {
        mContext = context;
        mReqCode = reqcode;
        this.hhtAmount = hhtAmount;
        this.orderId = orderId;

    }

    public void showDialog(final DialogButtonClickListener listener1) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        // 清除不可获取焦点及输入法相关标志，使输入框可弹出软键盘
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_hht, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75);
        contentView.setLayoutParams(layoutParams);
        tv_hht_amount = contentView.findViewById(R.id.tv_hht_amount);
        et_pwd = contentView.findViewById(R.id.et_pwd);
        mCancelBtn = contentView.findViewById(R.id.tv_confirm_dialog_cancel);
        mConfirmBtn = contentView.findViewById(R.id.tv_confirm_dialog_ok);
        // Example: an amount of "12.5" shows as the hht label, a space, then 12.5.
        tv_hht_amount.setText(mContext.getString(R.string.hht)+" "+hhtAmount);
        mConfirmBtn.setOnClickListener(view -> {
            // An empty password shows a toast and leaves the dialog open with the button still
            // enabled.
            if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                ToastUtil.showShortToast(mContext.getString(R.string.input_pay_pwd));
                return;
            }
            // Stays disabled until the request reports back, so further taps cannot send a second
            // payment while one is pending; each callback below re-enables it.
            mConfirmBtn.setEnabled(false);
            goPay(listener1);
        });
        mCancelBtn.setOnClickListener(view -> {
            listener1.onPayDialogButtonClick(mReqCode, false);
            dlg.dismiss();
        });

    }

    private void goPay(DialogButtonClickListener listener) {

        PayRequstBody payRequstBody = new PayRequstBody();
        payRequstBody.setOrderIds(orderId);
        payRequstBody.setPayWay("Integration");
        // The trimmed password, with a fixed suffix appended, is hashed with Utils.md5, so the
        // request carries the hash instead of the typed text.
        payRequstBody.setPassword(Utils.md5(et_pwd.getText().toString().trim()+"hello, moto"));
        orderDao.orderAliPay(mContext,payRequstBody, new RxNetCallback<PayAliPayResponse>() {
            @Override
            public void onSuccess(PayAliPayResponse model) {
                // Re-enabled even though the dialog is closing.
                mConfirmBtn.setEnabled(true);
                dlg.dismiss();
                // When the response is null or its sign is empty, the dialog still closes, but no
                // screen opens and the listener is not called.
                if (model != null && !TextUtils.isEmpty(model.getSign())) {
                    model.getSign();
                    Intent intent = new Intent(mContext, TransferSuccessActivity.class);
                    intent.putExtra("from",from);
                    mContext.startActivity(intent);
                    // Reports 200 with confirmed false, whereas the cancel path reports the
                    // constructor's request code.
                    listener.onPayDialogButtonClick(200, false);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mConfirmBtn.setEnabled(true);
                // Clears the password for another attempt; this path shows no toast, unlike
                // onError.
                et_pwd.setText("");
            }

            @Override
            public void onError(ApiException exception) {
                mConfirmBtn.setEnabled(true);
                et_pwd.setText("");
                // Shows the exception's message to the user.
                ToastUtil.showShortToast(exception.getMessage());
            }
        });
    }


    public interface DialogButtonClickListener {
        void onPayDialogButtonClick(int reqCode, boolean confirmed);
    }


}
