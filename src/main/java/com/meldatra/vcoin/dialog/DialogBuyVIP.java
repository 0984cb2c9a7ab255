/*
 * Shows a non-cancelable dialog at 75% of the screen width with the current user's avatar and an
 * optional message. Its submit button passes 200 to the item listener set through
 * setOnDialogItemClickListener and closes the dialog; the close icon only closes it. setMsgTxt
 * must be called before showDialog, because the message is read only while the dialog is built.
 */
package com.meldatra.vcoin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.listener.OnDialogItemClickListener;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.GlideManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogBuyVIP {

    private AlertDialog dlg = null;
    private TextView tvSubmit;
    private View contentView;
    private CircleImageView imageAva;
    private ImageView imageClose;
    private Context mContext;
    private int mReqCode;
    private TextView tv_msg;
    private String msgTxt;
    private OnDialogItemClickListener onDialogItemClickListener;

    public DialogBuyVIP(Context context) {
        mContext = context;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // 设置不能取消
        dlg.setCancelable(false);
        dlg.show();
        // 清除不可获取焦点及输入法相关标志
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_vip_success, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75);
        contentView.setLayoutParams(layoutParams);
        tv_msg = contentView.findViewById(R.id.tv_msg);
        tvSubmit = contentView.findViewById(R.id.tv_top_types);
        imageClose = contentView.findViewById(R.id.image_close);
        imageAva = contentView.findViewById(R.id.image_ava);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(msgTxt)) {
            tv_msg.setText(msgTxt);
        }
        // Reads the icon from the stored user bean, so a user bean must be held by AppUserData
        // before the dialog is shown; default_head is passed as the fallback image.
        GlideManager.loadAvatarUrl(AppUserData.getInstance().getUserBean().getIcon(), imageAva, R.drawable.default_head);
        tvSubmit.setOnClickListener(view -> {
            // The item listener is read at click time, so it must be set before the button is
            // pressed.
            onDialogItemClickListener.onItemClickListener(200);
            dlg.dismiss();
        });
        imageClose.setOnClickListener(view -> {
            dlg.dismiss();
        });
    }


    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    /**
     * Affects only dialogs built by later showDialog calls.
     */
    public void setMsgTxt(String msg){
        this.msgTxt = msg;
    }

    public interface DialogButtonClickListener {
        void onDialogClick(int reqCode, boolean confirmed);
    }


}
