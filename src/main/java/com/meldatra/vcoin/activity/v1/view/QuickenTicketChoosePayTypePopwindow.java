/*
 * Lets the user pick Alipay, Huabei or WeChat Pay for a quicken-ticket order, places the order and
 * starts the chosen payment. onLayout shows an inner full-screen PopupWindow and binds its clicks
 * to onViewClicked. A choice notifies the listener, dismisses the popup and sends the order
 * request with the stored componseId and couponId. The server's sign then goes to AliPay or
 * becomes a WeChat PayReq. A successful Alipay result is confirmed with the server before
 * onRequsetFinish fires.
 */
package com.meldatra.vcoin.activity.v1.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.meldatra.vcoin.MhmallApp;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.AlipayResult;
import com.meldatra.vcoin.bean.v1.QuickenOrderPayRequest;
import com.meldatra.vcoin.bean.v1.QuickenOrderPayResponse;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.pay.AliPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class QuickenTicketChoosePayTypePopwindow extends PopupWindow {


    private OnPopChoseListener onPopChoseListener;
    public String from;
    public List<Long> orderId;
    IWXAPI msgApi;
    private PopupWindow popupWindow;
    public Context context;
    QILINDao qilinDao = new QILINDao();

    private String componseId;
    private String couponId;

    public String getComponseId() {
        return componseId;
    }

    public void setComponseId(String componseId) {
        this.componseId = componseId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public QuickenTicketChoosePayTypePopwindow(Context context) {

        this.context = context;
        // The WeChat API is created and registered once per instance, before any payment request
        // is sent through it.
        msgApi = WXAPIFactory.createWXAPI(this.context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }


    public void onLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_type_choose_popwindow,
                null);
        // This inner window, not the PopupWindow this class extends, is what appears and what
        // dismissPopwindow closes.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding happens before the window is shown, so the four option views already route
        // clicks to onViewClicked.
        initView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        view.setOnTouchListener((v, event) -> {
                dismissPopwindow();
                return false;
        });

    }

    /**
     * Requires context to be an Activity, or the cast throws; the alpha applies to the whole
     * activity window, not to this popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Clearing popupWindow makes later calls do nothing, so the popup needs onLayout again to
     * reappear.
     */
    public void dismissPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({com.base.baseutillib.R.id.tv_cancel, R.id.ll_alipay, R.id.ll_wx_pay, R.id.ll_alipay_hb})
    public void onViewClicked(View view) {
        // Each payment option first reports its type (1 for both Alipay variants, 2 for WeChat),
        // then closes the popup before the order request starts. Later results therefore come back
        // only as toasts and onRequsetFinish.
        switch (view.getId()) {
            case R.id.ll_alipay:     //支付
                // Only this option sets the Alipay SDK environment from MhmallApp.PAY_STATE; the
                // HuaBei path keeps whatever environment was set before.
                EnvUtils.setEnv(MhmallApp.PAY_STATE);
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(1);
                }
                dismissPopwindow();
                goPay("AliPay");
                break;

            case R.id.ll_alipay_hb:     //支付
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(1);
                }
                dismissPopwindow();
                goPay("HuaBei");
                break;


            case R.id.ll_wx_pay:
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(2);
                }
                dismissPopwindow();
                goPay("WeiXinPay");
                break;
            case com.base.baseutillib.R.id.tv_cancel:
                dismissPopwindow();
                break;
        }
    }

    public void setOnPopChoseListener(OnPopChoseListener onPopChoseListener) {
        this.onPopChoseListener = onPopChoseListener;
    }

    /**
     * payType becomes the request's pay way and later picks the payment branch; componseId and
     * couponId go in as they are, null if never set.
     */
    private void goPay(String payType) {
        userQuickenTiket(new QuickenOrderPayRequest(getComponseId(), getCouponId(), payType));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // The height fills the screen below the anchor: on a 1920 px tall display with the
        // anchor's bottom at 400, the popup is 1520 px high.
        setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    //使用加速券下单并拉起支付
    public void userQuickenTiket(final QuickenOrderPayRequest body) {
        qilinDao.useQuickenTicket(context, body, new RxNetCallback<QuickenOrderPayResponse>() {
            @Override
            public void onSuccess(QuickenOrderPayResponse resp) {
                // A missing response or an empty sign ends the flow with no toast.
                if (resp == null || TextUtils.isEmpty(resp.getSign())) {
                    return;
                }
                String sign = resp.getSign();
                String orderSn = resp.getOrderNo();
                if ("AliPay".equals(body.getPayWay()) || "HuaBei".equals(body.getPayWay())) {
                    Activity activity = (Activity) context;
                    AliPay aliPay = new AliPay(activity, (payResult, resultStatus) -> {
                        if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                            ToastUtil.showShortToast(context.getString(R.string.pay_success));
                            // Confirmation needs the result JSON's out_trade_no and trade_no plus
                            // the server's order number. Without the response block nothing is
                            // confirmed, though the success toast has already shown.
                            if (!TextUtils.isEmpty(payResult)) {
                                AlipayResult alipayResult = new Gson().fromJson(payResult, AlipayResult.class);
                                if (alipayResult.getAlipay_trade_app_pay_response() == null) {
                                    return;
                                }
                                String out_trade_no = alipayResult.getAlipay_trade_app_pay_response().getOut_trade_no(); //商家订单号
                                String trade_no = alipayResult.getAlipay_trade_app_pay_response().getTrade_no();  //支付宝交易号
                                confirmAlipay(out_trade_no, trade_no, orderSn);
                            }
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                // Reached for status 6001; every other status that isn't 9000 gets
                                // the generic failure toast below.
                                ToastUtil.showShortToast("您取消了支付");
                            } else {
                                ToastUtil.showShortToast("支付失败");
                            }
                        }
                    });
                    aliPay.aliPay(sign);
                } else {
                    // For WeChat, the sign field is parsed as JSON carrying the PayReq parameters.
                    PayAliPayResponse.WxSign wxSign = new Gson().fromJson(resp.getSign(),PayAliPayResponse.WxSign.class);
                    // Without the WeChat app installed, the flow stops with a toast after the
                    // order has already been placed.
                    if (!msgApi.isWXAppInstalled()) {
                        ToastUtil.showShortToast(context.getString(R.string.wechat_payment_not_installed));
                        return;
                    }
                    try {
                        PayReq request = new PayReq();
                        request.appId = wxSign.getAppid();
                        request.partnerId = wxSign.getPartnerid();
                        request.prepayId = wxSign.getPrepayid();
                        request.nonceStr = wxSign.getNoncestr();
                        request.timeStamp = wxSign.getTimestamp();
                        request.packageValue = wxSign.getPackages();
                        request.sign = wxSign.getSign();
                        request.extData = "app data"; // optional
                        msgApi.sendReq(request);
                        // These writes happen only after sendReq returns; an exception before them
                        // skips them with no message.
                        SharedPreferencesUtil.writeString("SOURCE", "COMMODITY");
                        SharedPreferencesUtil.writeString("prepayId", wxSign.getPrepayid());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
                // Network errors show as a toast; onFail is empty, so failures reported there show
                // nothing.
                ToastUtil.showShortToast(ex.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }


    //阿里支付确认
    private void confirmAlipay(String outTradeNo, String tradeNo, String orderNo) {
        // Runs only after Alipay reported 9000 with a parsable result, and sends the Alipay trade
        // ids for orderNo to the server.
        qilinDao.orderPayConfirmAlipay(context, outTradeNo, tradeNo, orderNo, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean resp) {
                dismissPopwindow();
                // onPopChoseListener is used here without a null check, so a listener must be set
                // before an Alipay payment completes. dismissPopwindow normally does nothing here,
                // since the popup closed when the option was tapped.
                onPopChoseListener.onRequsetFinish();
            }

            @Override
            public void onError(ApiException ex) {
                ToastUtil.showShortToast(ex.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }


    public interface OnPopChoseListener {
        void OnPopChose(int type);   //1.aliPay、2.wxPay

        void onRequsetFinish(); //支付完成
    }
}
