/*
 * Formats input through a mobile-number AddSpaceTextWatcher. After every text change it tells an
 * optional listener the digits with spaces removed, and whether there are exactly eleven.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.meldatra.vcoin.widget.AddSpaceTextWatcher;

/**
 * Mobile number field shown as "138 0013 8000". After each change the listener gets the digits
 * without spaces and whether there are eleven of them.
 */
public class PhoneEditText extends AppCompatEditText {
    private OnPhoneEditTextChangeListener mListener;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        new AddSpaceTextWatcher(this, 13) {
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher's own handling runs first; the listener then reads the field's
                // current text rather than s.
                super.afterTextChanged(s);
                if (mListener != null) {
                    // Null text counts as empty. For example, "138 0013 8" gives "13800138", which
                    // is eight digits, so isEleven is false.
                    String phone = getText() == null ? "" : getText().toString().replace(" ", "");
                    mListener.onTextChange(phone, phone.length() == 11);
                }
            }
        }.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    public void setOnPhoneEditTextChangeListener(OnPhoneEditTextChangeListener listener) {
        mListener = listener;
    }

    public interface OnPhoneEditTextChangeListener {
        void onTextChange(String text, boolean isEleven);
    }
}
