/*
 * Shows how many days the user has signed in and signs in for today. initData sets the title and
 * loads the count, and the sign button calls insertSignInSign. After a successful sign-in the
 * button is locked for the rest of this screen's life, and the count is reloaded to show the new
 * total. Failed requests change nothing on screen.
 */
package com.meldatra.vcoin.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MainDao;

/**
 * 每日签到: shows how many days the user has signed in and signs in for today. The server allows
 * one sign-in a day and answers a second one with a failure message (shown as a toast).
 */
public class CheckInAct extends RvBaseActivity {

    private TextView tvSignCount;
    private TextView tvSign;

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_check_in;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setCenterText("每日签到");
        tvSignCount = findViewById(R.id.tv_sign_count);
        tvSign = findViewById(R.id.tv_sign);
        // Loads the count only after the views are bound, because the callback writes to
        // tvSignCount.
        getCount();
    }

    @Override
    public void initListener() {
        tvSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                sign();
            }
        });
    }

    private void getCount() {
        ((MainDao) createRequestData).getRepeaterCount(mContext, new RxNetCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count is shown as 0, for example "已累计签到 0 天".
                tvSignCount.setText("已累计签到 " + (count == null ? 0 : count) + " 天");
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void sign() {
        ((MainDao) createRequestData).insertSignInSign(mContext, new RxNetCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast("签到成功");
                tvSign.setText("今日已签到");
                // Disabling stops further clicks on this instance only; initData does not restore
                // this state, so the button is enabled again when the screen is reopened.
                tvSign.setEnabled(false);
                tvSign.setBackgroundColor(Color.parseColor("#CCCCCC"));
                // Reloads the count instead of adding one locally, so the total shown is the
                // server's.
                getCount();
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
