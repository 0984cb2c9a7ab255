/*
 * Shows a paged list of recharge records for the order type passed in the fragment arguments,
 * fetched through OrderDao.recharge_onLine_query. initData builds the list and its pull-to-refresh
 * and load-more listeners, then asks for the first page. Later loads come from those listeners and
 * from the fragment turning visible. pageIndex is shared state: the listeners set or raise it
 * before calling getDate, the callback reads it to replace or append rows, and failures step it
 * back. isCreate keeps visibility-driven reloads from running before initData or after onDestroy.
 */
package com.meldatra.vcoin.fragment.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.activity.mine.HHTChangeDetailsAct;
import com.meldatra.vcoin.adapter.mine.MyChargeRecordAdapter;
import com.meldatra.vcoin.bean.HHTRechargerecordBase;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.net.order.OrderDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//线上
public class Charge1_2_5Fragment extends RvBaseFragment {

    private MyChargeRecordAdapter mAdapter;
    private List<RechargeBean> mDataList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    /**
     * 1-based page number sent with each request; page 1 means the list is rebuilt rather than
     * extended.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    private Integer orderType;
    private Boolean isCreate = false;


    @Override
    public int setLayoutResID() {
        return R.layout.fragment_charge_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // Bundle.getInt yields 0 when the key is absent.
        orderType = getArguments().getInt("charge_type");
        isCreate = true;

        initRecyclerView();
        getDate();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after initData, and before onDestroy, it reloads from
        // page 1.
        if (isVisibleToUser && isCreate) {
            pageIndex = 1;
            getDate();
        }
    }

    public void getDate() {

        ((OrderDao) createRequestData).recharge_onLine_query(mActivity
                , orderType
                , pageSize
                , pageIndex
                , new RxNetCallback<HHTRechargerecordBase>() {
                    @Override
                    public void onSuccess(HHTRechargerecordBase result) {
                        // The views are nulled once unbound, so a reply that arrives after that is
                        // dropped.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        if (pageIndex == 1) {


                            if (result.getTotal()==0){

                                null_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {

                                null_data.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // Page 1 replaces whatever rows the adapter held; later pages are
                            // appended below them.
                            mAdapter.setData(result.getList());
                        } else {
                            mAdapter.addDatas(result.getList());
                        }
                        // The list ends once the pages loaded so far cover the overall total.
                        if (pageIndex * pageSize >= result.getTotal()) {
                            // With 15 per page and a total of 40, page 3 gives 45 ≥ 40 and the
                            // footer stops offering more.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        completeRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Undoes the increment made by load-more so the next attempt asks for the
                        // same page again; page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--;
                        completeRefresh();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        if (pageIndex > 1) pageIndex--;
                        completeRefresh();
                    }
                });

    }


    @Override
    public void initListener() {
        // Needs mAdapter, which only initRecyclerView creates; a tap opens the detail screen with
        // the tapped record's id as "orderid".
        mAdapter.setOnItemClickListener((view, position) -> {

            Intent intent = new Intent(mActivity, HHTChangeDetailsAct.class);
            intent.putExtra("orderid", mAdapter.getModle(position).getId());
            startActivity(intent);
        });


    }


    @Override
    public OrderDao onCreateRequestData() {
        // getDate casts createRequestData to OrderDao, so this type and that cast must agree.
        return new OrderDao();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyChargeRecordAdapter(mActivity, mDataList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSource(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state left by a finished list so load-more works again
                // after a refresh.
                smartRefreshLayout.setNoMoreData(false);
                getDate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onError and onFail take it back on
                // failure.
                pageIndex++;
                getDate();
            }
        });

    }

    private void completeRefresh() {
        if (smartRefreshLayout == null) {
            return;
        }
        // Ends both indicators because the callback does not track whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops setUserVisibleHint from starting requests once the fragment is destroyed.
        isCreate = false;

    }
}
