/*
 * Shows a paged list of notices fetched through LoginDao with type "2", ten per page, with
 * pull-to-refresh and load-more. initData sets the title, adapter and list, then loads page 1.
 * initListener wires the refresh layout so that refresh goes back to page 1 and load-more moves to
 * the next page. Each response goes through getNoticList's callback, which replaces or appends
 * rows, stops load-more at the last page, toggles the empty view and ends the refresh or load-more
 * animation through completeRefresh.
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
import com.meldatra.vcoin.adapter.ServiceNoticeAdapter;
import com.meldatra.vcoin.bean.NoticeFindBean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ServiceNoticeAct extends RvBaseActivity {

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
    @BindView(R.id.null_data)
    LinearLayout null_data;

    /**
     * 1-based page number sent with each request. Refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private ServiceNoticeAdapter adapter;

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

        imageBack.setOnClickListener(v -> finish());
        tvTitle.setText(getString(R.string.service_notice));
        // The adapter exists before the first request, so the callback has a list to clear or
        // fill.
        adapter = new ServiceNoticeAdapter(mContext);
        recyView.setAdapter(adapter);
        recyView.setLayoutManager(new LinearLayoutManager(mContext));
        getNoticList(true);
    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 also clears the no-more-data flag, so load-more works again
                // after an earlier last page.
                pageIndex = 1;
                refreshLayout.setNoMoreData(false);
                getNoticList(true);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, and onFail and onError undo it. After a failed load
                // of page 3, the next attempt asks for page 3 again.
                pageIndex++;
                getNoticList(false);
            }
        });
    }

    /**
     * 获取通知列表数据
     */
    private void getNoticList(boolean isRefresh) {
        ((LoginDao) createRequestData).getNoticeList(this, "2", pageSize + "", pageIndex + "", new RxNetCallback<NoticeFindBean>() {

            // On a refresh the old rows are dropped before the new page is added; on load-more the
            // page is appended. A null model or null list leaves the rows as they are and only
            // ends the animation.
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
                    // Once the requested page reaches the total, load-more is turned off. With
                    // totalPage 3, loading page 3 ends paging, and a totalPage of 0 ends it on
                    // page 1.
                    if (pageIndex >= model.getTotalPage()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.list.addAll(model.getList());

                    adapter.notifyDataSetChanged();
                    // The empty placeholder replaces the list only when no rows remain after this
                    // page is applied.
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
                // Only load-more moved pageIndex forward, so only it is rolled back; a failed
                // refresh keeps page 1.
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
                // Unlike onFail, this path also shows the exception's message in a short toast.
                ToastUtil.showShortToast(e.getMessage());
                completeRefresh(isRefresh);
            }
        });
    }


    /**
     * Ends the animation that matches the request kind. refreshLayout is null once the view
     * binding is cleared, so a response that arrives after that returns without touching the view.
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
