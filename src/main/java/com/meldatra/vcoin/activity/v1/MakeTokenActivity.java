/*
 * Lets the user choose an amount to synthesize, previews the locked amount, lock time and
 * resulting amount while they type, and submits the request through QILINDao. initData fills the
 * balance label from the intent extra, zeroes the preview and starts three queries: balance,
 * running synthesis records and speed-up tickets. When queryMakingToken gets a non-empty record
 * list, it disables the button, shows the running card, and starts a Handler-posted runnable that
 * counts leftTime down once per second until it reaches zero and re-enables the button. Picking a
 * ticket in QuickenPop passes its id to the pay-type popup, which also holds the running record's
 * id; onRequsetFinish reruns all three queries.
 */
package com.meldatra.vcoin.activity.v1;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.v1.view.QuickenPop;
import com.meldatra.vcoin.activity.v1.view.QuickenTicketChoosePayTypePopwindow;
import com.meldatra.vcoin.bean.v1.InSynthesis;
import com.meldatra.vcoin.bean.v1.LinLiToken;
import com.meldatra.vcoin.bean.v1.QuickenTicket;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.utils.ImitateEnumType;
import com.meldatra.vcoin.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MakeTokenActivity extends RvBaseActivity implements QuickenTicketChoosePayTypePopwindow.OnPopChoseListener {
    @BindView(R.id.give_act_titleBar)
    TitleBarView giveActTitleBar;
    @BindView(R.id.et_make_amount)
    EditText etMakeAmount;
    @BindView(R.id.tv_make_amount_all)
    TextView tvMakeAmountAll;
    @BindView(R.id.tv_make_lock_time)
    TextView tvMakeLockTime;
    @BindView(R.id.tv_make_lock_amount)
    TextView tvMakeLockAmount;
    @BindView(R.id.tv_make_up_amount)
    TextView tvMakeUpAmount;
    @BindView(R.id.btn_make_up)
    Button btnMakeUp;
    @BindView(R.id.tv_make_tag_amount)
    TextView tvMakeTagAmount;
    @BindView(R.id.cv_make_area3)
    CardView makeArea;
    @BindView(R.id.making_up_surplus_time)
    TextView makingUpSurplusTime;
    @BindView(R.id.tv_make_up_quicken)
    TextView tvMakeUpQuicken;
    @BindView(R.id.making_up_amount)
    TextView makingUpAmount;
    /**
     * Built over the tickets list. queryQuickenList refills that same list object with clear and
     * addAll rather than assigning a new one.
     */
    private QuickenPop popup;
    /**
     * The layout's original text of makingUpAmount, read before anything replaces it. Each record
     * result fills X and Y in this untouched copy, so a second query does not work on
     * already-filled text.
     */
    private String makingUpAmountTemplate;
    /**
     * Balance used to validate, clamp and preview the input. It is set only from the intent extra
     * in initData. Without extras it stays 0, so the watcher shows zeros and the click check
     * rejects every amount of 100 or more.
     */
    double userAssert = 0.00;
    /**
     * Non-null only while a countdown loop is running. queryMakingToken starts a loop only when it
     * is null, and the runnable sets it back to null when the time runs out.
     */
    private Handler handler = null;//刷新job
    private QILINDao qilinDao = new QILINDao();
    public QuickenTicketChoosePayTypePopwindow popwindow;
    /**
     * Milliseconds until the running record completes, taken as completeTime minus the current
     * time. Each tick lowers it by 1000.
     */
    private BigDecimal leftTime = BigDecimal.ZERO;//当前剩余合成时间
    /**
     * Set true by queryMakingToken when a record exists and cleared in onDestroy. While it is
     * false, the runnable neither updates the label nor reposts itself.
     */
    private boolean isLive = false;//是否合成中

    /**
     * Enabling hides the running-synthesis card (makeArea) and restores the normal background.
     * Disabling greys the button and shows the card, so the card is visible exactly while this
     * method has made the button unclickable.
     */
    public void btnClickable(boolean isClickable) {
        btnMakeUp.setClickable(isClickable);

        if (isClickable) {
            btnMakeUp.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            makeArea.setVisibility(View.GONE);
        } else {
            btnMakeUp.setBackgroundColor(getResources().getColor(R.color.color_868686));
            makeArea.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 每秒刷新 合成 合成时间
     */
    private Runnable runnable = new Runnable() {
        // Each tick splits leftTime into whole days, hours, minutes and seconds by flooring
        // division on what is left at each step, shows them, subtracts one second and reposts
        // itself one second later. Example: 90061000 ms gives 1 day (86400000), leaving 3661000,
        // which gives 1 hour, then 1 minute, then 1 second. Once leftTime is zero or negative, it
        // is reset to zero, the button is re-enabled and handler is dropped, so a later record
        // starts a fresh loop.
        @Override
        public void run() {
            if (isLive) {
                // compareTo returning 1 means leftTime is strictly positive. A record whose
                // completeTime has already passed ends on the first tick.
                if (leftTime.compareTo(BigDecimal.ZERO) == 1) {
                    makingUpSurplusTime.getText().toString();
                    int day = leftTime.divide(new BigDecimal(86400000), 0, RoundingMode.FLOOR).intValue();
                    int hour = leftTime.subtract(new BigDecimal(day * 24 * 60 * 60 * 1000)).divide(new BigDecimal(60 * 60 * 1000), 0, RoundingMode.FLOOR).intValue();
                    int minute = leftTime.subtract(new BigDecimal(day * 24 * 60 * 60 * 1000)).subtract(new BigDecimal(hour * 60 * 60 * 1000)).divide(new BigDecimal(60 * 1000), 0, RoundingMode.FLOOR).intValue();
                    int second = leftTime.subtract(new BigDecimal(day * 24 * 60 * 60 * 1000)).subtract(new BigDecimal(hour * 60 * 60 * 1000)).subtract(new BigDecimal(minute * 60 * 1000))
                            .divide(new BigDecimal(1000), 0, RoundingMode.FLOOR).intValue();
                    String s = "剩余时间：" + day + "天" + hour + "小时" + minute + "分钟" + second + "秒";
                    makingUpSurplusTime.setText(s);
                    leftTime = leftTime.subtract(new BigDecimal(1000));
                    handler.postDelayed(this, 1000);
                } else {
                    leftTime = BigDecimal.ZERO;
                    btnClickable(true);
                    handler = null;
                }
            }
        }
    };

    /**
     * Shared with QuickenPop. queryQuickenList fills it in place.
     */
    private List<QuickenTicket> tickets = new ArrayList<>();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_make_token;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        popup = new QuickenPop(this, tickets);//提速券
        popwindow = new QuickenTicketChoosePayTypePopwindow(this);
        makingUpAmountTemplate = makingUpAmount.getText().toString();
        if (getIntent().getExtras() != null) {
            // The X placeholder is filled from the extra. getMeldatraAssert later overwrites this
            // label with the server value.
            userAssert = getIntent().getExtras().getDouble(ImitateEnumType.LINLI_AMOUNT);
            tvMakeTagAmount.setText(tvMakeTagAmount.getText().toString().replace("X", userAssert + ""));
        }
        // Shows zeros in the three preview labels until the user types.
        setLockParams("0", "0", "0");
        // The three requests are independent, and their callbacks may arrive in any order.
        getMeldatraAssert();
        queryMakingToken();
        queryQuickenList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A tick already queued on the handler still runs but exits at once because isLive is now
        // false.
        isLive = false;
        handler = null;
        runnable = null;
        super.onDestroy();
    }

    @Override
    public void initListener() {
        btnMakeUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Checks run in order: empty, below 100, above the balance. makeTokeUp then also
                // requires a multiple of 100, so for example 250 passes here but is rejected
                // there.
                String amount = etMakeAmount.getText().toString().trim();//合成金额
                tvMakeTagAmount.toString().trim();
                if (StringUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast(getString(R.string.make_assert_is_not_null));
                    return;
                } else if (Integer.valueOf(amount) < 100) {
                    ToastUtil.showShortToast(getString(R.string.make_up_mix_amount));
                    return;
                } else if (Integer.valueOf(amount) > userAssert) {
                    ToastUtil.showShortToast(getString(R.string.avaliable_not_enough));
                    return;
                }

                makeTokeUp(Integer.valueOf(amount));
            }
        });
        etMakeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String makingAmount = etMakeAmount.getText().toString();//输入框数据
                if (!StringUtils.isEmpty(makingAmount) && userAssert != 0) {
                    BigDecimal needLinliQilinAmount = BigDecimal.ZERO;
                    Double amount = Double.valueOf(makingAmount);
                    if (amount > userAssert) {
                        // The input is clamped to the whole balance. setText calls this watcher
                        // again with the clamped value, which sets the figures.
                        etMakeAmount.setText("" + new BigDecimal(userAssert).intValue());
                        return;
                    } else if (amount >= 100) {
                        // The resulting amount is the input divided by 100, rounded up to two
                        // decimals. For example, 350 gives 3.50 and 12345 gives 123.45. Inputs
                        // below 100 keep zero. A non-multiple of 100 still gets a preview but also
                        // a warning toast.
                        needLinliQilinAmount = BigDecimal.valueOf(amount).movePointLeft(2).setScale(2, RoundingMode.CEILING);
                        if (amount % 100 != 0) {
                            ToastUtil.showShortToast("非整数倍麟力不可合成");
                        }
                    }
                    // The lock time is fixed at 7. amount is a Double, so the label shows for
                    // example "350.0".
                    setLockParams(amount + "", "7", needLinliQilinAmount.toString());
                } else {
                    // An empty input or a zero balance resets all three labels to 0.
                    setLockParams("0", "0", "0");
                }
            }
        });
        tvMakeAmountAll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Fills the input with the integer part of the balance. For example, 1234.56
                // becomes "1234". scaleByPowerOfTen(0) leaves the value unchanged, and intValue
                // truncates. The watcher then updates the preview.
                etMakeAmount.setText("" + new BigDecimal(userAssert).scaleByPowerOfTen(0).intValue());
            }
        });
        tvMakeUpQuicken.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                popup.onLayout();
            }
        });
        // The chosen ticket's id becomes the pay-type popup's coupon id before that popup is laid
        // out. The popup's own choice comes back through OnPopChose.
        popup.setOnPopChoseListener(ticket -> {
            popwindow.setCouponId(ticket.getId() + "");
            popwindow.onLayout();
        });
        popwindow.setOnPopChoseListener(this);
    }

    @Override
    public QILINDao onCreateRequestData() {
        return new QILINDao();
    }

    /**
     * Rejects amounts that are not multiples of 100 before any request. Setting the button
     * unclickable without btnClickable blocks repeat taps but leaves the card hidden. On success,
     * the balance and the running record are reloaded; the record query disables the button and
     * starts the countdown, or re-enables the button if no record comes back. On error or failure,
     * the button is re-enabled at once.
     */
    public void makeTokeUp(int amount) {
        if (amount % 100 != 0) {
            ToastUtil.showShortToast("非整数倍麟力不可合成");
            return;
        }
        btnMakeUp.setClickable(false);
        QILINDao qilinDao = onCreateRequestData();
        qilinDao.makeUpToken(this, amount, new RxNetCallback<LinLiToken>() {
            @Override
            public void onSuccess(LinLiToken data) {
                ToastUtil.showShortToast("合成已开始");
                getMeldatraAssert();
                queryMakingToken();
                // Clearing the input also triggers the watcher, which zeroes the preview labels.
                etMakeAmount.setText("");
                setLockParams("0", "0", "0");
            }

            @Override
            public void onError(ApiException e) {
                btnClickable(true);
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                btnClickable(true);
            }
        });
    }

    /**
     * 查询合成记录
     */
    public void queryMakingToken() {
        QILINDao qilinDao = onCreateRequestData();
        qilinDao.queryMakingToken(this, new RxNetCallback<List<InSynthesis>>() {
            @Override
            public void onSuccess(List<InSynthesis> data) {
                if (data != null && data.size() > 0) {
                    isLive = true;
                    btnClickable(false);//合成按钮不可点击
                    makingUpAmount.setText(makingUpAmountTemplate.replace("X", data.get(0).getAmount().toString()).replace("Y", data.get(0).getHhtAmount().toString()));
                    popwindow.setComponseId(data.get(0).getId() + "");//将支付的合成流水保存
                    leftTime = new BigDecimal(data.get(0).getCompleteTime() - System.currentTimeMillis());
                    // The handler is created only while no countdown runs. Later queries, such as those from
                    // onRequsetFinish, only update leftTime instead of starting a second ticking
                    // loop.
                    if (handler == null) {
                        handler = new Handler();
                        handler.post(runnable);
                    }
                } else {
                    btnClickable(true);//合成按钮可点击
                }
            }

            @Override
            public void onError(ApiException e) {

                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取用户资产
     */
    public void getMeldatraAssert() {
        qilinDao.mine_get_user_assert(this, new RxNetCallback<LinLiToken>() {
            @Override
            public void onSuccess(LinLiToken data) {
                if (data != null) {
                    tvMakeTagAmount.setText(getString(R.string.availiable_assert).replace("X", data.getHhtAssets() + ""));
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 提速券list
     */
    public void queryQuickenList() {
        qilinDao.queryQuickenList(this, new RxNetCallback<List<QuickenTicket>>() {
            @Override
            public void onSuccess(List<QuickenTicket> data) {
                if (data != null) {
                    tickets.clear();
                    tickets.addAll(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Each preview string resource has its X placeholder replaced with the given text exactly as
     * passed, with no formatting.
     */
    private void setLockParams(String amount, String time, String upAmount) {
        tvMakeLockAmount.setText(getString(R.string.lock_amount).replace("X", amount));
        tvMakeLockTime.setText(getString(R.string.lock_time).replace("X", time));
        tvMakeUpAmount.setText(getString(R.string.make_up_amount).replace("X", upAmount));
    }


    @Override
    public void onRequsetFinish() {
        getMeldatraAssert();
        queryMakingToken();
        queryQuickenList();
    }

    @Override
    public void OnPopChose(int pos) {

    }
}
