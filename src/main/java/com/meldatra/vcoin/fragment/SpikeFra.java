/*
 * Shows one flash-sale session: a paged product list fetched through MainDao for sessionId, and a
 * countdown whose target and labels depend on the status string of the SpikeTimeBean passed in the
 * arguments. Pull-to-refresh and load-more both go through getData, with pageNum as the shared
 * cursor that failed loads roll back. The adapter's item callback requires login, confirms in a
 * dialog and then calls home_prompting for the session, which reloads page 1 on success. When the
 * countdown ends it reports this fragment's position to the hosting SpikeAct; the timer is stopped
 * on hide and destroy and rebuilt when shown again.
 */
package com.meldatra.vcoin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.TimeUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.activity.main.SpikeAct;
import com.meldatra.vcoin.adapter.SpikeAdapter;
import com.meldatra.vcoin.bean.SpikeBean;
import com.meldatra.vcoin.bean.SpikeTimeBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.utils.AppUserData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SpikeFra extends RvBaseFragment {

    /**
     * Session whose products and reminder requests are fetched; read from the arguments in
     * initData.
     */
    long sessionId;
    @BindView(R.id.recyView)
    XRecyclerView recyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page size sent with each request; getData compares result sizes with the literal 10, so the
     * two must change together.
     */
    private int pageSize = 10;
    /**
     * One-based page cursor: reset to 1 on refresh, incremented before load-more, and decremented
     * again when a later page fails.
     */
    private int pageNum = 1;
    private SpikeAdapter adapter;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * At most one countdown runs at a time, because setTime cancels the previous timer before
     * replacing it.
     */
    private TimeCount timeCount;
    /**
     * Index of this fragment's session, reported back through SpikeAct.updateStatus when the
     * countdown finishes.
     */
    private int position = 0;
    private SpikeTimeBean spikeTimeBean;
    /**
     * Host activity, captured in onAttach and used only by the countdown's onFinish.
     */
    private SpikeAct baseAct;
    @BindView(R.id.tv_time_txt)
    TextView tv_time_txt;
    @BindView(R.id.tv_time_txt2)
    TextView tv_time_txt2;
    @BindView(R.id.null_data)
    LinearLayout null_data;


    /**
     * Reads sessionId, position and model from the arguments, which must be present, then sets up
     * the list, loads page 1 and starts the countdown for the session's status.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        sessionId = getArguments().getLong("sessionId");
        position = getArguments().getInt("position");
        spikeTimeBean = (SpikeTimeBean) getArguments().getSerializable("model");
        recyView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SpikeAdapter(mActivity);
        recyView.setAdapter(adapter);
        getData();
        setTimeTxt();

    }

    @Override
    public int setLayoutResID() {
        return R.layout.fra_spike;
    }

    /**
     * The host must be a SpikeAct; attaching to any other activity makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        baseAct = (SpikeAct) context;
    }

    @Override
    public void initListener() {
        // Refresh restarts from page 1, which makes getData replace the list instead of appending
        // to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        });
        // Load-more advances the cursor first; a failed request steps it back so the same page is
        // retried.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getData();
        });
        // When not logged in, opens LoginActivity and stops; otherwise confirming the dialog sends
        // the reminder request for this fragment's sessionId.
        adapter.setOnAdapterIemClickListener(pos -> {
            if (!AppUserData.getInstance().getIsLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.DialogStyle).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a view set earlier.
            alertDialog.show();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_spike, null);
            alertDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Dialog width is 70% of the screen width, truncated to int: on a 1080 px wide screen
            // it is 756 px.
            layoutParams.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.7);
            view.setLayoutParams(layoutParams);
            TextView tv_cancel = (TextView) view.findViewById(com.base.baseutillib.R.id.tv_cancel);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            tv_cancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    alertDialog.dismiss();
                }
            });
            tv_ok.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Sends the reminder for the session and closes the dialog at once without
                    // waiting for the reply; the result is reported later by toast.
                    home_prompting(sessionId);
                    alertDialog.dismiss();
                }
            });
        });
        // A plain row tap opens product details for that row's model id and needs no login.
        adapter.setOnItemClickListener((view, pos) ->
                ProductDetailsAct.startAct(mActivity, adapter.getModel(pos).getId()));
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    /**
     * When hidden, stops the timer so it no longer updates views; when shown again, setTimeTxt
     * recomputes the remaining time from the current clock and starts a fresh timer.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (timeCount != null)
                timeCount.cancel();
        } else {
            setTimeTxt();
        }
    }

    /**
     * Fetches page pageNum of sessionId. Page 1 replaces the adapter data or, when empty, shows
     * the empty view; later pages are appended. A page with no list or fewer than 10 items marks
     * the list exhausted: 7 items end load-more, while exactly 10 keep it enabled.
     */
    private void getData() {
        ((MainDao) createRequestData).getSpikes(mActivity, sessionId, pageSize, pageNum, new RxNetCallback<SpikeBean>() {
            @Override
            public void onSuccess(SpikeBean model) {
                if (pageNum == 1) {
                    if (model.getList() != null && model.getList().size() > 0) {
                        adapter.setDataAll(model.getList());
                        null_data.setVisibility(View.GONE);
                        recyView.setVisibility(View.VISIBLE);
                    } else {
                        null_data.setVisibility(View.VISIBLE);
                        recyView.setVisibility(View.GONE);
                    }
                } else {
                    adapter.setDataAdd(model.getList());
                }
                if (model.getList() == null || model.getList().size() < 10)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                // Both finish calls run on every reply, since the same callback serves refresh and
                // load-more and either gesture may be in progress.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                // A failed later page rolls pageNum back so the next load-more asks for the same
                // page again; a failed first page shows the empty view. onFail below does the
                // same.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    null_data.setVisibility(View.VISIBLE);
                    recyView.setVisibility(View.GONE);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(String errCode, String error) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    null_data.setVisibility(View.VISIBLE);
                    recyView.setVisibility(View.GONE);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 秒杀提醒
     */
    final void home_prompting(long sessionId) {
        ((MainDao) createRequestData).home_prompting(mActivity, sessionId, new RxNetCallback<String>() {
            // On success, shows a confirmation toast, then resets pageNum and reloads page 1. An
            // error shows the exception message; onFail shows nothing.
            @Override
            public void onSuccess(String model) {
                ToastUtil.showShortToast(getString(R.string.spike_msg1));
                pageNum = 1;
                getData();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errCode, String error) {
            }
        });
    }


    /**
     * Chooses the countdown by status: AT_ONCE and SOLD_OUT count down to the end time, NOTITY_ME
     * to the start time, and EHD hides the timer and cancels any running one. Any other status, or
     * a null model, leaves views and timer unchanged.
     */
    private void setTimeTxt() {
        if (spikeTimeBean == null) return;
        switch (spikeTimeBean.getStatus()) {
            case "AT_ONCE"://"立即抢购"
                setTime(0);
                tv_time_txt.setVisibility(View.GONE);
                tv_time_txt2.setVisibility(View.VISIBLE);
                tv_time_txt2.setText(R.string.txt_spike_msg5);
                break;
            case "NOTITY_ME"://抢购提醒
                setTime(1);
                tv_time_txt.setText(R.string.txt_spike_msg6);
                break;
            case "EHD"://已结束
                tvTime.setVisibility(View.GONE);
                if (timeCount != null)
                    timeCount.cancel();
                tv_time_txt.setText(R.string.txt_spike_status3);
                break;
            case "SOLD_OUT"://已抢光
                setTime(0);
                tv_time_txt.setVisibility(View.GONE);
                tv_time_txt2.setVisibility(View.VISIBLE);
                tv_time_txt2.setText(R.string.txt_spike_msg5);
                break;
        }
    }

    /**
     * 计算当前时间到结束时间（t == 0）或开始时间的差值并开始倒计时
     */
    private void setTime(int t) {
        tvTime.setVisibility(View.VISIBLE);
        // The target is today's date formatted yyyy-MM-dd, a space, and the session's end time
        // when t is 0 or its start time for any other t, so the stored time is always read as a
        // time of day on the current date; the span becomes the timer's total length.
        long timeSpan = TimeUtil.getTimeSpan(
                TimeUtil.getNowTimeString(), t == 0 ?
                        TimeUtil.getNowTimeString("yyyy-MM-dd") + " " + spikeTimeBean.getEndTime() :
                        TimeUtil.getNowTimeString("yyyy-MM-dd") + " " + spikeTimeBean.getStartTime(), 1);

        if (timeCount != null)
            timeCount.cancel();
        // Ticks every 1000 ms, so the label updates once per second.
        timeCount = new TimeCount(timeSpan, 1000);
        timeCount.start();
    }

    /**
     * Countdown tied to this fragment's views; it is cancelled on hide and destroy, and on
     * finishing it reports position to the host.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvTime.setText(getString(R.string.txt_spike_status3));
            tv_time_txt.setText("");
            tv_time_txt2.setText("");
            // Shows the ended text and clears both status labels before asking SpikeAct to update
            // the status at position.
            baseAct.updateStatus(position);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The null check skips a tick that arrives after the view bindings were cleared.
            if (tvTime != null)
                tvTime.setText(transferLongToDate(millisUntilFinished));
        }
    }

    //转换为时间显示（时分秒）
    private String transferLongToDate(Long ms) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // Formatting in GMT makes the millisecond count read as a duration, not a local clock
        // time: 3,725,000 ms gives 01:02:05. Hours wrap at 24, so 25 hours shows as 01:00:00.
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(new Date(ms));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no tick or finish runs after the fragment is gone.
        if (timeCount != null)
            timeCount.cancel();
    }

}
