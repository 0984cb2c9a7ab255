/*
 * Stateless static helpers; each method works only on its arguments and the Android services they
 * reach.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers: unit conversion, md5, focus and view ids.
 */
public class Utils {

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, int px) {
        // Same rounding the other way: 28 px at density 2.75 is about 10.18, giving 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Lower-case hex md5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to the full 32
            // hex digits of the 16-byte digest.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Focuses the field, puts the cursor at its end and opens the keyboard. */
    public static void setEditTextFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, and the null check covers a
            // missing input method service.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
