/*
 * Shows the user's after-sale records as a paged list with pull-to-refresh and load-more.
 * initViews sets up the list and fetches page 1. A pull, or a RefershAddressEvent posted on
 * EventBus, resets pageIndex to 1 and replaces the rows, while load-more advances pageIndex and
 * appends. Each reply goes through afterSaleList, which fills the shared mDataList, switches
 * between the list and the empty view, and stops the spinner; a failed load-more rolls pageIndex
 * back. Tapping a row opens AfterSaleOrderDetailActivity with that row's id.
 */
package com.meldatra.vcoin.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.mine.AfterSaleListAdapter;
import com.meldatra.vcoin.event.RefershAddressEvent;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.request.OrderFindPageBody;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description:
 * 售后列表
 */
public class AfterSaleListActivity extends RvBaseActivity {
    @BindView(R.id.recycleView)
    XRecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.null_data)
    LinearLayout null_data;

    private AfterSaleListAdapter mAdapter;
    /**
     * Handed to the adapter and to the click handler, which looks rows up by position; the code
     * only clears and appends to this list and never replaces it, so notifyDataSetChanged shows
     * the new rows.
     */
    private List<AfterSaleFindPageBean.BussDataBean> mDataList = new ArrayList<>();
    /**
     * One-based page number sent with each request; load-more raises it before the call and a
     * failure lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;


    @Override
    public int setLayoutResID() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initRecyclerView();
        afterSaleList(true);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @OnClick({})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
        }
    }

    @Override
    public OrderDao onCreateRequestData() {
        return new OrderDao();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AfterSaleListAdapter(this, mDataList);
        mAdapter.setItemViewType(1);
        recyclerView.setAdapter(mAdapter);

        //刷新布局的监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // A short page earlier called finishLoadMoreWithNoMoreData; without clearing that
                // flag, load-more would stay off after the refresh.
                smartRefreshLayout.setNoMoreData(false);
                afterSaleList(true);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request: from page 2 it asks for page 3, and if that fails,
                // onFail or onError sets it back to 2 so the next pull asks for page 3 again.
                pageIndex++;
                afterSaleList(false);
            }
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("saleOrderId", mDataList.get(position).getId());
            startActivity(AfterSaleOrderDetailActivity.class, bundle);
        });

    }


    //结束刷新
    private void completeRefresh(boolean isRefresh) {
        // The bound views become null once bindings are cleared, and a reply may arrive after
        // that.
        if (smartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }


    //获取列表数据
    private void afterSaleList(boolean isRefresh) {

        OrderFindPageBody orderFindPageBody = new OrderFindPageBody();
        orderFindPageBody.setPageIndex(pageIndex);
        orderFindPageBody.setPageSize(pageSize);

        ((OrderDao) createRequestData).afterSaleList(this, orderFindPageBody, new RxNetCallback<AfterSaleFindPageBean>() {
            @Override
            public void onSuccess(AfterSaleFindPageBean afterSaleFindPageBean) {
                if (smartRefreshLayout == null) {
                    return;
                }
                if (afterSaleFindPageBean != null) {
                    // Old rows are cleared only once a non-null refresh reply arrives, so a failed
                    // refresh leaves the current list on screen.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    if (afterSaleFindPageBean.getBussData() != null) {
                        // A page shorter than pageSize is the last one: 7 of 10 rows stops
                        // load-more, while a last page of exactly 10 keeps it on until the next
                        // request returns 0 rows.
                        if (afterSaleFindPageBean.getBussData().size() < pageSize) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(afterSaleFindPageBean.getBussData());
                    }
                    mAdapter.notifyDataSetChanged();

                    // Checks the whole list, not just this page, so an empty load-more page never
                    // hides existing rows.
                    if (mDataList.size() <= 0) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }
                // Reached even for a null reply, so the spinner still stops.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String msg) {
                // Only a load-more advanced pageIndex, and the pageIndex > 1 check keeps it from
                // dropping below 1.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * 刷新订单
     */

    @Subscribe
    public void refresh(RefershAddressEvent event) {
        // Same reset as pull-to-refresh, so an event reloads from page 1 and re-enables load-more.
        pageIndex = 1;
        smartRefreshLayout.setNoMoreData(false);
        afterSaleList(true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding and calling this activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
