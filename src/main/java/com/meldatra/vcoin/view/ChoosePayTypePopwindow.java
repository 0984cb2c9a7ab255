/*
 * Offers payment methods and starts payment for the orders in orderId. A tap closes the sheet and
 * tells the listener 1 for either Alipay option or 2 for WeChat. goPay then asks the server
 * through OrderDao for a signed payment string. For AliPay and HuaBei the sign goes to the AliPay
 * helper, whose callback may confirm the trade with the server and open TransferSuccessActivity.
 * For WeiXinPay the sign is parsed into a PayReq and sent through msgApi. orderId and from must be
 * set before a payment option is tapped.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.meldatra.vcoin.activity.mine.TransferSuccessActivity;
import com.meldatra.vcoin.bean.AlipayResult;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.request.PayRequstBody;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.pay.AliPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ChoosePayTypePopwindow extends PopupWindow {


    public Context context;
    private PopupWindow popupWindow;

    OrderDao orderDao=new OrderDao();

    private BankChoosePopwindow.OnPopChoseListener onPopChoseListener;
    /**
     * Sent as the order ids of the pay request. It is read when goPay runs, not when the sheet is
     * built.
     */
    public List<Long> orderId;
    /**
     * Passed as the "from" extra to TransferSuccessActivity after confirmAlipay succeeds.
     */
    public String from;
    /**
     * Used both for the WeChat install check and to send the PayReq.
     */
    IWXAPI msgApi;


    public ChoosePayTypePopwindow(Context context) {
        this.context = context;
        msgApi = WXAPIFactory.createWXAPI(context,null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    public void onLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_type_choose_popwindow, null);
        // Full-screen, like the other sheets, so root-view touches act as outside taps.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Touches no child consumes close the sheet without choosing a method.
        view.setOnTouchListener((view1, motionEvent) -> {
            dismissPopwindow();
            return false;
        });

    }

    /**
     * 改变屏幕透明度
     *
     * @param bgAlpha ：要改变的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Needs an Activity context or the cast fails. The alpha value applies to the whole
        // activity window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismissPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);

    }

    /**
     * Ids come from two R classes: tv_cancel from the base library and the three payment rows from
     * the app.
     */
    @OnClick({com.base.baseutillib.R.id.tv_cancel, R.id.ll_alipay, R.id.ll_wx_pay,R.id.ll_alipay_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.base.baseutillib.R.id.tv_cancel:
                dismissPopwindow();

                break;
            case R.id.ll_alipay:
                // Only the plain Alipay branch sets the SDK environment from MhmallApp.PAY_STATE;
                // the HuaBei branch does not call it.
                EnvUtils.setEnv(MhmallApp.PAY_STATE);
                if (onPopChoseListener != null)
                    onPopChoseListener.OnPopChose(1);
                // The sheet closes before the network request, so later feedback arrives only as
                // toasts or a new activity.
                dismissPopwindow();
                goPay("AliPay");
                break;
            case R.id.ll_wx_pay:
                if (onPopChoseListener != null)
                    onPopChoseListener.OnPopChose(2);
                dismissPopwindow();
                goPay("WeiXinPay");
                break;
            case R.id.ll_alipay_hb:
                if (onPopChoseListener != null)
                    onPopChoseListener.OnPopChose(1);
                dismissPopwindow();
                goPay("HuaBei");
                break;
        }
    }

    /**
     * Builds the request from orderId, the payType string and an empty password. All three methods
     * use orderAliPay, and payType is compared again in the success callback to pick the client
     * flow.
     */
    private void goPay(String payType){
        PayRequstBody payRequstBody = new PayRequstBody();
        payRequstBody.setOrderIds(orderId);
        payRequstBody.setPayWay(payType);
        payRequstBody.setPassword("");
        orderDao.orderAliPay(context, payRequstBody, new RxNetCallback<PayAliPayResponse>() {
            @Override
            public void onSuccess(PayAliPayResponse orderResponse) {
                // A null response or an empty sign ends here with no message shown.
                if (orderResponse != null && !TextUtils.isEmpty(orderResponse.getSign())){
                    String sign = orderResponse.getSign();
                    // "AliPay" and "HuaBei" share the Alipay flow; any other payType takes the
                    // WeChat branch.
                    if ("AliPay".equals(payType) || "HuaBei".equals(payType)){
                        Activity context1 = (Activity) context;
                        AliPay aliPay = new AliPay(context1, (requestCode, msg) -> {
                            // On "9000" a success toast shows. If requestCode is not empty, it is
                            // parsed as AlipayResult JSON. When its app-pay response is present,
                            // out_trade_no and trade_no are sent to confirmAlipay.
                            if (TextUtils.equals(msg, "9000")) {
                                ToastUtil.showShortToast(context.getString(R.string.pay_success));
                                if (!TextUtils.isEmpty(requestCode)) {
                                    Gson gson = new Gson();
                                    AlipayResult alipayResult = gson.fromJson(requestCode, AlipayResult.class);
                                    if (alipayResult.getAlipay_trade_app_pay_response() != null) {
                                        String out_trade_no = alipayResult.getAlipay_trade_app_pay_response().getOut_trade_no();
                                        String trade_no = alipayResult.getAlipay_trade_app_pay_response().getTrade_no();
                                        confirmAlipay(out_trade_no, trade_no);
                                    }
                                }
                            } else if (TextUtils.equals(msg, "6001")) {
                                // "6001" and every other result code only show a toast; no server
                                // confirmation happens.
                                ToastUtil.showShortToast("\u60a8\u53d6\u6d88\u4e86\u652f\u4ed8");
                            } else {
                                ToastUtil.showShortToast("\u652f\u4ed8\u5931\u8d25");
                            }
                        });
                        aliPay.aliPay(sign);
                    }else {
                        Gson GSON = new Gson();
                        // For WeChat the sign field itself holds WxSign JSON. It is parsed before
                        // the install check.
                        PayAliPayResponse.WxSign wxSign = GSON.fromJson(orderResponse.getSign(), PayAliPayResponse.WxSign.class);
                        boolean isPay = msgApi.isWXAppInstalled();
                        // Without WeChat installed, a toast shows and no request is sent.
                        if (!isPay) {
                            ToastUtil.showShortToast(context.getString(R.string.wechat_payment_not_installed));
                            return;
                        }
                        try {
                            // WxSign fields map one to one onto PayReq, with packageValue taken
                            // from getPackages.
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

                            // These writes come after sendReq. If anything in the try throws, the
                            // exception is discarded and the writes may be skipped.
                            SharedPreferencesUtil.writeString("SOURCE", "COMMODITY");

                            SharedPreferencesUtil.writeString("prepayId", wxSign.getPrepayid());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network or API errors show their message; onFail below ignores its code and
                // message.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }
    /**
     * 支付宝支付确认
     */
    private void confirmAlipay(String orderNo, String tradeNo) {
        // Reports the Alipay trade numbers to the server. Only a successful reply opens
        // TransferSuccessActivity, started from the popup's context.
        orderDao.orderPayConfirmAlipay(context, orderNo, tradeNo, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                Intent intent = new Intent(context, TransferSuccessActivity.class);
                intent.putExtra("from",from);
                context.startActivity(intent);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }


    public void setOnPopChoseListener(BankChoosePopwindow.OnPopChoseListener listener) {
        this.onPopChoseListener = listener;
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        // Height is the space below the anchor's visible bottom. For example, 1920 - 800 = 1120
        // px. It applies to this outer window, not the one onLayout shows.
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Same shape as the interface setOnPopChoseListener accepts, which is BankChoosePopwindow's.
     */
    public interface OnPopChoseListener {
        void OnPopChose(int position);
    }

}
