/*
 * A reusable error screen: a RelativeLayout that fills itself from the view_error layout and lets
 * callers set the image, the message, and the text and click action of one button. Every
 * constructor runs the same init, so the child views are ready before any setter is called. The
 * back image finishes the host activity.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.vcoin.R;

public class ErrorView extends RelativeLayout {

    private ImageView mErrorImage;

    private TextView mMessageText;

    private TextView mBtn;

    private ImageView ivBack;

    public ErrorView(Context context) {
        super(context);
        init();
    }

    /**
     * Returns the back image, so a caller can swap its click listener and replace the default
     * behaviour of finishing the activity.
     */
    public ImageView getIvBack() {
        return ivBack;
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view. That is
     * why the findViewById calls that follow search this view itself, and each setter needs this
     * step to have run first.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_error, this, true);
        mErrorImage = findViewById(R.id.iv_error);
        mMessageText = findViewById(R.id.text_message);
        mBtn = findViewById(R.id.btn);
        ivBack = findViewById(R.id.iv_fanhui);
        // The cast requires the view to be created with an Activity as its context. Any other
        // Context throws ClassCastException on the first tap.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
    }

    public void setErrorImage(int resId) {
        mErrorImage.setImageResource(resId);
    }

    public void setMessage(String message) {
        mMessageText.setText(message);
    }

    public void setBtnText(String btnText) {
        mBtn.setText(btnText);
    }

    public void setBtnClickListenner(OnClickListener onClickListener) {
        mBtn.setOnClickListener(onClickListener);
    }

}
