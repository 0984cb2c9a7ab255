/*
 * Shows an image advert in a dialog that cannot be canceled with back or outside taps, sized to
 * three quarters of the screen width. Tapping the image reports request code 0 with confirmed true
 * to the listener, then closes the dialog. Tapping the close icon only closes it.
 */
package com.meldatra.vcoin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.utils.GlideManager;

public class AdOneDialog {

    private AlertDialog dlg = null;
    private ImageView image_ad,image_close;
    private View contentView;
    private Context mContext;
    private int mReqCode;
    private String image_url;

    public AdOneDialog(Context context, String image_url) {
        mContext = context;
        this.image_url = image_url;
    }


    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // 设置不能取消
        dlg.setCancelable(false);
        dlg.show();
        // 清除不可获取焦点及输入法相关标志
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The custom layout is set after show(), so it replaces the content that the AlertDialog
        // has already built.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ad_one, null);
        dlg.setContentView(contentView);
        // The view has layout params here because setContentView attached it; the width becomes
        // 75% of the screen, e.g. 1080 px gives 810 px.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width =  (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75);
        contentView.setLayoutParams(layoutParams);
        image_ad = contentView.findViewById(R.id.image_ad);
        image_close = contentView.findViewById(R.id.image_close);
        // The same image_default2 drawable is passed for both placeholder arguments; the trailing
        // 6 goes to GlideManager as is.
        GlideManager.loadUrl(image_url, image_ad, R.drawable.image_default2, R.drawable.image_default2,6);
        image_ad.setOnClickListener(new OnMultiClickListener(){
            @Override
            public void onMultiClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still open.
                listener.onDialogClick(0,true);
                dlg.dismiss();

            }
        });
        image_close.setOnClickListener(new OnMultiClickListener(){
            @Override
            public void onMultiClick(View v) {
                dlg.dismiss();


            }
        });

    }


    public interface DialogButtonClickListener {
        void onDialogClick(int reqCode, boolean confirmed);
    }


}
