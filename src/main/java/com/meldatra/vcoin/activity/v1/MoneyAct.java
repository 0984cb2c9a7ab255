/*
 * Shows two balances passed in as string extras, a paged transaction history, and entry points to
 * three other screens. initData fills the labels, sets up the list with an adapter over the date
 * list and loads page 1. Load-more requests the next page, and pageNum advances only when a page
 * loads successfully, so a failed page is requested again on the next pull. The synthesis entry
 * parses the shown balance back to a double and passes it as the LINLI_AMOUNT extra, which
 * MakeTokenActivity reads with getDouble.
 */
package com.meldatra.vcoin.activity.v1;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.v1.HistoryItem;
import com.meldatra.vcoin.bean.v1.HistoryList;
import com.meldatra.vcoin.fragment.v1.compose.adapter.MoneyAdapterV;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.utils.ImitateEnumType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MoneyAct extends RvBaseActivity {
    @BindView(R.id.act_tea_titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_assert_linli_amount)
    TextView tvAssertLinliAmount;
    @BindView(R.id.tv_assert_qilin_amount)
    TextView tvAssertQilinAmount;
    @BindView(R.id.ll_money_give)
    LinearLayout llMoneyGive;
    @BindView(R.id.ll_money_out)
    LinearLayout llMoneyOut;
    @BindView(R.id.ll_money_synthesis)
    LinearLayout llMoneySynthesis;
    @BindView(R.id.act_act_recyclerview_v)
    RecyclerView recyclerViewV;
    @BindView(R.id.act_money_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private MoneyAdapterV adapterV;
    /**
     * Backing list held by the adapter. Pages are appended in load order and are not cleared here.
     */
    private List<HistoryItem> date = new ArrayList<>();
    /**
     * Number of the last page whose request succeeded. It starts at 1 and is what load-more adds
     * one to.
     */
    private int pageNum = 1;

    @Override
    public int setLayoutResID() {
        return R.layout.act_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            tvAssertLinliAmount.setText(getIntent().getExtras().getString(ImitateEnumType.LINLI_AMOUNT));
            tvAssertQilinAmount.setText(getIntent().getExtras().getString(ImitateEnumType.QILIN_AMOUNT));
        }
        initRv_V();
        getMoneyTransaction(pageNum);
    }

    @Override
    public void initListener() {
        llMoneyGive.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(GiveActivity.class);
            }
        });
        llMoneyOut.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(SendOutActivity.class);
            }
        });
        llMoneySynthesis.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (tvAssertLinliAmount.getText() != null) {
                    Bundle extras = new Bundle();
                    // The balance text is sent as a double because MakeTokenActivity reads this
                    // key with getDouble.
                    extras.putDouble(ImitateEnumType.LINLI_AMOUNT, Double.valueOf(tvAssertLinliAmount.getText().toString().trim()));
                    startActivity(MakeTokenActivity.class, extras);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(
                refreshLayout -> {
                    // Each load-more asks for the next page; the page number advances only once
                    // that page has loaded.
                    getMoneyTransaction(pageNum + 1);
                });
    }

    @Override
    public QILINDao onCreateRequestData() {
        return new QILINDao();
    }

    private void initRv_V() {
        // Creates the layout manager and adapter only once, so later calls keep the existing
        // adapter and its list.
        if (adapterV == null) {
            LinearLayoutManager l_V = new LinearLayoutManager(this);
            recyclerViewV.setLayoutManager(l_V);
            adapterV = new MoneyAdapterV(this, date);
            recyclerViewV.setAdapter(adapterV);
        }
    }

    /**
     * The parameter shadows the field. The success callback copies it into MoneyAct.this.pageNum,
     * even when the page holds no data.
     */
    public void getMoneyTransaction(int pageNum) {
        QILINDao qilinDao = onCreateRequestData();
        qilinDao.getMineTokenTransaction(this, pageNum, new RxNetCallback<HistoryList>() {
            @Override
            public void onSuccess(HistoryList data) {
                MoneyAct.this.pageNum = pageNum;
                if (data != null && data.getList() != null) {
                    // Rows are appended and the whole adapter is refreshed. A null page or list
                    // adds nothing.
                    date.addAll(data.getList());
                    adapterV.notifyDataSetChanged();
                }
                loadFinish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
                loadFinish();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                loadFinish();
            }
        });
    }

    /**
     * Called on every outcome so the load-more indicator stops and further pulls can request the
     * next page. The null check skips a layout that is not bound.
     */
    public void loadFinish() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishLoadMore();
    }
}
