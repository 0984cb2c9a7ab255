/*
 * A bottom popup for choosing how to pay for a mobile order: Alipay, Alipay HuaBei or WeChat Pay.
 * It then runs the whole payment. setMobile must supply the order data before a choice is made. A
 * click reports the choice to the optional listener, closes the popup, and calls goPay. goPay asks
 * the server for a signed payment request through OrderDao. WeChat choices hand that request to
 * the WeChat SDK. Alipay choices hand it to AliPay. The Alipay outcome then goes to confirmAlipay,
 * which opens the success screen once the server accepts it.
 */
package com.meldatra.vcoin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.LogUtils;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.meldatra.vcoin.MhmallApp;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.TransferSuccessActivity;
import com.meldatra.vcoin.bean.AlipayResult;
import com.meldatra.vcoin.bean.ConfirmMobileBean;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.bean.MobliePayBean;
import com.meldatra.vcoin.bean.PayOrderParamBean;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.pay.AliPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class MobilePayTypePopwindow extends PopupWindow {
    private PopupWindow popupWindow;
    public Context context;
    private BankChoosePopwindow.OnPopChoseListener onPopChoseListener;
    /**
     * The WeChat API instance, created and registered in the constructor and reused for every
     * WeChat payment this popup starts.
     */
    IWXAPI msgApi;
    private String mobile;
    private String itemId;
    private String itemPrice;
    /**
     * Passed unchanged as the "from" extra to TransferSuccessActivity. It stays null if setMobile
     * was never called.
     */
    private String from;
    OrderDao orderDao = new OrderDao();

    public MobilePayTypePopwindow(Context context) {
        this.context = context;

        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    public void onLayout() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pay_type_choose_popwindow, null);
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView(inflate);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Unlike the confirm popup, this one is anchored to the bottom of the activity window,
        // though its size still matches the parent.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopwindow();
                // Leaves the touch unconsumed, so clicks on the pay options still reach their
                // ButterKnife handlers.
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * Clears the field after dismissal, so the dismissal in each click branch and in the touch
     * listener is harmless when the popup is already gone.
     */
    public void dismissPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    /**
     * Binds the onViewClicked handler below to the four views with these ids in the inflated
     * layout. Without this step no pay option would respond.
     */
    private void initView(View inflate) {
        ButterKnife.bind(this, inflate);
    }

    public void setOnPopChoseListener(BankChoosePopwindow.OnPopChoseListener onPopChoseListener) {
        this.onPopChoseListener = onPopChoseListener;
    }

    //点哪儿弹哪儿
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Sizes this object's own window from the anchor's bottom down to the screen's bottom. For
        // example, 1920 minus an anchor bottom of 300 gives a height of 1620.
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Each pay branch follows the same order: notify the listener, close the popup, then start
     * goPay with a fixed type string. That string later decides which SDK handles the signed
     * response.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_wx_pay, R.id.tv_cancel,R.id.ll_alipay_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                // Sets the Alipay SDK environment from the app-wide PAY_STATE value. Only the
                // plain Alipay branch does this, not HuaBei.
                EnvUtils.setEnv(MhmallApp.PAY_STATE);
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(1);
                }
                dismissPopwindow();
                goPay("AliPay");
                break;
            case R.id.ll_wx_pay:
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(2);
                }
                dismissPopwindow();
                goPay("WeiXinPay");
                break;
            case R.id.ll_alipay_hb:
                // HuaBei reports position 1, the same as plain Alipay. The listener therefore
                // cannot tell the two apart; only payType in goPay can.
                if (onPopChoseListener != null) {
                    onPopChoseListener.OnPopChose(1);
                }
                dismissPopwindow();
                goPay("HuaBei");
                break;
            case R.id.tv_cancel:
                dismissPopwindow();
                break;
        }
    }

    /**
     * One server call, mobileAliPay, serves all three types; the payType inside PayOrderParamBean
     * tells them apart. The response is handled asynchronously, so this method returns before any
     * payment UI appears.
     */
    private void goPay(final String payType) {
        //1, "AliPay"
        //2, "WeiXinPay"
        PayOrderParamBean payOrderParamBean = new PayOrderParamBean(payType, new ArrayList<>(), "");
        MobliePayBean mobliePayBean = new MobliePayBean(mobile, itemId, itemPrice, "", payOrderParamBean);
        orderDao.mobileAliPay(context, mobliePayBean, new RxNetCallback<MobileResultBean>() {
            @Override
            public void onSuccess(MobileResultBean response) {
                // A null response or an empty sign ends the flow here with no message to the user.
                if (response != null && !TextUtils.isEmpty(response.getSign())) {
                    final String sign = response.getSign();
                    final String orderNo = response.getOrderNo();
                    // Any type other than "AliPay" or "HuaBei" is treated as WeChat. Here that
                    // means only "WeiXinPay".
                    if (!"AliPay".equals(payType) && !"HuaBei".equals(payType)) {
                        Gson gson = new Gson();
                        // For WeChat the sign field holds a JSON object with the fields of the
                        // PayReq below. For Alipay it is passed to the SDK as it is.
                        final PayAliPayResponse.WxSign wxSign = gson.fromJson(response.getSign(), PayAliPayResponse.WxSign.class);
                        // The server order already exists at this point. If WeChat is missing, the
                        // flow stops after a toast.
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
                            request.extData = "app data";

                            msgApi.sendReq(request);
                            // These values are written only after sendReq returns without
                            // throwing. They record that the pending WeChat payment came from the
                            // mobile flow, along with its order and prepay ids.
                            SharedPreferencesUtil.writeString("SOURCE", "MOBILE");
                            SharedPreferencesUtil.writeString("orderNo", orderNo);
                            SharedPreferencesUtil.writeString("prepayId", wxSign.getPrepayid());
                        } catch (Exception e) {
                            //支付发起失败
                        }
                    } else {//调用支付宝支付
                        Activity activity = (Activity) context;
                        // The callback receives the Alipay result string and its status code. The
                        // WeChat path has no matching callback in this class.
                        AliPay aliPay = new AliPay(activity, new AliPay.AliyPayCallback() {
                            @Override
                            public void onReponse(String result, String resultStatus) {
                                LogUtils.d("jsh", "resultStatus:" + resultStatus);
                                LogUtils.d("jsh", "resultInfo:" + result);
                                // Status "9000" is the branch this code treats as success. The
                                // server is told about it only if the result JSON holds
                                // alipay_trade_app_pay_response.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtil.showShortToast(context.getString(R.string.pay_success));
                                    if (!TextUtils.isEmpty(result)) {
                                        Gson gson = new Gson();
                                        AlipayResult alipayResult = gson.fromJson(result, AlipayResult.class);
                                        if (alipayResult.getAlipay_trade_app_pay_response() != null) {
                                            String out_trade_no = alipayResult.getAlipay_trade_app_pay_response().getOut_trade_no();
                                            String trade_no = alipayResult.getAlipay_trade_app_pay_response().getTrade_no();
                                            // Sends the order number, the merchant and Alipay
                                            // trade numbers, and an empty trade state.
                                            confirmAlipay(orderNo, out_trade_no, trade_no, "");
                                        }
                                    }
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // This branch shows a cancel message and still reports the
                                    // order, with empty trade numbers.
                                    ToastUtil.showShortToast("您取消了支付");
                                    confirmAlipay(orderNo, "", "", "");
                                } else {
                                    // Any other status only shows a toast. The server is not told.
                                    ToastUtil.showShortToast("支付失败");
                                }
                            }
                        });
                        // Starts the Alipay SDK with the server-signed order string. The outcome
                        // arrives later in onReponse.
                        aliPay.aliPay(sign);
                    }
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
     * Reports the payment outcome to the server. On success it opens TransferSuccessActivity with
     * the caller's from value. The cancel path calls here too; the server fails an unpaid order,
     * so nothing opens then.
     */
    private void confirmAlipay(String orderNo, String outTradeNo, String tradeNo, String tradeState) {
        // An empty tradeState is sent on both the success path and the cancel path.
        ConfirmMobileBean confirmMobileBean = new ConfirmMobileBean(orderNo, outTradeNo, tradeNo, tradeState);
        orderDao.mobileComfirm(context, confirmMobileBean, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Intent intent = new Intent(context, TransferSuccessActivity.class);
                intent.putExtra("from",from);
                context.startActivity(intent);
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

    public interface OnPopChoseListener {
        void OnPopChose(int position);
    }

    /**
     * Must be called before the user picks a pay type. goPay reads these four fields when it
     * builds the request.
     */
    public void setMobile(String mobile, String itemId, String itemPrice,String from) {
        this.mobile = mobile;
        this.itemId = itemId;
        this.itemPrice = itemPrice;
        this.from = from;
    }
}
