/*
 * Shows a paged list of records for one record type in a RecyclerView wrapped by a
 * SmartRefreshLayout. The type comes in through the constructor and the arguments, and initData
 * reads it back, builds the list and adapter, then requests page one. Pull-to-refresh resets
 * pageNum to 1 and requests again, while load-more requests the current pageNum. A non-empty
 * response clears datas on page one, appends the rows, notifies adapter2 and advances pageNum, and
 * every outcome stops both indicators.
 */
package com.meldatra.vcoin.fragment.v1.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.bean.v1.HistoryItem;
import com.meldatra.vcoin.bean.v1.HistoryList;
import com.meldatra.vcoin.fragment.v1.compose.adapter.MoneyAdapterV;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GiveListFragment extends RvBaseFragment {

    @BindView(R.id.give_recycleList)
    RecyclerView      giveRecycleList;
    @BindView(R.id.give_smart)
    SmartRefreshLayout      giveSmart;

    /**
     * onSuccess clears and appends to this list in place and never replaces it with a new list.
     */
    List<HistoryItem> datas;
    MoneyAdapterV     adapter2;
    /**
     * Stays -1 unless the constructor sets it; the arguments keep it when the system recreates the
     * fragment. It is sent unchanged as the type argument of every record request.
     */
    public int TYPE = -1;

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_give;
    }

    public GiveListFragment() {
    }

    /**
     * Putting type into the arguments lets initData read it back even when the fragment was
     * created through the empty constructor.
     */
    public GiveListFragment(int type) {
        this.TYPE = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments to have been set; if they exist but hold no "type" key, getInt
        // returns 0 rather than -1.
        TYPE = getArguments().getInt("type");
        // The list and adapter are built before the first request because the response callbacks
        // write into datas and adapter2.
        initList();
        getTransferRecord();
    }

    public void initList() {
        datas = new ArrayList<>();
        adapter2 = new MoneyAdapterV(getContext(), datas);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        giveRecycleList.setLayoutManager(linearLayoutManager);
        giveRecycleList.setAdapter(adapter2);
    }

    @Override
    public void initListener() {
        giveSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back at 1, the next non-empty response clears datas before adding, so a refresh
                // replaces the rows instead of appending to them.
                pageNum = 1;
                getTransferRecord();
            }
        });
        // Load-more reuses pageNum as the last non-empty response left it: after pages 1 and 2
        // have loaded, pageNum is 3.
        giveSmart.setOnLoadMoreListener(refreshLayout -> {
            getTransferRecord();
        });
    }

    @Override
    public QILINDao onCreateRequestData() {
        // A new QILINDao is built on every call, so each request gets its own instance.
        return new QILINDao();
    }

    /**
     * Stops both indicators whichever one started the request; the null check covers a response
     * arriving after unbind has cleared giveSmart.
     */
    public void finishRefresh() {
        if (giveSmart != null) {
            giveSmart.finishRefresh();
            giveSmart.finishLoadMore();
        }
    }

    /**
     * Next page to request; it only moves forward on a non-empty response, so an empty or failed
     * page is asked for again on the next load-more.
     */
    private Integer pageNum = 1;

    public void getTransferRecord() {
        onCreateRequestData().tokenTransferRecord(getContext(), pageNum, TYPE,
                new RxNetCallback<HistoryList>() {
                    @Override
                    public void onSuccess(HistoryList responeBean) {
                        // A null or empty list leaves datas and pageNum untouched, so a refresh
                        // that returns nothing keeps the old rows on screen.
                        if (responeBean != null && responeBean.getList() != null && responeBean.getList().size() > 0) {
                            // first page replaces whatever is shown
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            datas.addAll(responeBean.getList());
                            adapter2.notifyDataSetChanged();
                            pageNum++;
                        }
                        finishRefresh();
                    }
                    @Override
                    public void onError(ApiException e) {
                        finishRefresh();
                    }
                    @Override
                    public void onFail(String code, String msg) {
                        finishRefresh();
                    }
                });
    }

    /**
     * Position 0 gets the first label and every other position the second.
     */
    public String getTitle(int position) {
        if (position == 0) return "赠予记录";
        else return "接收记录";
    }
}
