/*
 * Shows the detail screen for one order, identified by the "orderId" intent extra, and runs the
 * actions that order's status allows. initData registers with EventBus, builds the adapter over
 * mDataList, then starts two independent requests: getOrderDetail fills the address, prices,
 * status views and goods list, and getLogistics fills the logistics row. The labels that
 * getOrderDetail puts on tvCancelOrder and tvDoPay later decide what their click handlers do:
 * cancel, pay, or confirm receipt. After a cancel or a confirmed receipt succeeds, WXPayEvent(2)
 * is posted, and onWxPayBack answers it by reloading the details. An unpaid order's countdown also
 * reloads when it ends, and onDestroy releases the timer and the EventBus registration.
 */
package com.meldatra.vcoin.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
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

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.DateUtil;
import com.base.baseutillib.tool.TimeUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.base.baseutillib.view.dialog.CustomDialog;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.activity.mine.UpdatePayPwdActivity;
import com.meldatra.vcoin.adapter.MyOrderGoodsAdapter;
import com.meldatra.vcoin.bean.LogisticsBean;
import com.meldatra.vcoin.bean.OrderInfo;
import com.meldatra.vcoin.bean.OrderItemModel;
import com.meldatra.vcoin.bean.OrderRecord;
import com.meldatra.vcoin.bean.ProductItem;
import com.meldatra.vcoin.bean.ReceiveAddress;
import com.meldatra.vcoin.dialog.HhtConfrimDialog;
import com.meldatra.vcoin.dialog.HhtPayDialog;
import com.meldatra.vcoin.event.WXPayEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.view.ChoosePayTypePopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderDetailActivity extends RvBaseActivity implements HhtConfrimDialog.DialogButtonClickListener, HhtPayDialog.DialogButtonClickListener {

    /**
     * getOrderDetail clears and refills this same instance in place and never reassigns it. The
     * list given to MyOrderGoodsAdapter in initRecyclerView therefore stays the one being updated.
     */
    private List<OrderItemModel> mDataList = new ArrayList<>();

    /**
     * Hidden at the start of every detail load and made visible again only for status "0"
     * (cancel/pay) and "4" (confirm receipt).
     */
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.llOrderInfo)
    LinearLayout llOrderInfo;

    /**
     * The click handler checks this view's current text, not the order status, so only the
     * cancel_order label set for status "0" opens the cancel dialog.
     */
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    /**
     * The text decides the action: the up_pay label (status "0") starts payment, and the
     * confirm_receipt label (status "4") asks to confirm receipt. Any other text makes a click do
     * nothing.
     */
    @BindView(R.id.tvDoPay)
    TextView tvDoPay;
    @BindView(R.id.tv_import_name)
    TextView tv_import_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    /**
     * Shown by getOrderDetail only when at least one product in the order has product type 2. The
     * name and ID code come from the first order record.
     */
    @BindView(R.id.lin_import)
    LinearLayout lin_import;
    /**
     * Set visible for status "1", "4" and "5"; getOrderDetail never hides it again.
     */
    @BindView(R.id.lin_paySign)
    LinearLayout lin_paySign;


    /**
     * Made visible on every successful load that has at least one order record, for both payment
     * types.
     */
    @BindView(R.id.rela_coupon)
    RelativeLayout rela_coupon;
    @BindView(R.id.rela_pro_sum)
    RelativeLayout rela_pro_sum;
    @BindView(R.id.tv_unit3)
    TextView tv_unit3;
    @BindView(R.id.tv_unit4)
    TextView tv_unit4;

    /**
     * Total line: for payment type 3 it is the hht label plus the order's integration value,
     * otherwise the rmb label plus the order's total money.
     */
    @BindView(R.id.tv_order_total_price)
    TextView tv_order_total_price;
    @BindView(R.id.tv_pro_sum_price)
    TextView tv_pro_sum_price;
    /**
     * For payment type 3 this shows only the VIP discount. For other types it shows the VIP
     * discount plus the coupon amount, added by BigDecimalUtil.add.
     */
    @BindView(R.id.tv_pro_coupon)
    TextView tv_pro_coupon;
    @BindView(R.id.tv_recevie_address)
    TextView tv_recevie_address;
    @BindView(R.id.tv_recevie_contact)
    TextView tv_recevie_contact;
    @BindView(R.id.tv_recevie_name)
    TextView tv_recevie_name;

    /**
     * Payment time row, shown for status "1", "4", "5" and "6"; the text is filled only when the
     * order info has a non-empty payTime.
     */
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;

    @BindView(R.id.tv_send_goods_time)
    TextView tv_send_goods_time;
    @BindView(R.id.ll_send_goods_time)
    LinearLayout ll_send_goods_time;

    @BindView(R.id.tv_ogistics_company_no)
    TextView tv_ogistics_company_no;
    @BindView(R.id.ll_ogistics_company_no)
    LinearLayout ll_ogistics_company_no;
    @BindView(R.id.tv_ogistics_company)
    TextView tv_ogistics_company;
    @BindView(R.id.ll_ogistics_company)
    LinearLayout ll_ogistics_company;

    /**
     * Closing-time row, shown only for status "5"; the text comes from the order info's dealTime.
     */
    @BindView(R.id.tv_closing_time)
    TextView tv_closing_time;
    @BindView(R.id.ll_closing_time)
    LinearLayout ll_closing_time;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_sign)
    TextView tv_pay_sign;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.tv_seller)
    TextView tvSeller;

    /**
     * Logistics summary row. getLogistics makes it clickable only after a non-null logistics
     * result, and a click opens LogisticsDetailsAct.
     */
    @BindView(R.id.rela_Logistics)
    RelativeLayout rela_Logistics;
    @BindView(R.id.tv_logistic_info)
    TextView tv_logistic_info;
    @BindView(R.id.tv_logistic_time)
    TextView tv_logistic_time;

    @BindView(R.id.kefu)
    TextView tv_kefu;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * At most one countdown exists at a time. cancelCountDownTimer creates it only when this is
     * null, and getOrderDetail and onDestroy cancel it and set it back to null.
     */
    private CountDownTimer mTimer;
    private MyOrderGoodsAdapter mAdapter;
    /**
     * Order status as a string, built from the first order record, compared against "0" to "6" and
     * copied to the adapter.
     */
    private String status;
    /**
     * Payment type of the first order record. The value 3 marks service-coin payment, which goes
     * through the pay-password dialogs; any other value goes through popwindow. It stays 0 until a
     * detail load succeeds.
     */
    private int orderPayType;
    /**
     * Integration amount of the first order record, passed to HhtPayDialog when paying with
     * payment type 3.
     */
    private String integration;
    /**
     * Null until getLogistics receives a non-null result; while it is null, a click on the
     * logistics row returns early.
     */
    private LogisticsBean myLogisticsBean;


    /**
     * Last non-null detail response. The logistics click reads the receive address and the first
     * product picture from it.
     */
    private OrderDetailBean myOrderDetailBean;

    /**
     * Every request in this class casts createRequestData to OrderDao, which matches the type
     * returned here.
     */
    @Override
    public OrderDao onCreateRequestData() {
        return new OrderDao();
    }

    /**
     * Read from the intent and left null when the extra is absent. The pay paths call
     * Long.parseLong on it, so paying needs a decimal number string.
     */
    String orderId;
    private ChoosePayTypePopwindow popwindow;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so this checks first; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent().getSerializableExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        popwindow = new ChoosePayTypePopwindow(MyOrderDetailActivity.this);

        // The recycler must be set up before the detail request, because its success callback uses
        // mAdapter and mDataList. The detail and logistics requests run independently, and either
        // may finish first.
        initRecyclerView();
        getOrderDetail();
        getLogistics();
    }

    @Override
    public void initListener() {
        // The product id is stored as a string and parsed with Integer.parseInt, so a non-numeric
        // id throws NumberFormatException here.
        mAdapter.setOnItemClickListener((view, position) -> {
            ProductDetailsAct.startAct(this, Integer.parseInt(mAdapter.getmDataList().get(position).getProductId()));
        });
        tv_kefu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Customer service opens only for a logged-in user, after the user info is set;
                // otherwise the tap does nothing.
                if (AppUserData.getInstance().getIsLogin()) {
                    //设置用户信息
                    UnicornManager.setUnicornUserInfo();
                    UnicornManager.inToUnicorn(mContext);
                }
            }
        });

        rela_Logistics.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both responses are needed: the detail supplies the address and icon, the
                // logistics bean the tracking data.
                if (myLogisticsBean == null || myOrderDetailBean == null) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("model", myLogisticsBean);
                mBundle.putSerializable("modelAdds", myOrderDetailBean.getReceiveAddress());
                // The icon is the picture of the first product of the first order record, so this
                // assumes both lists are non-empty.
                mBundle.putString("icon", myOrderDetailBean.getOrders().get(0).getProductItem().get(0).getPic());
                Intent mIntent = new Intent(mContext, LogisticsDetailsAct.class);
                mIntent.putExtras(mBundle);
                mIntent.putExtra("source", "dest");
                startActivity(mIntent);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOrderGoodsAdapter(this, mDataList);
        // initListener dereferences mAdapter, so it relies on this method having created the
        // adapter first.
        mAdapter.isNoto = true;
        recyclerView.setAdapter(mAdapter);
        // Both buttons stay hidden until a successful detail load sets their labels and
        // visibility.
        tvCancelOrder.setVisibility(View.GONE);
        tvDoPay.setVisibility(View.GONE);
        tvCancelOrder.setOnClickListener(v -> {
            if (getString(R.string.cancel_order).equals(tvCancelOrder.getText().toString())) {
                final AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
                alertDialog.show();
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm,
                        null);
                alertDialog.setContentView(view);

                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The dialog content takes 70% of the screen width, for example 756 px on a 1080
                // px wide screen.
                params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
                view.setLayoutParams(params);
                // 对话框标题
                TextView tv_confirm_dialog_prompt = (TextView) view
                        .findViewById(R.id.tv_confirm_dialog_prompt);

                TextView tv_confirm_dialog_cancel = (TextView) view
                        .findViewById(R.id.tv_confirm_dialog_cancel);

                TextView tv_confirm_dialog_ok = (TextView) view
                        .findViewById(R.id.tv_confirm_dialog_ok);

                // The prompt reuses the cancel_order string, the same label the button must carry
                // to reach this dialog.
                tv_confirm_dialog_prompt.setText(getString(R.string.cancel_order));

                tv_confirm_dialog_cancel.setText(getString(R.string.cancel));
                tv_confirm_dialog_cancel.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                tv_confirm_dialog_ok.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ((OrderDao) createRequestData).orderCancel(MyOrderDetailActivity.this, orderId, new RxNetCallback<CommonNetBean>() {
                            @Override
                            public void onSuccess(CommonNetBean bean) {
                                EventBus.getDefault().post(new WXPayEvent(2));
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.showShortToast(e.getMessage());
                            }

                            @Override
                            public void onFail(String code, String msg) {

                            }
                        });
                        // The dialog closes as soon as the request is issued, without waiting for
                        // its result.
                        alertDialog.dismiss();
                    }
                });
            }
        });
        tvDoPay.setOnClickListener(v -> {
            if (getString(R.string.up_pay).equals(tvDoPay.getText().toString())) {
                // Service-coin payment needs a pay password. Without one, the user is offered to
                // set it; onConfirmDialogButtonClick opens UpdatePayPwdActivity for which == 1.
                if (orderPayType == 3) {
                    if (!AppUserData.getInstance().getPayPassWord()) {
                        /*设置支付密码*/
                        new HhtConfrimDialog(MyOrderDetailActivity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel)).showDialog(MyOrderDetailActivity.this);
                    } else {
                        List<Long> longs = new ArrayList<>();
                        // Both payment paths take a list of order ids, and here it holds only this
                        // order.
                        longs.add(Long.parseLong(orderId));
                        HhtPayDialog payDialog = new HhtPayDialog(MyOrderDetailActivity.this, 1, longs, integration);
                        payDialog.from = "1";
                        payDialog.showDialog(MyOrderDetailActivity.this);
                    }
                } else {
                    List<Long> longs = new ArrayList<>();
                    longs.add(Long.parseLong(orderId));
                    // The popup's order ids and source are set before onLayout shows it.
                    popwindow.orderId = longs;
                    popwindow.from = "1";
                    popwindow.onLayout();
                }

            } else if (getString(R.string.confirm_receipt).equals(tvDoPay.getText().toString())) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage(getString(R.string.confirm_receipt));
                builder.setMessageSize(18);
                // The positive button carries the cancel label and only dismisses, while the
                // negative button carries the sure label and sends the confirm-receipt request.
                builder.setPositiveButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.setNegativeButton(getString(R.string.sure), (dialog, which) -> {
                    ((OrderDao) createRequestData).orderConfirmReceive(MyOrderDetailActivity.this, orderId, new RxNetCallback<CommonNetBean>() {
                        @Override
                        public void onSuccess(CommonNetBean bean) {
                            // As with cancel, success posts WXPayEvent(2), which reloads the order
                            // so it shows its next status.
                            EventBus.getDefault().post(new WXPayEvent(2));
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showShortToast(e.getMessage());
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                    dialog.dismiss();
                }).create().show();
            }
        });
    }

    //订单支付回调
    @Subscribe
    public void onWxPayBack(WXPayEvent event) {
        // Only code 2 triggers a reload; other codes are ignored by this screen.
        if (event.getCode() == 2) {
            getOrderDetail();
        }
    }

    //    订单倒计时
    private void cancelCountDownTimer(long timeLong) {
        // The timer is built only when none exists. Because getOrderDetail cancels and nulls it
        // first, each load restarts the countdown from the server's value. timeLong is in seconds,
        // so 90 gives a 90 000 ms timer that ticks every second.
        if (mTimer == null) {
            mTimer = new CountDownTimer(timeLong * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining milliseconds are cut to whole seconds, for example 3 725 000 ms
                    // gives 3725 s, which cal turns into 1时2分5秒.
                    long sec = millisUntilFinished / 1000;
                    tvSeller.setText("订单将在" + cal(sec) + "关闭");
                }

                @Override
                public void onFinish() {
                    // When time runs out, reloading fetches the status the server now reports, and
                    // that status resets the buttons.
                    getOrderDetail();
                }
            };
            mTimer.start();
        }
    }

    /*计算时分秒*/
    public static String cal(long second) {
        long h, mi;
        // Traces: 3725 gives sec 125, then h 1, mi 2, sec 5, so "1时2分5秒". 3630 gives sec 30, which
        // is under 60, so mi 0, giving "1时0分30秒". 7200 gives sec 0, so "2时0分0秒". 125 takes the
        // else branch, giving "0时2分5秒". Hours are not capped at 24.
        long sec = second % 3600;
        if (second >= 3600) {
            h = second / 3600;
            if (sec != 0) {
                if (sec >= 60) {
                    mi = sec / 60;
                    sec = sec % 60;
                    if (sec == 0) {
                        sec = 0;
                    }
                } else {
                    mi = 0;
                }
            } else {
                mi = 0;
                sec = 0;
            }
        } else {
            mi = second / 60;
            sec = second % 60;
            h = 0;
        }
        return h + "时" + mi + "分" + sec + "秒";
    }

    private void getOrderDetail() {
        ((OrderDao) createRequestData).orderDetail(MyOrderDetailActivity.this, orderId, new RxNetCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                // The buttons and bottom bar are hidden before the null check, so a null response
                // leaves them hidden.
                tvCancelOrder.setVisibility(View.GONE);
                tvDoPay.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                if (bean == null) {
                    return;
                }
                myOrderDetailBean = bean;
                if (bean.getReceiveAddress() != null) {
                    ReceiveAddress address = bean.getReceiveAddress();
                    tv_recevie_name.setText(getString(R.string.recevie_name_tag) + address.getName());
                    tv_recevie_contact.setText(address.getPhoneNumber());
                    tv_recevie_address.setText(address.getProvince() + " " + address.getCity() + " " + address.getRegion() + " " + address.getDetailAddress());
                }
                // The timer is stopped before the orders check, so even a response without order
                // records ends a running countdown.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                // With no usable first order record, the method stops after the address; prices,
                // status views and the goods list keep their previous content.
                if (bean.getOrders() == null || bean.getOrders().size() <= 0 || bean.getOrders().get(0) == null) {
                    return;
                }

                // Only the first order record is read, both here and for the import details
                // further down.
                OrderRecord orderRecord = bean.getOrders().get(0);
                orderPayType = orderRecord.getOrderPayType();
                integration = orderRecord.getIntegration();

                rela_pro_sum.setVisibility(View.VISIBLE);
                rela_coupon.setVisibility(View.VISIBLE);
                if (orderPayType == 3) {//服务币支付
                    tv_unit3.setText(getString(R.string.hht));
                    tv_unit4.setText(getString(R.string.discount_hht));
                    String s = getString(R.string.hht) + " " + integration;
                    tv_order_total_price.setText(s);
                    tv_pro_sum_price.setText(orderRecord.getProductTotalMoney());
                    tv_pro_coupon.setText(orderRecord.getVipDiscountAmount());

                } else {
                    tv_unit3.setText(getString(R.string.rmb));
                    tv_unit4.setText(getString(R.string.discount_rmb));
                    tv_order_total_price.setText(getString(R.string.rmb) + " " + orderRecord.getTotalMoney());
                    tv_pro_sum_price.setText(orderRecord.getProductTotalMoney());
                    tv_pro_coupon.setText(BigDecimalUtil.add(orderRecord.getVipDiscountAmount(), orderRecord.getCouponAmount(), 2));

                }

                // Prefixing "" turns the status into a string for the comparisons below. A value
                // outside "0" to "6" leaves both buttons, the bottom bar and the buyer and seller
                // texts hidden.
                status = "" + orderRecord.getStatus();
                tvBuyer.setVisibility(View.GONE);
                tvSeller.setVisibility(View.GONE);
                // Status "0" is the only case with both cancel and pay buttons. tvSeller is shown
                // here and gets its text from the countdown ticks.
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
                    // The countdown is in seconds; zero or a negative value starts no timer.
                    int refundTimes = bean.getCountdown();
                    if (refundTimes > 0)
                        cancelCountDownTimer(refundTimes);

                } else if ("1".equals(status)) {
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.order_wait_fahuo));
                    lin_paySign.setVisibility(View.VISIBLE);
                    tvSeller.setVisibility(View.VISIBLE);
                    tvSeller.setText(getString(R.string.seller_msg1));
                    ll_pay_time.setVisibility(View.VISIBLE);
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
                    // Status "4" reuses tvDoPay with the confirm_receipt label, which routes its
                    // click to the receipt dialog; tvCancelOrder stays hidden.
                    tvDoPay.setText(getString(R.string.confirm_receipt));
                    llBottom.setVisibility(View.VISIBLE);
                    lin_paySign.setVisibility(View.VISIBLE);
                    ll_pay_time.setVisibility(View.VISIBLE);
                    mAdapter.isShow = true;
                    tvDoPay.setVisibility(View.VISIBLE);
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.seller_msg3));
                } else if ("5".equals(status)) {
                    ll_closing_time.setVisibility(View.VISIBLE);
                    tvBuyer.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.buyer_msg4));
                    ll_pay_time.setVisibility(View.VISIBLE);
                    lin_paySign.setVisibility(View.VISIBLE);
                    mAdapter.isShow = true;
                } else if ("6".equals(status)) {
                    mAdapter.isShow = true;
                    tvBuyer.setVisibility(View.VISIBLE);
                    ll_pay_time.setVisibility(View.VISIBLE);
                    tvBuyer.setText(getString(R.string.buyer_msg6));
                }
                tv_order_time.setText(DateUtil.timeFormatFromLong(orderRecord.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
                // Service-coin orders show a fixed pay-status text. Other orders show the payment
                // serial number, but only when order info is present.
                if (orderPayType == 3) {
                    tv_pay_sign.setText(getString(R.string.pay_hht_status));
                } else if (bean.getOrderInfo() != null) {
                    tv_pay_sign.setText(bean.getOrderInfo().getSerialNumber());
                }
                tv_order_no.setText(orderRecord.getOrderSn());
                // The adapter's status, order number, id and payment type are set before the list
                // is rebuilt and notifyDataSetChanged is called.
                mAdapter.status = status;
                mAdapter.orderSn = orderRecord.getOrderSn();
                mAdapter.orderId = orderRecord.getId();
                mAdapter.payType = orderPayType;
                List<ProductItem> productItem = orderRecord.getProductItem();
                OrderInfo info = bean.getOrderInfo();

                // The shipping-time and carrier rows are hidden first and shown again only when
                // the matching fields are non-empty.
                ll_send_goods_time.setVisibility(View.GONE);
                ll_ogistics_company.setVisibility(View.GONE);
                ll_ogistics_company_no.setVisibility(View.GONE);
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getPayTime())) {
                        // Times arrive as strings of epoch milliseconds and go through
                        // Long.parseLong, so a non-numeric value throws NumberFormatException.
                        tv_pay_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(info.getPayTime()), "yyyy/MM/dd HH:mm:ss"));
                    }
                    //发货时间
                    if (!TextUtils.isEmpty(info.getShipTime())) {
                        tv_send_goods_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(info.getShipTime()), "yyyy/MM/dd HH:mm:ss"));
                    }
//                    交易完成
                    if (!TextUtils.isEmpty(info.getDealTime())) {
                        tv_closing_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(info.getDealTime()), "yyyy/MM/dd HH:mm:ss"));
                    }
                    if (!TextUtils.isEmpty(info.getDeliveryCompany())) {
                        ll_ogistics_company.setVisibility(View.VISIBLE);
                        tv_ogistics_company.setText(info.getDeliveryCompany());
                    }
                    if (!TextUtils.isEmpty(info.getDeliverySn())) {
                        ll_ogistics_company_no.setVisibility(View.VISIBLE);
                        tv_ogistics_company_no.setText(info.getDeliverySn());
                    }
                }

                // The list is cleared so that a reload replaces the goods rather than appending to
                // them.
                mDataList.clear();

                Boolean haveImpory = false;
                for (ProductItem item : productItem) {
                    // Type 2 marks an item that needs the import name and ID code section; one
                    // such item is enough.
                    if (item.getProductType() == 2) {
                        haveImpory = true;
                    }
                    OrderItemModel model = new OrderItemModel();
                    model.setProductName(item.getProductName());
                    model.setProductPic(item.getPic());
                    model.setProductAttr(item.getAttr());
                    model.setIntegrationAmount(item.getIntegration());
                    model.setProductPrice(item.getProductPrice());
                    model.setProductQuantity(item.getAmount());
                    model.setProductId(item.getProductId());
                    model.setSkuId(item.getSkuId());
                    model.setIsAfterSales(item.getIsAfterSales());
                    model.setAfterSalesId(item.getAfterSalesId());
                    model.setNote(item.getNote());
                    model.setIsThresholdProduct(item.getIsThresholdProduct());
                    // An empty discount or the literal text "null" is rewritten to "0" on the
                    // source item before it is copied, so the adapter always receives a value.
                    if (TextUtils.isEmpty(item.getDiscountAmount()) || item.getDiscountAmount().equals("null")) {
                        item.setDiscountAmount("0");
                    }
                    model.setDiscountAmount(item.getDiscountAmount());
                    model.setIsVipProduct(item.getIsVipProduct());
                    model.setVipDiscountAmount(item.getVipDiscountAmount());
                    model.setVipProduct(item.getVipProduct());
                    model.setIntegration(item.getIntegration());
                    mDataList.add(model);
                }
                mAdapter.notifyDataSetChanged();
                // The import section is only made visible, never hidden, so it stays shown after a
                // reload once it has appeared.
                if (haveImpory) {
                    lin_import.setVisibility(View.VISIBLE);
                    tv_import_name.setText(bean.getOrders().get(0).getAbroadName());
                    tv_idcard.setText(bean.getOrders().get(0).getAbroadCode());
                }


            }

            @Override
            public void onError(ApiException e) {
                // Request errors show a toast; onFail leaves the screen as it was.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /*获得物流信息*/
    private void getLogistics() {
        ((OrderDao) createRequestData).logistics_queryLogisticsInfo(mContext, orderId, new RxNetCallback<LogisticsBean>() {
            @Override
            public void onSuccess(LogisticsBean bean) {
                // Without a logistics result, the row shows the current time and is made
                // non-clickable.
                if (bean != null) {
                    myLogisticsBean = bean;
                    // Only the remark of the first detail entry is shown, when there is one.
                    if (!bean.getDetails().isEmpty())
                        tv_logistic_info.setText(bean.getDetails().get(0).getRemark());
                    // lastUpdateTime is in milliseconds and formatted by TimeUtil.millis2String.
                    tv_logistic_time.setText(TimeUtil.millis2String(bean.getLastUpdateTime()));
                    rela_Logistics.setClickable(true);
                } else {
                    tv_logistic_time.setText(TimeUtil.getNowTimeString());
                    rela_Logistics.setClickable(false);
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Pay dialog button events need no handling on this screen.
     */
    @Override
    public void onPayDialogButtonClick(int which, boolean confirm) {

    }

    @Override
    public void onConfirmDialogButtonClick(int which, boolean confirm, String integration, String orderid) {
        // which 0 is the confirm-to-pay prompt. It re-checks the pay password and then opens
        // HhtPayDialog with the order id and integration passed in the callback, not with the
        // fields.
        if (which == 0) {
            /*点击确认*/
            if (confirm) {
                if (!AppUserData.getInstance().getPayPassWord()) {
                    /*设置支付密码*/
                    new HhtConfrimDialog(MyOrderDetailActivity.this, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel)).showDialog(MyOrderDetailActivity.this);
                } else {
                    List<Long> longs = new ArrayList<>();
                    // The callback's order id string is parsed with Long.parseLong, so it must be
                    // numeric.
                    longs.add(Long.parseLong(orderid));
                    HhtPayDialog payDialog = new HhtPayDialog(MyOrderDetailActivity.this, 1, longs, integration);
                    payDialog.from = "1";
                    payDialog.showDialog(MyOrderDetailActivity.this);
                }
            }
        } else if (which == 1) {
            /*设置支付密码*/
            if (confirm) {
                // which 1 is the prompt to set a pay password; confirming it opens
                // UpdatePayPwdActivity.
                startActivity(UpdatePayPwdActivity.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks and onFinish, so no reload request starts after the screen
        // is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int setLayoutResID() {
        // Layout that holds every view bound with @BindView above.
        return R.layout.activity_my_order_detail;
    }

}
