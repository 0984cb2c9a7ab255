/*
 * Presents the given QuickenTicket list in a full-screen popup and hands the chosen ticket to an
 * OnPopChoseListener. onLayout inflates quicken_pop and creates an inner PopupWindow, which is the
 * one actually shown. It fills that window's RecyclerView with a QuickenListAdapter and shows it
 * at the bottom. A tap on a row's pay area, or any touch on the root view, dismisses it.
 */
package com.meldatra.vcoin.activity.v1.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.v1.adpater.QuickenListAdapter;
import com.meldatra.vcoin.bean.v1.QuickenTicket;

import java.util.List;

public class QuickenPop extends PopupWindow {
    List<QuickenTicket> dates;
    Context mContent;
    RecyclerView recyclerView;
    OnPopChoseListener onPopChoseListener;
    private PopupWindow popupWindow;

    public void setOnPopChoseListener(OnPopChoseListener onPopChoseListener) {
        this.onPopChoseListener = onPopChoseListener;
    }

    public QuickenPop(Context content, List<QuickenTicket> dates) {
        this.dates = dates;
        this.mContent = content;
    }


    public void onLayout() {
        View view = LayoutInflater.from(mContent).inflate(R.layout.quicken_pop,
                null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        recyclerView = view.findViewById(R.id.rv_quicken_recycleList);
        // Any touch reaching the root view dismisses the popup; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener((v, event) -> {
                popupWindow.dismiss();
                return false;
        });
        initRecyclerView();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        // The adapter keeps this same list object, not a copy.
        QuickenListAdapter adapter = new QuickenListAdapter(mContent, dates);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, bean) -> {
            // The listener is optional; the popup is dismissed after a choice either way.
            if (onPopChoseListener != null) {
                onPopChoseListener.OnPopChose(bean);
            }
            popupWindow.dismiss();
        });
    }

    public interface OnPopChoseListener {
        void OnPopChose(QuickenTicket quickenTicket);
    }

}
