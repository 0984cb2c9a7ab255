/*
 * Shows a paged list of transfer records of one type, the int transferType from the arguments,
 * which is passed both to the MainDao request and to the adapter. Records live in mDataList,
 * handed to the adapter once and then changed in place before notifyDataSetChanged. The first
 * load, refresh and becoming visible all restart at page 1 and replace the list; load-more appends
 * the next page, and completeRefresh ends whichever animation matches the request.
 */
package com.meldatra.vcoin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.adapter.mine.MyTransferRecordAdapter;
import com.meldatra.vcoin.bean.TransferBean;
import com.meldatra.vcoin.bean.TransferDaoBean;
import com.meldatra.vcoin.net.main.MainDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TransferFra extends RvBaseFragment {

    /**
     * Shared with MyTransferRecordAdapter; it is cleared and refilled here, never replaced.
     */
    private List<TransferBean> mDataList = new ArrayList<>();
    /**
     * One-based page cursor; load-more increments it before requesting and rolls it back on
     * failure.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.smart_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private int orderType;
    @BindView(R.id.null_data)
    LinearLayout null_data;

    private MyTransferRecordAdapter mAdapter;


    @Override
    public int setLayoutResID() {
        return R.layout.fragment_transfer_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderType = getArguments().getInt("transferType");
        getDatas(true);
        initRecyclerView();
    }

    /**
     * Becoming visible reloads from page 1 and clears the no-more-data state, so load-more works
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageIndex = 1;
            smartRefreshLayout.setNoMoreData(false);
            getDatas(true);
        }
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            // Clears an earlier no-more-data state so load-more is enabled again after the
            // refresh.
            smartRefreshLayout.setNoMoreData(false);
            getDatas(true);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getDatas(false);
        });
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    //按 orderType 获取划转记录
    private void getDatas(boolean isRefresh) {

        ((MainDao) createRequestData).HHTCPCT_transfer_list(mActivity, pageSize, pageIndex, orderType, new RxNetCallback<TransferDaoBean>() {
            @Override
            public void onSuccess(TransferDaoBean model) {
                // The layout is null once the view bindings are cleared, so a reply arriving after
                // that is dropped.
                if (smartRefreshLayout == null) return;
                if (model != null) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    // Load-more ends when the current page reaches the total: with totalPage 3,
                    // page 3 stops it, and a totalPage of 0 stops it on page 1.
                    if (pageIndex >= model.getTotalPage()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mDataList.addAll(model.getList());
                    mAdapter.notifyDataSetChanged();

                    // The empty view is chosen from the accumulated list, not from this page
                    // alone.
                    if (mDataList.size() <= 0) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                // Only a failed load-more steps the cursor back, so the next attempt requests the
                // same page; a failed refresh keeps the current list.
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String errCode, String error) {
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }
        });
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyTransferRecordAdapter(mDataList, orderType, mActivity);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Ends only the animation started by this kind of request, and does nothing once the views are
     * unbound.
     */
    private void completeRefresh(boolean isRefresh) {
        if (smartRefreshLayout == null) return;
        if (isRefresh)
            smartRefreshLayout.finishRefresh();
        else
            smartRefreshLayout.finishLoadMore();
    }
}
