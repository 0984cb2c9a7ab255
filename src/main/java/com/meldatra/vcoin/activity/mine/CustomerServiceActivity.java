/*
 * Opens the customer-service chat. initData sets the title and the hint text. A click on the
 * service entry sets the current user's info and then opens the chat from this activity. The
 * screen sends no requests of its own, so its request object is null.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.qiyu.UnicornManager;

/**
 * 客服中心: the online customer-service entry opens the Qiyu chat as the current user.
 * Views are bound by CustomerServiceActivity_ViewBinding.
 */
public class CustomerServiceActivity extends RvBaseActivity {
    /**
     * Not assigned in this class; initData and initListener rely on both being bound before they
     * run.
     */
    TextView tvMsg;
    RelativeLayout layoutCust;

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setCenterText("客服中心");
        tvMsg.setText("如有疑问，请咨询在线客服");
    }

    @Override
    public void initListener() {
        layoutCust.setOnClickListener(v -> {
            UnicornManager.setUnicornUserInfo();
            UnicornManager.inToUnicorn(this);
        });
    }
}
