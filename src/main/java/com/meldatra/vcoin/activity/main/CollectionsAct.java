/*
 * Lists the user's favourite products page by page. pageNum and pageSize drive getCollection: a
 * refresh resets to page 1 and replaces the rows, while load-more moves to the next page and
 * appends. Each response ends the matching refresh or load-more animation, marks no more data on
 * the last page, and switches between the list and the empty view. Deleting a favourite calls
 * delCollection on the server and removes the row locally only after that succeeds.
 */
package com.meldatra.vcoin.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.CollectionAdapter;
import com.meldatra.vcoin.bean.IndexNewBean;
import com.meldatra.vcoin.net.main.MainDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收藏: the favourite products page by page, with pull-to-refresh and load-more. A row opens
 * the product; its cancel button (after the adapter's confirm dialog) removes the favourite.
 */
public class CollectionsAct extends RvBaseActivity {

    private XRecyclerView recyView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout null_data;
    private CollectionAdapter adapter;
    /**
     * 1-based; holds the page last loaded, or the page load-more is fetching.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_base_list_f5f5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyView = findViewById(R.id.recy_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        null_data = findViewById(R.id.null_data);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        adapter = new CollectionAdapter(mContext);
        recyView.setLayoutManager(new LinearLayoutManager(mContext));
        recyView.setAdapter(adapter);
        getData(true);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            // Clears an earlier no-more-data state so that load-more works again after a refresh.
            layout.setNoMoreData(false);
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Moved forward before the request; the failure callbacks step it back, so the next
            // load-more asks for the same page again.
            pageNum++;
            getData(false);
        });
        adapter.setOnItemClickListener((view, position) -> ProductDetailsAct.startAct(mContext, adapter.getModel(position).getId()));
        adapter.setOnAdapterItemViewClickLinstener((id, position) -> delCollection(id));
    }

    private void getData(boolean isRefresh) {
        ((MainDao) createRequestData).getCollection(mContext, pageNum, pageSize, new RxNetCallback<IndexNewBean>() {
            @Override
            public void onSuccess(IndexNewBean model) {
                // A null model or list leaves the rows and the empty view as they were, but the
                // animation is still ended below.
                if (model != null && model.getList() != null) {
                    if (isRefresh) {
                        adapter.setListAll(model.getList());
                    } else {
                        adapter.setListAdd(model.getList());
                    }
                    // For example, with totalPage 3 the footer stops offering more once page 3 has
                    // loaded; a totalPage of 0 counts as the last page already at page 1.
                    if (pageNum >= model.getTotalPage()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    showEmpty();
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String msg) {
                // Only load-more changed pageNum, so only load-more undoes it; a failed refresh
                // stays on page 1.
                if (!isRefresh) pageNum--;
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh) pageNum--;
                completeRefresh(isRefresh);
            }
        });
    }

    /** Removes the favourite and then its row (found by id, as positions move when rows go). */
    private void delCollection(int id) {
        ((MainDao) createRequestData).delCollection(mContext, id, new RxNetCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast(getString(R.string.txt_collection_del_ok));
                // Stops at the first row with this id, so at most one row is removed.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getList().get(i).getId() == id) {
                        adapter.getList().remove(i);
                        // Redraws the whole list, not only the removed position.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                showEmpty();
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void showEmpty() {
        // Also runs after a delete, so removing the last favourite shows the empty view.
        boolean empty = adapter.getList().isEmpty();
        null_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void completeRefresh(boolean isRefresh) {
        // Each request has to end the animation it started, or the refresh header or load-more
        // footer stays on screen.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
