/*
 * Shows a full-screen bottom sheet listing bank entries and reports the tapped row's position to a
 * listener. onLayout inflates the layout, creates and shows an inner PopupWindow, and binds the
 * base library's cancel view. It then attaches a BankPopListAdapter over the list given to the
 * constructor. Tapping a row, tapping cancel or touching the root view each close the sheet, and
 * only a row tap calls the listener. The nested OnPopChoseListener defined here is also the
 * listener type used by the after-sale and pay-type popups.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.adapter.BankPopListAdapter;
import com.meldatra.vcoin.bean.BankFindPageBean;

import java.util.ArrayList;
import java.util.List;

public class BankChoosePopwindow extends PopupWindow {



    private BankPopListAdapter mAdapter;
    XRecyclerView recyclerView;
    public Context context;
    /**
     * Holds the inner window that is actually displayed; it is null before onLayout and after
     * dismissPopwindow.
     */
    private PopupWindow popupWindow;

    /**
     * Replaced by the constructor's list reference, which the adapter then shares.
     */
    public List<BankFindPageBean.BussDataBean> mDataList=new ArrayList<>();
    /**
     * Read when a row is tapped, so it may be set before or after onLayout.
     */
    private OnPopChoseListener onPopChoseListener;


    public BankChoosePopwindow(Context context, List<BankFindPageBean.BussDataBean>list) {
        this.context = context;
        mDataList=list;
    }


    public void onLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.bank_choose_popwindow, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Covers the whole screen so the root view receives touches outside the list rows.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The window is shown before the list adapter exists; initRecyclerView at the end of
        // onLayout attaches it.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Any touch the children do not consume dismisses the window; false leaves the event
        // unconsumed.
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
       recyclerView.setLayoutManager(new LinearLayoutManager(context) );
        mAdapter = new BankPopListAdapter(mDataList);
        mAdapter.setItemViewType(1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Reports the row before dismissing, and a missing listener is skipped.
                if (onPopChoseListener!=null)
                    onPopChoseListener.OnPopChose(position);
                dismissPopwindow();
            }
        });

    }

    /**
     * 改变屏幕透明度
     *
     * @param bgAlpha ：要改变的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Requires an Activity context, because the cast throws ClassCastException otherwise. For
        // example, 0.5f makes the whole activity window half transparent and 1f restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * A call when nothing is showing does nothing, and the reference is cleared after dismissing.
     */
    public void dismissPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initView(View view) {
        // Uses BankChoosePopwindow_ViewBinding to hook up tv_cancel, which must exist in the
        // inflated layout.
        ButterKnife.bind(this, view);

    }

    /**
     * The cancel id comes from the base library's R class, not from this app's R.
     */
    @OnClick({com.base.baseutillib.R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == com.base.baseutillib.R.id.tv_cancel){
            dismissPopwindow();
        }

    }


    public void setOnPopChoseListener(OnPopChoseListener listener) {
        this.onPopChoseListener = listener;
    }


    /**
     * Sets this outer window's height to the screen height minus the anchor's visible bottom edge.
     * For example, 2000 - 450 = 1550 px.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public interface OnPopChoseListener {
        void OnPopChose(int position);
    }

}
