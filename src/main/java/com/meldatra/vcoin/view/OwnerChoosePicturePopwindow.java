/*
 * Shows a full-screen, focusable PopupWindow on a transparent background. The lin_mask view fills
 * the area around the sheet, so a tap outside the buttons closes it. Each choice closes the popup
 * before calling the optional listener.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meldatra.vcoin.R;

/**
 * Bottom sheet asking where a picture comes from: the camera (OnPopChose(true)) or the album
 * (OnPopChose(false)). A tap on the dimmed area or on cancel closes it.
 */
public class OwnerChoosePicturePopwindow extends PopupWindow {
    private final Context context;
    private OnPopChoseListener onPopChoseListener;

    public OwnerChoosePicturePopwindow(Context context) {
        // MATCH_PARENT in both directions lets lin_mask cover the screen; focusable true lets the
        // popup take touch and key input.
        super(LayoutInflater.from(context).inflate(R.layout.owner_choose_picture_popwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> chose(true));
        view.findViewById(R.id.tv_album).setOnClickListener(v -> chose(false));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.lin_mask).setOnClickListener(v -> dismiss());
    }

    /** Shows the sheet at the bottom of the activity. */
    public void onLayout() {
        // The context given to the constructor must be an Activity, or this cast throws.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void chose(boolean fromCamera) {
        // Closed before the listener runs, so the sheet is already gone when the listener opens
        // the next screen. With no listener set, a choice only closes it.
        dismiss();
        if (onPopChoseListener != null) {
            onPopChoseListener.OnPopChose(fromCamera);
        }
    }

    public void setOnPopChoseListener(OnPopChoseListener listener) {
        this.onPopChoseListener = listener;
    }

    public interface OnPopChoseListener {
        void OnPopChose(boolean fromCamera);
    }
}
