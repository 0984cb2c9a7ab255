/*
 * Shows a growth ranking through two chained requests. The user's details are fetched first, and
 * only when that succeeds is the ranking requested. The list is then rebuilt with the user's own
 * row on top, holding a masked phone number, the user's growth and rank, followed by the ranking
 * rows as returned. Failures in either request are ignored and leave the list as it was.
 */
package com.meldatra.vcoin.activity.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.TitleBarView;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.CandyAdapter;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.Candybean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.main.MainDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 糖果 (growth value) ranking: the user's own row with rank and growth first, then the users with
 * the most growth. The title bar's 明细 opens the user's growth records (CandyList).
 */
public class CandyAct extends RvBaseActivity {
    /**
     * Number of ranking rows asked of the server; the user's own row is added on top of these.
     */
    private static final int LIMIT_COUNT = 20;
    private TitleBarView titleBar;
    private CandyAdapter adapter;

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_candy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("糖果");
        titleBar.setRightText("明细");
        XRecyclerView recyView = findViewById(R.id.recy_view);
        recyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CandyAdapter(new ArrayList<>(), mContext);
        recyView.setAdapter(adapter);
        // A separate LoginDao fetches the details, because the screen's own request object is a
        // MainDao.
        new LoginDao().findDetail(mContext, new RxNetCallback<BussDataBean>() {
            @Override
            public void onSuccess(BussDataBean me) {
                if (me != null) {
                    // A null detail object stops the chain, so the list stays empty.
                    getRanking(me);
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void initListener() {
        titleBar.setRightTextClickListener(v -> startActivity(CandyList.class));
    }

    private void getRanking(BussDataBean me) {
        ((MainDao) createRequestData).sso_queryByGrouthDesc(mContext, LIMIT_COUNT, new RxNetCallback<List<Candybean>>() {
            @Override
            public void onSuccess(List<Candybean> ranking) {
                List<Candybean> rows = new ArrayList<>();
                String phone = me.getPhone();
                // Masks the middle four digits: "13812345678" becomes "138" + "****" + "5678".
                // Null or shorter phone values are shown unchanged.
                if (phone != null && phone.length() >= 11) {
                    phone = phone.substring(0, 3) + "****" + phone.substring(7);
                }
                // every row carries the user's own rank
                String myRanking = ranking == null || ranking.isEmpty() ? "" : ranking.get(0).getMyRanking();
                // The rank comes from the first ranking row's myRanking; a null or empty ranking
                // leaves it as an empty string.
                rows.add(new Candybean(phone, me.getGrowth(), myRanking));
                if (ranking != null) {
                    rows.addAll(ranking);
                }
                // Replaces the adapter's rows as a whole, so the user's own row is not duplicated
                // when the ranking loads again.
                adapter.setList(rows);
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
