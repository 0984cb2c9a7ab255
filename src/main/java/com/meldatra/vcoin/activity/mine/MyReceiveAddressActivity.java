/*
 * Shows the user's delivery addresses as a paged list with pull-to-refresh and load more, and lets
 * the user add, edit, delete or mark one as default. getAddressList fetches one page through
 * AddressDao and either replaces mDataList (refresh) or appends to it (load more). The adapter
 * shares that same list, so each change is followed by notifyDataSetChanged. pageIndex is shared
 * state: load more advances it before the request, and the failure callbacks roll it back. A
 * RefershAddressEvent on EventBus reloads the list. Unless the screen was opened with from "1",
 * tapping an address returns it to the caller.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.base.baseutillib.view.dialog.CustomDialog;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.MyAddressListAdapter;
import com.meldatra.vcoin.event.RefershAddressEvent;
import com.meldatra.vcoin.net.mine.AddressDao;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;
import com.meldatra.vcoin.net.order.request.OrderFindPageBody;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReceiveAddressActivity  extends RvBaseActivity {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    private MyAddressListAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll, never reassigned. Reassigning it would leave the adapter showing the old list.
     */
    List<AddressFindPageBean.BussDataBean> mDataList=new ArrayList<>();
    /**
     * Stays null unless the launching intent has a "from" extra. Only the item click handler reads
     * it, comparing it to "1".
     */
    private String from;
    /**
     * 1-based page number sent with each request. Refresh resets it to 1, and load more increments
     * it before requesting.
     */
    int pageIndex=1;
    int pageSize=10;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_receive_address;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initRecyclerView();
        // The first load is a refresh, so it starts at page 1, and the first response decides
        // whether the empty view shows.
        getAddressList(true);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The value is read only when the extra exists. A non-String value stored under "from"
        // still passes this check, but getStringExtra returns null for it.
        if(getIntent().getSerializableExtra("from")!=null){
            from= getIntent().getStringExtra("from");
        }
    }

    @OnClick({R.id.btn_add_address})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_add_address) {
            // Opens the add/edit screen with isAdd true and no address. The edit path below sends
            // isAdd false plus the selected address object.
            Bundle bundle =new Bundle();
            bundle.putBoolean("isAdd",true);
            startActivity(AddReceiveAddressActivity.class,bundle);
        }
    }

    @Override
    public AddressDao onCreateRequestData() {
        return new AddressDao();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter =new MyAddressListAdapter(mDataList,mContext);
        mAdapter.setItemViewType(1);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh goes back to page 1 and clears the no-more-data flag, so load more works
            // again after the list was exhausted earlier.
            pageIndex=1;
            smartRefreshLayout.setNoMoreData(false);
            getAddressList(true);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. If the request fails, getAddressList's failure
            // callbacks decrement it, so the next load more asks for the same page again.
            pageIndex++;
            getAddressList(false);
        });

        mAdapter.setOnBtnClickListener(new MyAddressListAdapter.OnBtnClickListener() {
            @Override
            public void onEdit(int position) {
                Bundle bundle =new Bundle();
                bundle.putBoolean("isAdd",false);
                // The cast requires the bean to implement Serializable, otherwise it throws
                // ClassCastException when the user taps edit.
                bundle.putSerializable("address", (Serializable) mDataList.get(position));
                startActivity(AddReceiveAddressActivity.class,bundle);
            }

            @Override
            public void onSetDefault(int position) {
                ((AddressDao) createRequestData).setDefaultAddress(MyReceiveAddressActivity.this, ""+mDataList.get(position).getId(), new RxNetCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // After a successful default change, the whole list reloads from page 1 so
                        // the new default shows. onFail stays silent and onError shows a toast.
                        pageIndex=1;
                        pageSize=10;
                        getAddressList(true);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onDelete(int position) {
                // In this dialog the positive button is labelled cancel and only dismisses. The
                // negative button, labelled sure, sends the delete.
                new CustomDialog.Builder(MyReceiveAddressActivity.this)
                        .setMessage(getString(R.string.sure_delete))
                        .setMessageSize(18)
                        .setPositiveButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .setNegativeButton(getString(R.string.sure), (dialog, which) -> {
                            ((AddressDao) createRequestData).deleteAddress(MyReceiveAddressActivity.this, ""+mDataList.get(position).getId(), new RxNetCallback<CommonNetBean>() {
                                @Override
                                public void onSuccess(CommonNetBean listBean) {
                                    // After a delete succeeds, the list reloads from page 1, so
                                    // positions in mDataList match the server again before the
                                    // next tap.
                                    pageIndex=1;
                                    pageSize=10;
                                    getAddressList(true);
                                }

                                @Override
                                public void onFail(String code, String msg) {

                                }

                                @Override
                                public void onError(ApiException e) {
                                    ToastUtil.showShortToast(e.getMessage());
                                }
                            });
                            // The dialog closes right after the delete request is sent, without
                            // waiting for the response. The reload comes later in onSuccess.
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
        });

        mAdapter.setOnItemClickListener((view, i) -> {
            // When from is anything but "1" (including null), a tap acts as a picker: it returns
            // the address in a "model" extra with result code 200 and finishes. With from "1",
            // taps do nothing here.
            if (!"1".equals(from)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", (Serializable) mAdapter.getmDataList().get(i));
                intent.putExtras(bundle);
                setResult(200, intent);
                finish();
            }
        });
    }
    private void completeRefresh(boolean isRefreshing) {
        // Returns quietly when the layout field is null, as it is once unbind has cleared it.
        if (smartRefreshLayout == null)
            return;
        // The flag picks which animation to stop: the pull-down refresh or the bottom load more.
        if (isRefreshing) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * 地址列表
     * @param isRefresh
     */
    final void getAddressList(boolean isRefresh){
        // The body only carries the page values. They are passed to the DAO as strings, page size
        // first and page index second.
        OrderFindPageBody findPageBody=new OrderFindPageBody();
        findPageBody.setPageIndex(pageIndex);
        findPageBody.setPageSize(pageSize);
        ((AddressDao) createRequestData).getAddressList(this, findPageBody.getPageSize()+"",findPageBody.getPageIndex()+"", new RxNetCallback<AddressFindPageBean>() {
            @Override
            public void onSuccess(AddressFindPageBean bean) {
                if(bean!=null){
                    // Old rows are cleared only once a non-null response arrives, so a failed
                    // refresh leaves the previous list on screen.
                    if(isRefresh){
                        mDataList.clear();
                    }
                    // Ends paging when the current page has reached totalPage. For example, with
                    // totalPage 3 and pageIndex 3, further load more is disabled. A response with
                    // null data leaves load more enabled.
                    if(bean.getBussData()!=null && pageIndex>=bean.getTotalPage()){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if(bean.getBussData()!=null){
                        mDataList.addAll(bean.getBussData());
                    }
                    mAdapter.notifyDataSetChanged();

                    // Switches between the null_data view and the list. This runs only when the
                    // response bean is non-null.
                    if(mDataList.size()<=0){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // Always runs, so the spinner stops even when the bean is null.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String msg) {
                // Only a failed load more rolls the page back, since a refresh has already reset
                // it to 1. For example, at page 2, load more makes it 3, and a failure returns it
                // to 2.
                if(!isRefresh){
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                // Same rollback as onFail. No message is shown to the user on this path.
                if(!isRefresh){
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }

    @Subscribe
    public void refresh(RefershAddressEvent event){
        // Runs when a RefershAddressEvent is posted on the default bus, and performs the same
        // reset as pull-to-refresh.
        pageIndex=1;
        smartRefreshLayout.setNoMoreData(false);
        getAddressList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this destroyed activity and calling refresh on
        // it.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
