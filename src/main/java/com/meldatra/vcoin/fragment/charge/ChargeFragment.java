/*
 * Shows the full list of recharge records for an optional order type, fetched in one request
 * through MainDao.recharge_query with no page number. initData reads the type, turns off
 * load-more, starts the first request and builds the list. Pull-to-refresh and each return from
 * hidden to shown fetch the list again. Every reply, good or bad, ends only the refresh indicator,
 * since load-more is disabled.
 */
package com.meldatra.vcoin.fragment.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.meldatra.vcoin.activity.mine.HHTChargeCheckActivity;
import com.meldatra.vcoin.adapter.mine.MyChargeRecordAdapter;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.net.main.MainDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeFragment extends RvBaseFragment {

    private MyChargeRecordAdapter mAdapter;
    private List<RechargeBean> mDataList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    private int pageIndex = 1;
    private int pageSize = 15;

    private Integer orderType;
    public Boolean isRef = false;


    @Override
    public int setLayoutResID() {
        return R.layout.fragment_charge_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String go_type = getArguments().getString("charge_type");

        // An empty or missing argument leaves orderType null; otherwise the string must be a
        // number, as "3" gives 3, or parseInt throws NumberFormatException.
        if (TextUtils.isEmpty(go_type)) {
            orderType = null;
        } else {
            orderType = Integer.parseInt(go_type);
        }


        // Load-more is off because recharge_query takes no page number.
        smartRefreshLayout.setEnableLoadMore(false);
        // getDate runs before initRecyclerView creates mAdapter, so the callback relies on the
        // reply arriving after initData returns.
        getDate();

        initRecyclerView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refetches every time the fragment turns from hidden to shown.
        if (!hidden) {
            getDate();
        }

    }


    private void getDate() {

        ((MainDao) createRequestData)
                .recharge_query(mActivity
                        , orderType
                        , new RxNetCallback<List<RechargeBean>>() {
                    @Override
                    public void onSuccess(List<RechargeBean> result) {
                        // Drops replies that arrive after the views were unbound.
                        if (recyclerView == null || null_data == null) {
                            return;
                        }
                        if (result != null && result.size() > 0) {
                            null_data.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            mAdapter.setData(result);
                        } else {
                            // A null or empty result shows the empty-state view; the adapter keeps
                            // its earlier rows, only hidden.
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        completeRefresh(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        completeRefresh(true);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        completeRefresh(true);
                    }
                });

    }


    @Override
    public void initListener() {
        // A tap opens the check screen with the tapped record's id as "orderid"; mAdapter must
        // already exist here.
        mAdapter.setOnItemClickListener((view, position) -> {

            Intent intent = new Intent(mActivity, HHTChargeCheckActivity.class);
            intent.putExtra("orderid", mAdapter.getModle(position).getId());
            startActivity(intent);
        });


    }


    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyChargeRecordAdapter(mActivity, mDataList);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                // Refresh reloads the full list; its indicator is closed by completeRefresh(true)
                // in the callback.
                getDate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });

    }

    /**
     * true ends the pull-to-refresh indicator, false the load-more one; every call here passes
     * true.
     */
    private void completeRefresh(boolean isRefresh) {
        if (smartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

    }


}
