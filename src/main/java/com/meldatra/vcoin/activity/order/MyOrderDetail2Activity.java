/*
 * Shows the details of one or more orders passed in as a serialized bean, and lets the user
 * cancel, pay for or confirm receipt of them. initData reads the bean, joins the order ids into a
 * comma-separated string and a list of longs, and sums their integration amounts. initRecyclerView
 * then wires the button handlers, and getOrderDetail renders the screen. Every status-dependent
 * choice uses only the first order in the list. Successful actions change that order's status
 * locally and re-render it without a new fetch. A WXPayEvent with code 2 also triggers a
 * re-render, and an unpaid order runs a countdown that marks it closed when time runs out.
 */
package com.meldatra.vcoin.activity.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.DateUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.base.baseutillib.view.dialog.CustomDialog;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.mine.UpdatePayPwdActivity;
import com.meldatra.vcoin.adapter.MyOrderGoods2Adapter;
import com.meldatra.vcoin.bean.OrderInfo;
import com.meldatra.vcoin.bean.OrderRecord;
import com.meldatra.vcoin.bean.ProductItem;
import com.meldatra.vcoin.bean.ReceiveAddress;
import com.meldatra.vcoin.dialog.HhtConfrimDialog;
import com.meldatra.vcoin.dialog.HhtPayDialog;
import com.meldatra.vcoin.event.WXPayEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.view.ChoosePayTypePopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both dialog listener interfaces so that HhtConfrimDialog and HhtPayDialog, which
 * receive this activity in showDialog, report their button presses through
 * onConfirmDialogButtonClick and onPayDialogButtonClick.
 */
public class MyOrderDetail2Activity extends RvBaseActivity implements HhtConfrimDialog.DialogButtonClickListener, HhtPayDialog.DialogButtonClickListener {


    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.tvDoPay)
    TextView tvDoPay;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.ll_orderInfo)
    LinearLayout llOrderInfo;

    @BindView(R.id.tv_recevie_name)
    TextView tv_recevie_name;

    @BindView(R.id.tv_recevie_contact)
    TextView tv_recevie_contact;

    @BindView(R.id.tv_recevie_address)
    TextView tv_recevie_address;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;

    @BindView(R.id.tv_send_goods_time)
    TextView tv_send_goods_time;

    @BindView(R.id.tv_closing_time)
    TextView tv_closing_time;

    @BindView(R.id.tv_ogistics_company)
    TextView tv_ogistics_company;

    @BindView(R.id.tv_ogistics_company_no)
    TextView tv_ogistics_company_no;

    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;

    @BindView(R.id.ll_ogistics_company)
    LinearLayout ll_ogistics_company;

    @BindView(R.id.ll_ogistics_company_no)
    LinearLayout ll_ogistics_company_no;

    @BindView(R.id.ll_send_goods_time)
    LinearLayout ll_send_goods_time;
    @BindView(R.id.ll_closing_time)
    LinearLayout ll_closing_time;
    @BindView(R.id.tv_order_notes)
    TextView tv_order_notes;
    /**
     * Copied from the first order in getOrderDetail; a value of 3 routes the pay button to the
     * payment-password dialog, and any other value opens the pay-type popup.
     */
    private int orderPayType;
    OrderDetailBean orderDetailBean;

    private MyOrderGoods2Adapter mAdapter;
    /**
     * String form of the first order's integer status, compared against "0" to "6" in
     * getOrderDetail.
     */
    private String status;
    /**
     * Comma-joined ids built in initData, for example ids 11 and 12 give "11,12"; this is the
     * value sent to orderCancel and orderConfirmReceive.
     */
    String orderId = "";

    private CountDownTimer mTimer;
    private ChoosePayTypePopwindow popwindow;
    /**
     * Running total of every order's integration, kept at scale 2 and starting from "0"; it is the
     * amount passed to HhtPayDialog from the pay button.
     */
    private String integration = "0";

    @BindView(R.id.lin_import)
    LinearLayout lin_import;
    @BindView(R.id.lin_order_no)
    LinearLayout lin_order_no;
    @BindView(R.id.view_import)
    View view_import;
    @BindView(R.id.tv_import_name)
    TextView tv_import_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    /**
     * Order ids parsed to longs, handed to the pay dialog and the popup; Long.parseLong throws
     * NumberFormatException for a non-numeric id.
     */
    private List<Long> strings_ids = new ArrayList<>();

    @Override
    public void initListener() {

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Requires the launching intent to carry extras with a Serializable OrderDetailBean under
        // "model"; without them this line throws.
        orderDetailBean = (OrderDetailBean) getIntent().getExtras().getSerializable("model");
        for (int i = 0; i < orderDetailBean.getOrders().size(); i++) {
            strings_ids.add(Long.valueOf(Long.parseLong(orderDetailBean.getOrders().get(i).getId())));
            orderId += orderDetailBean.getOrders().get(i).getId() + ",";
            integration = BigDecimalUtil.add(integration, orderDetailBean.getOrders().get(i).getIntegration(), 2);
        }
        // Drops the trailing comma; this needs at least one order, since with an empty list
        // substring(0, -1) throws.
        orderId = orderId.substring(0, orderId.length() - 1);
        // Created once and reused on every pay tap; its ids and source are set just before each
        // onLayout call.
        popwindow = new ChoosePayTypePopwindow(this);
        // initRecyclerView must run first because getOrderDetail writes fields on mAdapter.
        initRecyclerView();
        getOrderDetail(orderDetailBean);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_order_detail2;
    }

    @Override
    public OrderDao onCreateRequestData() {
        return new OrderDao();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOrderGoods2Adapter(this, orderDetailBean.getOrders());
        mAdapter.isNoto = true;
        recyclerView.setAdapter(mAdapter);
        // Both buttons start hidden; getOrderDetail decides which to show, and with what text,
        // from the status.
        tvCancelOrder.setVisibility(View.GONE);
        tvDoPay.setVisibility(View.GONE);
        tvCancelOrder.setOnClickListener(view -> {
            // The handler acts only while the button shows the cancel-order text, which
            // getOrderDetail sets only for status "0".
            if (getString(R.string.cancel_order).equals(tvCancelOrder.getText().toString())) {
                AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
                dialog.show();
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
                dialog.setContentView(dialogView);
                ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
                // Sizes the dialog to 70% of the screen width, for example 1080 px gives 756 px.
                layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.70);
                dialogView.setLayoutParams(layoutParams);
                TextView tv_dialog_prompt = dialogView.findViewById(R.id.tv_confirm_dialog_prompt);
                TextView tv_dialog_cancel = dialogView.findViewById(R.id.tv_confirm_dialog_cancel);
                TextView yes = dialogView.findViewById(R.id.tv_confirm_dialog_ok);
                tv_dialog_prompt.setText(getString(R.string.cancel_order));
                tv_dialog_cancel.setText(getString(R.string.cancel));
                tv_dialog_cancel.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                yes.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ((OrderDao) createRequestData).orderCancel(MyOrderDetail2Activity.this, orderId, new RxNetCallback<CommonNetBean>() {
                            @Override
                            public void onSuccess(CommonNetBean bean) {
                                // On success only the first order is marked 3 (closed) locally,
                                // then re-rendered, which hides the buttons.
                                orderDetailBean.getOrders().get(0).setStatus(3);
                                getOrderDetail(orderDetailBean);
                                ToastUtil.showShortToast(getString(R.string.order_cancel_msg1));
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.showShortToast(e.getMessage());
                            }

                            // Failures reported here are ignored, with no toast.
                            @Override
                            public void onFail(String name, String message) {

                            }
                        });
                        // Closes the dialog as soon as the request is issued, without waiting for
                        // its result.
                        dialog.dismiss();
                    }
                });
            }
        });
        tvDoPay.setOnClickListener(v -> {
            if (getString(R.string.up_pay).equals(tvDoPay.getText().toString())) {
                // Pay type 3 needs a payment password; if none is set, a dialog with id 1 is
                // shown, and confirming it opens UpdatePayPwdActivity through
                // onConfirmDialogButtonClick.
                if (orderPayType == 3) {
                    if (!AppUserData.getInstance().getPayPassWord()) {
                        new HhtConfrimDialog(MyOrderDetail2Activity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel)).showDialog(MyOrderDetail2Activity.this);
                    } else {
                        HhtPayDialog hhtPayDialog = new HhtPayDialog(MyOrderDetail2Activity.this, 1, strings_ids, integration);
                        hhtPayDialog.from = "1";
                        hhtPayDialog.showDialog(MyOrderDetail2Activity.this);
                    }
                } else {
                    // Other pay types go through the popup with the full id list and source "1".
                    popwindow.orderId = strings_ids;
                    popwindow.from = "1";
                    popwindow.onLayout();
                }
            } else if (getString(R.string.confirm_receipt).equals(tvDoPay.getText().toString())) {
                // The positive button, labelled cancel, only dismisses; the negative button,
                // labelled sure, sends the confirm-receipt request.
                new CustomDialog.Builder(this)
                        .setMessage(getString(R.string.confirm_receipt))
                        .setMessageSize(18)

                        .setPositiveButton(getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.sure), (dialog, which) -> {
                            ((OrderDao) createRequestData).orderConfirmReceive(MyOrderDetail2Activity.this, orderId, new RxNetCallback<CommonNetBean>() {
                                @Override
                                public void onSuccess(CommonNetBean bean) {
                                    // Marks the first order 5 locally, then posts WXPayEvent(2);
                                    // this activity's own onWxPayBack receives it and re-renders,
                                    // and any other subscriber is notified too.
                                    orderDetailBean.getOrders().get(0).setStatus(5);
                                    EventBus.getDefault().post(new WXPayEvent(2));
                                }

                                @Override
                                public void onError(ApiException e) {
                                    ToastUtil.showShortToast(e.getMessage());
                                }

                                @Override
                                public void onFail(String name, String message) {

                                }
                            });
                            dialog.dismiss();
                        }).create().show();
            }
        });
    }

    /**
     * Re-renders from the bean held in memory on code 2 and ignores other codes; no network fetch
     * happens here.
     */
    @Subscribe
    public void onWxPayBack(WXPayEvent payEvent) {
        if (payEvent.getCode() == 2) {
            getOrderDetail(orderDetailBean);
        }
    }

    /**
     * Creates a timer only when none exists. getOrderDetail cancels and nulls the old one first,
     * so each render restarts the countdown from the bean's getCountdown value.
     */
    private void cancelCountDownTimer(long second) {
        if (mTimer == null) {
            mTimer = new CountDownTimer(second * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the milliseconds, for example 65999 ms shows as 65
                    // seconds.
                    long mis = millisUntilFinished / 1000;
                    tvSeller.setText("订单将在" + cal(mis) + "关闭");
                }

                @Override
                public void onFinish() {
                    // When time runs out the first order is marked 3 (closed) and re-rendered,
                    // which hides the pay and cancel buttons.
                    orderDetailBean.getOrders().get(0).setStatus(3);
                    getOrderDetail(orderDetailBean);
                }
            };
            mTimer.start();
        }
    }

    /**
     * Splits a number of seconds into hours, minutes and seconds with unit suffixes and no zero
     * padding. For example 3725 gives hour 1 and remainder 125, then minute 2 and second 5,
     * producing "1时2分5秒". 3630 has a remainder under 60, so it gives "1时0分30秒", and 125 gives
     * "0时2分5秒".
     */
    public static String cal(long dd) {
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (dd >= 3600) {
            hour = dd / 3600;
            if (dd % 3600 != 0) {
                if (dd % 3600 >= 60) {
                    minute = dd % 3600 / 60;
                    dd = dd % 3600 % 60;
                    if (dd == 0) {
                        second = 0;
                    } else {
                        second = dd;
                    }
                } else {
                    second = dd % 3600;
                }
            }
        } else {
            minute = dd / 60;
            if (dd % 60 != 0) {
                second = dd % 60;
            }
        }
        return hour + "时" + minute + "分" + second + "秒";
    }

    /**
     * Hides every action control first, so after this call only what the matching status branch
     * turns on stays visible.
     */
    final void getOrderDetail(OrderDetailBean orderDetailBean) {
        tvCancelOrder.setVisibility(View.GONE);
        tvDoPay.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        if (orderDetailBean != null) {
            // When the bean has no address, the address fields keep whatever they showed before.
            if (orderDetailBean.getReceiveAddress() != null) {
                ReceiveAddress receiveAddress = orderDetailBean.getReceiveAddress();
                tv_recevie_name.setText(getString(R.string.recevie_name_tag) + receiveAddress.getName() + "");
                tv_recevie_contact.setText(receiveAddress.getPhoneNumber());
                tv_recevie_address.setText(receiveAddress.getProvince() + " " + receiveAddress.getCity() + " " + receiveAddress.getRegion() + " " + receiveAddress.getDetailAddress());
            }
            // Stops and clears any running countdown so that cancelCountDownTimer builds a new
            // one, and other statuses are left without a timer.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // With no orders or a null first order, nothing beyond the address is rendered.
            if (orderDetailBean.getOrders() != null && orderDetailBean.getOrders().size() > 0 && orderDetailBean.getOrders().get(0) != null) {
                orderPayType = orderDetailBean.getOrders().get(0).getOrderPayType();
                mAdapter.payType = orderPayType;
                status = orderDetailBean.getOrders().get(0).getStatus() + "";
                tvBuyer.setVisibility(View.GONE);
                tvSeller.setVisibility(View.GONE);
                // Status "0" (unpaid) shows cancel and pay plus the countdown, and "4" shows
                // confirm receipt. "1", "2", "3" and "5" only show messages, "6" only sets the
                // adapter flag, and any other value leaves both message views hidden.
                if ("0".equals(status)) {
                    tvCancelOrder.setText(getString(R.string.cancel_order));
                    tvDoPay.setText(getString(R.string.up_pay));
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvDoPay.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    mAdapter.isShow = false;
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.buyer_msg1));
                    tvSeller.setVisibility(View.VISIBLE);
                    long time = orderDetailBean.getCountdown();
                    // A countdown of zero or less starts no timer, so tvSeller becomes visible
                    // while keeping its earlier text.
                    if (time > 0) {
                        cancelCountDownTimer(time);
                    }
                } else if ("1".equals(status)) {
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.order_wait_fahuo));
                    tvSeller.setVisibility(View.VISIBLE);
                    tvSeller.setText(getString(R.string.seller_msg1));
                    mAdapter.isShow = true;
                } else if ("2".equals(status)) {
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.buyer_msg5));
                    mAdapter.isShow = false;
                } else if ("3".equals(status)) {
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.buyer_msg3));
                    mAdapter.isShow = false;
                } else if ("4".equals(status)) {
                    tvDoPay.setText(getString(R.string.confirm_receipt));
                    llBottom.setVisibility(View.VISIBLE);
                    mAdapter.isShow = true;
                    tvDoPay.setVisibility(View.VISIBLE);
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.seller_msg3));
                } else if ("5".equals(status)) {
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.buyer_msg4));
                    mAdapter.isShow = true;
                } else if ("6".equals(status)) {
                    mAdapter.isShow = false;
                }
                tv_order_time.setText(DateUtil.timeFormatFromLong(orderDetailBean.getOrders().get(0).getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
                mAdapter.status = status;
                mAdapter.orderSn = orderDetailBean.getOrders().get(0).getOrderSn();
                mAdapter.orderId = orderDetailBean.getOrders().get(0).getId();
                mAdapter.payType = orderPayType;
                OrderInfo orderInfo = orderDetailBean.getOrderInfo();
                // Every info row is hidden, then each is shown again only when its value is
                // non-empty, so rows from an earlier render do not linger.
                ll_pay_time.setVisibility(View.GONE);
                ll_send_goods_time.setVisibility(View.GONE);
                ll_closing_time.setVisibility(View.GONE);
                ll_ogistics_company.setVisibility(View.GONE);
                ll_ogistics_company_no.setVisibility(View.GONE);

                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getPayTime())) {
                        ll_pay_time.setVisibility(View.VISIBLE);
                        // Pay time arrives as a string holding an epoch value; a non-numeric
                        // string makes Long.parseLong throw.
                        tv_pay_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(orderInfo.getPayTime()), "yyyy/MM/dd HH:mm:ss"));
                    }
                    if (!TextUtils.isEmpty(orderInfo.getDealTime())) {
                        ll_send_goods_time.setVisibility(View.VISIBLE);
                        tv_send_goods_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(orderInfo.getDealTime()), "yyyy/MM/dd HH:mm:ss"));
                    }
                    if (!TextUtils.isEmpty(orderInfo.getShipTime())) {
                        // The ship time fills the row bound to tv_closing_time, while the deal
                        // time above fills the send-goods row.
                        ll_closing_time.setVisibility(View.VISIBLE);
                        tv_closing_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(orderInfo.getShipTime()), "yyyy/MM/dd HH:mm:ss"));
                    }
                    if (!TextUtils.isEmpty(orderInfo.getDeliveryCompany())) {
                        ll_ogistics_company.setVisibility(View.VISIBLE);
                        tv_ogistics_company.setText(orderInfo.getDeliveryCompany());
                    }
                    if (!TextUtils.isEmpty(orderInfo.getDeliverySn())) {
                        ll_ogistics_company_no.setVisibility(View.VISIBLE);
                        tv_ogistics_company_no.setText(orderInfo.getDeliverySn());
                    }
                }
                // Refreshes the list after the status, orderSn, orderId, payType and isShow fields
                // have been updated.
                mAdapter.notifyDataSetChanged();
                List<ProductItem> productItems = orderDetailBean.getOrders().get(0).getProductItem();
                // Checks only the first order's items and stops at the first one with product type
                // 2, which shows the import name and ID code rows; a null item list would throw in
                // the loop.
                Boolean imports = false;
                for (ProductItem item : productItems) {
                    if (item.getProductType() == 2) {
                        imports = true;
                        break;
                    }
                }
                if (imports) {
                    view_import.setVisibility(View.VISIBLE);
                    lin_import.setVisibility(View.VISIBLE);
                    tv_import_name.setText(orderDetailBean.getOrders().get(0).getAbroadName());
                    tv_idcard.setText(orderDetailBean.getOrders().get(0).getAbroadCode());
                }
                tv_order_no.setText(orderDetailBean.getOrders().get(0).getOrderSn());
            }
        }
    }

    @Override
    public void onConfirmDialogButtonClick(int dialogId, boolean confirmed, String payAmount, String extra) {
        // Dialog 0, when confirmed, checks for a payment password and then opens the pay dialog
        // with the amount it reported. Dialog 1, when confirmed, opens the password-setup screen.
        if (dialogId == 0) {
            if (confirmed) {
                if (!AppUserData.getInstance().getPayPassWord()) {
                    new HhtConfrimDialog(MyOrderDetail2Activity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel)).showDialog(MyOrderDetail2Activity.this);
                } else {
                    HhtPayDialog hhtPayDialog = new HhtPayDialog(MyOrderDetail2Activity.this, 1, strings_ids, payAmount);
                    hhtPayDialog.from = "1";
                    hhtPayDialog.showDialog(MyOrderDetail2Activity.this);
                }
            }
        } else if (dialogId == 1) {
            if (confirmed) {
                startActivity(UpdatePayPwdActivity.class);
            }
        }
    }

    @Override
    public void onPayDialogButtonClick(int dialogId, boolean confirmed) {
        // Only dialog id 200 closes this activity; every other id is ignored.
        if (dialogId == 200) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that onTick and onFinish no longer touch views after destruction, and
        // unregistered so that posted events stop reaching this instance.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
