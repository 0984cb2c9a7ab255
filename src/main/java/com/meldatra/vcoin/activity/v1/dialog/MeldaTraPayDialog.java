/*
 * Shows a payment-password dialog built from dialog_pay_hht and reports the outcome to a
 * DialogButtonClickListener. showDialog creates and shows the AlertDialog, then inflates and
 * attaches the content and wires the two buttons. Confirm passes a hash of the typed password,
 * while cancel passes null and dismisses. dismiss() does nothing before showDialog has run.
 */
package com.meldatra.vcoin.activity.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.utils.Utils;

public class MeldaTraPayDialog {
    private AlertDialog dlg = null;
    private Context mContext = null;

    private TextView mCancelBtn = null;
    private TextView mConfirmBtn = null;

    public interface DialogButtonClickListener {
        void onPayDialogButtonClick(int reqCode, String password, boolean confirmOrCancle);
    }

    private View contentView;
    private TextView tv_hht_amount;
    private EditText et_pwd;
    private int mReqCode;
    public String from;

    public MeldaTraPayDialog(Context context, int reqCode) {
        super();
        mContext = context;
        mReqCode = reqCode;
    }

    public void dismiss() {
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        // Clearing these window flags lets the EditText inside the dialog take focus and bring up
        // the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_hht, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is sized to 75% of screen width, e.g. 810 px on a 1080 px wide display.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75);
        contentView.setLayoutParams(layoutParams);
        tv_hht_amount = contentView.findViewById(R.id.tv_hht_amount);
        et_pwd = contentView.findViewById(R.id.et_pwd);
        mCancelBtn = contentView.findViewById(R.id.tv_confirm_dialog_cancel);
        mConfirmBtn = contentView.findViewById(R.id.tv_confirm_dialog_ok);

        mConfirmBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                ToastUtil.showShortToast(mContext.getString(R.string.input_pay_pwd));
                return;
            }
            // Confirm is disabled after an accepted tap and the dialog stays open, so the caller
            // decides when to dismiss it.
            mConfirmBtn.setEnabled(false);
            goPay(listener);
        });
        mCancelBtn.setOnClickListener(v -> {
            listener.onPayDialogButtonClick(mReqCode, null, false);
            dlg.dismiss();
        });
    }

    private void goPay(DialogButtonClickListener listener) {
        // The trimmed password plus a fixed suffix is hashed by Utils.md5. The listener receives
        // request code 200 rather than mReqCode, and true for confirm.
        listener.onPayDialogButtonClick(200, Utils.md5(et_pwd.getText().toString().trim() + "hello, moto"), true);
    }
}
