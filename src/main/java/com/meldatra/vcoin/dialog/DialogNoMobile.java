/*
 * Shows a non-cancelable prompt with a single confirm button at 75% of the screen width. Pressing
 * the button passes 200 to the item listener set through setOnDialogItemClickListener and closes
 * the dialog. The dialog cannot be canceled and no other control closes it, so that button is the
 * only way out.
 */
package com.meldatra.vcoin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.listener.OnDialogItemClickListener;

public class DialogNoMobile {

    private AlertDialog dlg = null;
    private TextView tvSubmit;
    private View contentView;
    private Context mContext;
    private int mReqCode;

    private OnDialogItemClickListener onDialogItemClickListener;

    public DialogNoMobile(Context context) {
        mContext = context;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // 设置不能取消
        dlg.setCancelable(false);
        dlg.show();
        // 清除不可获取焦点及输入法相关标志
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialognomoilbe, null);
        dlg.setContentView(contentView);
        android.view.ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Example: a 1080 px wide screen gives an 810 px wide dialog.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75);
        contentView.setLayoutParams(layoutParams);
        tvSubmit = contentView.findViewById(R.id.tv_confirm);

        tvSubmit.setOnClickListener(view -> {
            // The listener runs before dismiss and is read at click time, so it must be set before
            // the button is pressed.
            onDialogItemClickListener.onItemClickListener(200);
            dlg.dismiss();
        });

    }


    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }


    public interface DialogButtonClickListener {
        void onDialogClick(int reqCode, boolean confirmed);
    }


}
