/*
 * Shows a full-screen bottom sheet that lists after-sale reasons and reports which row the user
 * picked. onLayout inflates the layout and sets the header text from the type field. It then
 * creates and shows a separate inner PopupWindow, binds the cancel click and fills the list from
 * the constructor's list. Tapping a row passes its position to the registered listener and then
 * dismisses. Tapping cancel or touching the root view just dismisses. type must be set before
 * onLayout; the listener is read only when a row is tapped.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.adapter.AfterSaleAdapter;
import com.meldatra.vcoin.bean.AfterSaleReason;

import java.util.ArrayList;
import java.util.List;

public class AfterSalePopwindow extends PopupWindow {



    private AfterSaleAdapter mAdapter;
    XRecyclerView recyclerView;
    public Context context;
    /**
     * The window actually on screen, created anew by each onLayout call; dismissPopwindow nulls
     * it, so showing the list again needs another onLayout.
     */
    private PopupWindow popupWindow;

    /**
     * The constructor replaces this empty default with the caller's list reference, and
     * initRecyclerView builds the adapter on that same list.
     */
    public List<AfterSaleReason> mDataList=new ArrayList<>();
    TextView tvReason;
    /**
     * Typed as BankChoosePopwindow's listener interface, not the one nested here, so callers must
     * pass that type.
     */
    private BankChoosePopwindow.OnPopChoseListener onPopChoseListener;
    /**
     * Read only in onLayout: 0 selects choose_service_reason, 1 selects choose_sale_reason, and
     * any other value selects choose_goods_status. The default is 0.
     */
    public int type;


    public AfterSalePopwindow(Context context,List<AfterSaleReason>list) {
        this.context = context;
        mDataList=list;
    }


    public void onLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.after_sale_popwindow, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvReason = view.findViewById(R.id.tvReason);
        if (type == 0){
            tvReason.setText(context.getString(R.string.choose_service_reason));
        }else if (type == 1){
            tvReason.setText(context.getString(R.string.choose_sale_reason));
        }else{
            tvReason.setText(context.getString(R.string.choose_goods_status));
        }
        // MATCH_PARENT in both directions makes the root view cover the screen, which is what lets
        // the root touch listener below act as tap-outside-to-close.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The window is shown before initRecyclerView runs, so the adapter is attached to a view
        // that is already showing.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Touches that reach the root view, meaning those no child consumed, dismiss the window.
        // Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissPopwindow();
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        initRecyclerView();

    }

    private void initRecyclerView() {
       recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AfterSaleAdapter(mDataList);
        mAdapter.setItemViewType(1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes mDataList as the adapter sees it. The listener fires before the
                // dismiss, and a null listener just skips the callback.
                if (onPopChoseListener != null)
                    onPopChoseListener.OnPopChose(position);
                dismissPopwindow();
            }
        });

    }


    /**
     * Acts only while the window is showing and then drops the reference, so a second call does
     * nothing.
     */
    public void dismissPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initView(View view) {
        // Wires the tvCancel click through AfterSalePopwindow_ViewBinding, so the inflated layout
        // must contain tvCancel.
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.tvCancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvCancel){
            dismissPopwindow();
        }

    }


    public void setOnPopChoseListener(BankChoosePopwindow.OnPopChoseListener listener) {
        this.onPopChoseListener = listener;
    }


    /**
     * Sizes this outer window to the space below the anchor. For example, a 1920 px tall screen
     * with the anchor's visible bottom at 600 gives a height of 1320. It acts on this object, not
     * on the inner window that onLayout shows.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Same shape as BankChoosePopwindow.OnPopChoseListener, which is the type
     * setOnPopChoseListener accepts.
     */
    public interface OnPopChoseListener {
        void OnPopChose(int position);
    }

}
