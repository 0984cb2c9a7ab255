/*
 * Shows a paged list of notices fetched through LoginDao with type "1", ten per page, with
 * pull-to-refresh and load-more. initData builds the adapter and list, wires refresh and
 * load-more, and loads page 1. initListener then sets the title and the row click, which marks an
 * unread notice as read and opens the order screen its subtype points to. Responses go through
 * getNoticList's callback, which replaces or appends rows, stops paging at the last page, toggles
 * the empty view and ends the animation via completeRefresh.
 */
package com.meldatra.vcoin.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.order.AfterSaleOrderDetailActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetailActivity;
import com.meldatra.vcoin.adapter.SystemNoticeAdapter;
import com.meldatra.vcoin.bean.NoticeBean;
import com.meldatra.vcoin.bean.NoticeFindBean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SystemNoticeAct extends RvBaseActivity {


    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_view)
    XRecyclerView recyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request. Refresh sets it to 1, load-more raises it first,
     * and a failed load-more lowers it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private SystemNoticeAdapter adapter;
    @BindView(R.id.null_data)
    LinearLayout null_data;


    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_base_list_f5f5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new SystemNoticeAdapter(mContext);
        recyView.setLayoutManager(new LinearLayoutManager(mContext));
        recyView.setAdapter(adapter);

        // Refresh restarts from page 1, and its response then replaces all rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getNoticList(true);
        });

        // Raised before the request. The failure handlers undo it, so a page that failed is
        // requested again on the next load-more.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getNoticList(false);
        });
        getNoticList(true);
    }

    @Override
    public void initListener() {
        imageBack.setOnClickListener(v -> finish());
        tvTitle.setText(getString(R.string.system_notice));
        // Uses the adapter that initData creates, so initData must have run before this. A status
        // of "1" triggers the read mark, and navigation starts at once without waiting for the
        // mark to finish.
        adapter.setOnItemClickListener((view, position) -> {
            NoticeBean bean = adapter.getModel(position);

            if (bean.getStatus().equals("1")) {
                notice_mark(bean.getId(), position);
            }

            goToMove(bean);
        });
    }

    /**
     * 消息标记已读
     */
    private void notice_mark(String id, int position) {
        ((LoginDao) createRequestData).notice_mark(this, id, new RxNetCallback<String>() {

            // On success the clicked row's position is passed to adapter.setResh. Failures do
            // nothing, so the row stays as it was.
            @Override
            public void onSuccess(String model) {
                adapter.setResh(position);
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * Picks the detail screen from subType. "0" or "1" open MyOrderDetailActivity with the order
     * number as orderId, and "2" to "4" open AfterSaleOrderDetailActivity with it as saleOrderId.
     * Any other subtype opens nothing.
     */
    private void goToMove(NoticeBean bean) {
        Bundle bundle = new Bundle();
        switch (bean.getSubType()) {
            case "0":
            case "1":
                bundle.putString("orderId", bean.getOrderNo());
                startActivity(MyOrderDetailActivity.class, bundle);
                break;
            case "2":
            case "3":
            case "4":
                bundle.putString("saleOrderId", bean.getOrderNo());
                startActivity(AfterSaleOrderDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取通知列表数据
     */
    private void getNoticList(boolean isRefresh) {

        ((LoginDao) createRequestData).getNoticeList(this, "1", pageSize + "", pageIndex + "", new RxNetCallback<NoticeFindBean>() {
            // On a refresh the old rows are dropped first; on load-more the page is appended. A
            // null model or null list leaves the rows unchanged and only ends the animation.
            @Override
            public void onSuccess(NoticeFindBean model) {
                if (model == null) {
                    completeRefresh(isRefresh);
                    return;
                }
                if (model.getList() != null) {

                    if (isRefresh) {
                        adapter.list.clear();
                    }
                    // Paging stops once the requested page reaches totalPage. With totalPage 2,
                    // loading page 2 turns load-more off.
                    if (pageIndex >= model.getTotalPage()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    adapter.list.addAll(model.getList());
                    adapter.notifyDataSetChanged();
                    // The empty placeholder is shown only when no rows remain after this page is
                    // applied.
                    if (adapter.list.size() <= 0) {
                        recyView.setVisibility(View.GONE);
                        null_data.setVisibility(View.VISIBLE);
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyView.setVisibility(View.VISIBLE);
                    }
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String message) {
                // Only load-more advanced pageIndex, so only it is rolled back.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh) {
                    pageIndex--;
                }
                // This path also shows the exception's message as a short toast; onFail shows
                // nothing.
                ToastUtil.showShortToast(e.getMessage());
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * Ends the animation that matches the request kind. It returns early when refreshLayout is
     * null, as it is after unbind clears the bindings.
     */
    private void completeRefresh(boolean isRefresh) {
        if (refreshLayout == null) {
            return;
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
