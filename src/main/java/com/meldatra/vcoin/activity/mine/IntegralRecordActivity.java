/*
 * Lists point records page by page in a pull-to-refresh RecyclerView and opens
 * IntegralRecordDetailsActivity for a tapped record. integration_list asks MainDao for page
 * pageIndex of pageSize items. A first page replaces the adapter's list or shows the empty view,
 * and any later page is appended. Refresh resets pageIndex to 1, load-more advances it, and every
 * response ends both indicators. initListener uses mAdapter, so it needs initRecyclerView to have
 * run first.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.mine.IntegralRecordAdapter;
import com.meldatra.vcoin.bean.PointBean;
import com.meldatra.vcoin.bean.PointDaoBean;
import com.meldatra.vcoin.net.main.MainDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 */
public class IntegralRecordActivity extends RvBaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private IntegralRecordAdapter mAdapter;
    /**
     * The backing list handed to the adapter when it is created.
     */
    private List<PointBean> mDataList = new ArrayList<>();
    /**
     * A 1-based page number. Page 1 decides whether the list is replaced or extended.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.null_data)
    LinearLayout null_data;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        integration_list();
        initRecyclerView();
    }

    @Override
    public void initListener() {
        // The tapped row's record goes to the details screen as the serializable extra named
        // model.
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, IntegralRecordDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", mAdapter.getModel(position));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_integral_record;
    }

    /**
     * integration_list casts createRequestData to MainDao, so the request object returned here
     * must be of that type.
     */
    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralRecordAdapter(mDataList);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1, so onSuccess replaces the list instead of
            // appending to it.
            pageIndex = 1;
            integration_list();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex is advanced before the request and goes back if the request fails.
            pageIndex++;
            integration_list();
        });
    }

    private void completeRefresh() {
        // Returns early if the response arrives after unbind has set this field to null.
        if (smartRefreshLayout == null) {
            return;
        }
        // Both indicators are finished because this helper serves refresh and load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    private void integration_list() {
        ((MainDao) createRequestData).integration_list(mContext, pageSize, pageIndex, new RxNetCallback<PointDaoBean>() {
            @Override
            public void onSuccess(PointDaoBean bean) {
                // Example: a refresh sets pageIndex to 1. A response with 7 items replaces the
                // list and hides null_data, and because 7 is below 10, load-more is then marked as
                // finished.
                if (pageIndex == 1) {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        mAdapter.setmDataList(bean.getList());
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    // Example: with pageIndex at 3, the third page is appended after the 20 rows
                    // already shown.
                    mAdapter.setmAddDataList(bean.getList());
                }
                // a short or missing page means there is nothing more to load
                if (bean.getList() == null || bean.getList().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                completeRefresh();
            }

            @Override
            public void onError(ApiException e) {
                // Failures stop the indicators and leave the list unchanged.
                if (pageIndex > 1) pageIndex--;
                completeRefresh();
            }

            @Override
            public void onFail(String code, String message) {
                // This is the same rollback as in onError. If load-more moved pageIndex from 2 to
                // 3 and the request fails, it returns to 2, so the next pull asks for page 3
                // again.
                if (pageIndex > 1) pageIndex--;
                completeRefresh();
            }
        });

    }
}
