/*
 * Shows a paged list of InviteBean entries fetched through LoginDao, with pull-to-refresh and load
 * more. initListener wires the two gestures, and initData attaches the adapter and starts the
 * first request. getInviteList either replaces or extends mDataList, which the adapter shares.
 * pageIndex is advanced by load more and rolled back when that request fails.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.mine.MyFriendAdapter;
import com.meldatra.vcoin.bean.InviteBean;
import com.meldatra.vcoin.bean.InviteListBean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyShareFriendActivity extends RvBaseActivity {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyFriendAdapter adapter;
    /**
     * Shared with the adapter, so it is only changed in place and then notified.
     */
    private List<InviteBean> mDataList=new ArrayList<>();
    private int pageIndex=1;
    private int pageSize=10;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_share_friend;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh returns to page 1 and re-enables load more, which may have been
                // switched off by a short last page.
                pageIndex=1;
                smartRefreshLayout.setNoMoreData(false);
               getInviteList(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. The failure callbacks decrement it so the page
                // is retried next time.
                pageIndex++;
                getInviteList(false);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MyFriendAdapter(this,mDataList);
        recyclerView.setAdapter(adapter);
        // The first request is a refresh, so it clears the list and starts at page 1.
        getInviteList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({})
    public void onViewClicked(View v) {
        new Bundle();
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    /**
     * 邀请好友列表
     * @param isRefresh
     */
    private void getInviteList(boolean isRefresh){
        ((LoginDao) createRequestData).getInviteList(this, pageSize + "", pageIndex + "", new RxNetCallback<InviteListBean>() {
            @Override
            public void onSuccess(InviteListBean tInviteListBean) {
                if(tInviteListBean !=null){
                    if(isRefresh){
                        mDataList.clear();
                    }
                    // Treats a page with fewer than 10 items as the last one. For example, 7 items
                    // stop load more, while 10 keep it on. This compares against a literal 10, not
                    // pageSize, and it needs getList() to be non-null.
                    if(tInviteListBean.getList().size() < 10){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mDataList.addAll(tInviteListBean.getList());
                    adapter.notifyDataSetChanged();

                    // An empty result only hides the list. This screen has no separate empty-state
                    // view.
                    if(mDataList.size() <= 0){
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // Runs on every success, so the spinner stops even when the bean is null.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String msg) {
                // Only load more is rolled back. For example, page 3 fails and pageIndex returns
                // to 2.
                if(!isRefresh){
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                // Unlike onFail, this path shows the exception message as a toast before rolling
                // back.
                ToastUtil.showShortToast(e.getMessage());
                if(!isRefresh){
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }
    /**
     * Stops the animation that matches the request type, and does nothing once the layout field is
     * null.
     */
    private void completeRefresh(boolean isRefreshing) {
        if (smartRefreshLayout == null)
            return;
        if (isRefreshing) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
