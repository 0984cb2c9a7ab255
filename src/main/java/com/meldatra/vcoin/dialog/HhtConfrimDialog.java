/*
 * Shows a two-button confirmation dialog at 80% of the screen width. Its prompt and button labels
 * come from the constructor, and the layout's own texts stay in place wherever a string is empty.
 * Either button reports the request code, the choice, and the hht and orderId fields to the
 * listener, then closes the dialog; dismiss() closes it from outside. It keeps the default cancel
 * behavior, so back or an outside tap closes it without calling the listener.
 */
package com.meldatra.vcoin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldatra.vcoin.R;

public class HhtConfrimDialog {

    private AlertDialog dlg = null;
    private TextView mPromptTxt = null;
    private TextView mCancelBtn = null;
    private TextView mConfirmBtn = null;
    private View contentView;
    private Context mContext;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    private int mReqCode;
    private String hht;
    private String orderId;
    public boolean isCenter;
    /**
     * reqcode is handed back unchanged in both button callbacks, so one listener can tell several
     * dialogs apart.
     */
    public HhtConfrimDialog(Context context, int reqcode, String msgStr, String msgOk, String msgCancel) {
        mContext = context;
        mReqCode = reqcode;
        mMsgStr = msgStr;
        mMsgOk = msgOk;
        mMsgCancel = msgCancel;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        dlg.setContentView(contentView);
        android.view.ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Example: a 1080 px wide screen gives an 864 px wide dialog.
        layoutParams.width =  (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        contentView.setLayoutParams(layoutParams);
        mPromptTxt = contentView.findViewById(R.id.tv_confirm_dialog_prompt);
        mCancelBtn = contentView.findViewById(R.id.tv_confirm_dialog_cancel);
        mConfirmBtn = contentView.findViewById(R.id.tv_confirm_dialog_ok);
        // Each text is replaced only when its string is non-empty; for example, a null msgCancel
        // keeps the layout's cancel label.
        if (!TextUtils.isEmpty(mMsgOk)){
            mConfirmBtn.setText(""+mMsgOk);
        }
        if (!TextUtils.isEmpty(mMsgCancel)){
            mCancelBtn.setText(""+mMsgCancel);
        }
        if (!TextUtils.isEmpty(mMsgStr)){
            mPromptTxt.setText(""+mMsgStr);
        }
        mConfirmBtn.setOnClickListener(view -> {
            // The callback runs before dismiss; confirmed is true here and false for the cancel
            // button.
            listener.onConfirmDialogButtonClick(mReqCode, true,hht,orderId);
            dlg.dismiss();
        });
        mCancelBtn.setOnClickListener(view -> {
            listener.onConfirmDialogButtonClick(mReqCode, false,hht,orderId);
            dlg.dismiss();
        });

    }public void dismiss(){
        // The null check makes dismiss a no-op before showDialog has built the dialog.
        if ( dlg!=null){
            dlg.dismiss();
        }

    }

    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(int reqCode, boolean confirmed,String hht,String orderId);
    }


}
