/*
 * Builds a two-button message dialog. The Builder only records the message, its size, and each
 * button's label and listener. create() turns those values into a new CustomDialog with an
 * inflated content view. Both buttons are wired through one helper: it hides a button whose label
 * is null, and otherwise passes its clicks to the listener with the dialog and the matching
 * DialogInterface button constant. The setters can be called in any order before create(), and
 * each create() call builds a new dialog from the current values.
 */
package com.base.baseutillib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.base.baseutillib.R;

/**
 * A message with two buttons: positive on the left (id tv_cancel), negative on the right. A button
 * without a label is hidden; one without a listener just dismisses.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * 0 means unset; only a positive value overrides the layout's text size.
         */
        private int messageSize;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Size in sp. */
        public Builder setMessageSize(int messageSize) {
            this.messageSize = messageSize;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Must run before setContentView below, because window features cannot be requested
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent, so the root's own layout_* attributes are not applied;
            // the dialog window sizes the view instead.
            View view = LayoutInflater.from(context).inflate(R.layout.base_custom_dialog, null);
            TextView messageView = view.findViewById(R.id.base_tv_message);
            messageView.setText(message);
            if (messageSize > 0) {
                // setTextSize(int) treats the value as sp, so 16 gives 16sp.
                messageView.setTextSize(messageSize);
            }
            button(dialog, view.findViewById(R.id.tv_cancel), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, view.findViewById(R.id.base_tv_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            return dialog;
        }

        private static void button(CustomDialog dialog, TextView button, String text, DialogInterface.OnClickListener listener, int which) {
            // Only null hides the button; an empty string still shows an empty, clickable button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                // A given listener replaces the default dismiss, so the dialog stays open unless
                // the listener dismisses it itself.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
