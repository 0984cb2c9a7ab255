/*
 * Shows a full-screen chooser for buying a membership level and carries the chosen payment through
 * the server and a payment SDK. onLayout inflates the layout into a separate inner popup, binds
 * the click handler and shows the popup. A click picks a pay type, notifies the optional listener,
 * closes the popup and calls goPay. goPay asks VIPDao for a signed order, sending the amount set
 * by setAmount. It then either hands the sign to AliPay and reports the outcome through
 * confirmAlipay, or builds a WeChat PayReq and records the order in shared preferences.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.LogUtils;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.AlipayResult;
import com.meldatra.vcoin.bean.ConfirmMobileBean;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.bean.VIPMineBuyBean;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.net.vip.VIPDao;
import com.meldatra.vcoin.pay.AliPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class VIPMineBuyPopwindow extends PopupWindow {

    /**
     * Cast to Activity in onLayout, backgroundAlpha and the Alipay path, so it has to be an
     * Activity.
     */
    public Context context;
    VIPDao vipDao = new VIPDao();
    /**
     * This is the popup that is actually displayed; it is separate from this object, which only
     * runs its own showAsDropDown override. It is set to null on dismissal.
     */
    private PopupWindow popupWindow;
    IWXAPI msgApi;
    private BankChoosePopwindow.OnPopChoseListener onPopChoseListener;
    private String amount;

    public VIPMineBuyPopwindow(Context context) {
        this.context = context;
        // Registered once here so that isWXAppInstalled and sendReq in goPay use this app id.
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void onLayout() {
        View phoneView = LayoutInflater.from(context).inflate(R.layout.pay_type_choose_popwindow, null);
        popupWindow = new PopupWindow(phoneView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView(phoneView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored at the bottom of the activity decor view; with MATCH_PARENT in both directions
        // it covers the whole window.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Touches that reach the root view close the popup; returning false leaves the event
        // unconsumed.
        phoneView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopwindow();
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, e.g. 0.5f dims it to half and 1f
        // restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismissPopwindow() {
        // The null check makes repeat calls harmless: after the first dismissal the field is null,
        // so later clicks or touches do nothing here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public interface OnPopChoseListener {
        void OnPopChose(int i);
    }

    private void initView(View phoneView) {
        // Connects the @OnClick method below to the views inside the inflated layout; without this
        // no option responds.
        ButterKnife.bind(this, phoneView);
    }


    @OnClick({R.id.ll_alipay, R.id.ll_wx_pay, R.id.tv_cancel, R.id.ll_alipay_hb})
    public void onViewClicked(View view) {
        // Both Alipay entries report 1 to the listener and WeChat reports 2. The listener fires
        // before the popup closes and before the order request starts.
        switch (view.getId()) {
            case R.id.ll_alipay:
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(1);
                }
                dismissPopwindow();
                goPay("AliPay");
                break;
            case R.id.ll_alipay_hb:
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(1);
                }
                dismissPopwindow();
                goPay("Integration");
                break;
            case R.id.ll_wx_pay:
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(2);
                }
                dismissPopwindow();
                goPay("WeiXinPay");
                break;
            case R.id.tv_cancel:
                dismissPopwindow();
                break;
        }
    }

    /**
     * 会员等级购买 支付宝 和 微信
     */
    private void goPay(final String payType) {
        // The payType string goes to the server as is: AliPay, Integration or WeiXinPay.
        VIPMineBuyBean vipMineBuyBean = new VIPMineBuyBean(amount, payType);
        vipDao.order_member_level_pay(context, vipMineBuyBean, new RxNetCallback<MobileResultBean>() {
            @Override
            public void onSuccess(final MobileResultBean resultBean) {
                // An empty or missing sign ends the flow with no message.
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getSign())) {
                    final String sign = resultBean.getSign();
                    final String orderNo = resultBean.getOrderNo();
                    // Integration uses the same Alipay client, and the return below keeps both
                    // Alipay types out of the WeChat branch.
                    if ("AliPay".equals(payType) || "Integration".equals(payType)) {
                        AliPay aliPay = new AliPay((Activity) context, new AliPay.AliyPayCallback() {
                            @Override
                            public void onReponse(String resultInfo, String resultStatus) {
                                LogUtils.d("jsh", "resultStatus:" + resultStatus);
                                LogUtils.d("jsh", "resultInfo:" + resultInfo);
                                // Status 9000 is the success path. The order is confirmed with the
                                // trade numbers parsed from resultInfo, but only if that JSON
                                // holds the app-pay response object.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtil.showShortToast(context.getString(R.string.pay_success));
                                    if (!TextUtils.isEmpty(resultInfo)) {
                                        AlipayResult aliPayResult = new Gson().fromJson(resultInfo, AlipayResult.class);
                                        if (aliPayResult.getAlipay_trade_app_pay_response() != null) {
                                            String out_trade_no = aliPayResult.getAlipay_trade_app_pay_response().getOut_trade_no();
                                            String trade_no = aliPayResult.getAlipay_trade_app_pay_response().getTrade_no();
                                            confirmAlipay(orderNo, out_trade_no, trade_no, "");
                                        }
                                    }
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // Status 6001 still confirms the order, but with empty trade
                                    // numbers; any other status only shows a toast and sends no
                                    // confirmation.
                                    ToastUtil.showShortToast("您取消了支付");
                                    confirmAlipay(orderNo, "", "", "");
                                } else {
                                    ToastUtil.showShortToast("支付失败");
                                }
                            }
                        });
                        aliPay.aliPay(sign);
                        return;
                    }
                    Gson gson = new Gson();
                    // For WeChat the sign field holds a JSON object with the fields that PayReq
                    // needs.
                    PayAliPayResponse.WxSign wxSign = gson.fromJson(resultBean.getSign(), PayAliPayResponse.WxSign.class);
                    boolean status = msgApi.isWXAppInstalled();
                    if (status) {
                        try {
                            PayReq req = new PayReq();
                            req.appId = wxSign.getAppid();
                            req.partnerId = wxSign.getPartnerid();
                            req.prepayId = wxSign.getPrepayid();
                            req.nonceStr = wxSign.getNoncestr();
                            req.timeStamp = wxSign.getTimestamp();
                            req.packageValue = wxSign.getPackages();
                            req.sign = wxSign.getSign();
                            req.extData = "app data";
                            msgApi.sendReq(req);
                            // These are written after sendReq, so an exception anywhere in the try
                            // block skips them. They keep the source tag, order number and prepay
                            // id in shared preferences beyond this callback.
                            SharedPreferencesUtil.writeString("SOURCE", "BUYVIP");
                            SharedPreferencesUtil.writeString("orderNo", orderNo);
                            SharedPreferencesUtil.writeString("prepayId", wxSign.getPrepayid());
                        } catch (Exception e) {

                        }
                    } else {
                        // Without the WeChat app no request is sent and nothing is stored.
                        ToastUtil.showShortToast(context.getString(R.string.wechat_payment_not_installed));
                    }

                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException apiException) {
                // Errors show the exception message, while onFail above shows nothing.
                ToastUtil.showShortToast(apiException.getMessage());
            }
        });
    }


    /**
     * 会员等级购买 确认支付宝
     */
    private void confirmAlipay(String orderNo, String out_trade_no, String trade_no, String wechatRequest) {
        // wechatRequest is always empty from both calls in this class.
        ConfirmMobileBean confirmMobileBean = new ConfirmMobileBean(orderNo, out_trade_no, trade_no, wechatRequest);
        // Only a successful confirmation posts the refresh event; on failure subscribers are not
        // notified and onFail shows nothing.
        vipDao.order_member_level_confirm(context, confirmMobileBean, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String string) {
                //刷新我的页面状态
                EventBus.getDefault().post(new RefershStatusEvent(100, ""));
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException apiException) {
                ToastUtil.showShortToast(apiException.getMessage());
            }
        });
    }

    /**
     * Takes BankChoosePopwindow's listener type, which onViewClicked calls with 1 or 2.
     */
    public void setOnPopChoseListener(BankChoosePopwindow.OnPopChoseListener onPopChoseListener) {
        this.onPopChoseListener = onPopChoseListener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect r = new Rect();
        anchor.getGlobalVisibleRect(r);//获取视图在屏幕中的坐标,其实就是view的左上角和右下角(r)
        // Example: a 1920-pixel-high display and an anchor whose visible bottom is at 400 give a
        // height of 1520, so the popup fills the space below the anchor.
        int h = anchor.getResources().getDisplayMetrics().heightPixels - r.bottom;//计算出可用的屏幕高度
        setHeight(h);//对PopupWindow设置高度
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setAmount(String amount) {
        // goPay reads this when a payment option is clicked, so set it before the user can choose.
        this.amount = amount;
    }
}
