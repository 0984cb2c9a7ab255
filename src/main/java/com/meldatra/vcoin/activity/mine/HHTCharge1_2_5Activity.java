package com.meldatra.vcoin.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.LogUtils;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.google.gson.Gson;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.AdvBean;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.bean.AlipayResult;
import com.meldatra.vcoin.bean.BankDaoBean;
import com.meldatra.vcoin.bean.CreateHHTOrder;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.pay.AliPay;
import com.meldatra.vcoin.utils.AdMoveUtils;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.utils.GlideManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Lets the user enter a recharge amount and pay it online through Alipay or WeChat, or open the
 * offline transfer screen. On start it loads a banner advert, the rate used to preview the payable
 * figure, and a server switch that shows or hides both online payment rows. Paying is a chain:
 * createOrder registers an order, payAlipay requests a signature for that order id, and the chosen
 * payment SDK is launched with it. For Alipay, a successful result is then confirmed to the server
 * before the charge record screen opens. Every onError and onFail here is empty, so a failed
 * request changes nothing on screen.
 */
public class HHTCharge1_2_5Activity extends RvBaseActivity {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rela_wechat)
    RelativeLayout relaWechat;
    @BindView(R.id.rela_alipay)
    RelativeLayout relaAlipay;
    @BindView(R.id.et_charge_num)
    EditText etChargeNum;
    @BindView(R.id.tv_amount_payable_rmb)
    TextView tvAmountPayableRmb;
    @BindView(R.id.et_amount_payable)
    TextView etAmountPayable;
    @BindView(R.id.tv_amount_payable_tag)
    TextView tvAmountPayableTag;
    @BindView(R.id.tv_hht)
    TextView tvHht;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.reArea)
    RelativeLayout reArea;
    @BindView(R.id.tv_area_tag)
    TextView tvAreaTag;
    private BankDaoBean bankDaoBean;
    /*微信支付*/
    private IWXAPI msgApi;
    private String avatarUrl;
    private AdvBean modelAdv;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_hhtcharge1_2_5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Focuses the amount field and asks for the keyboard as soon as the screen opens.
        showSoftInputFromWindow(this, etChargeNum);
        /*注册微信APP*/
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // msgApi is created and registered here once, and the WeChat branch of payAlipay reuses it
        // for isWXAppInstalled and sendReq.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // These three requests run independently. Until the rate reply arrives, bankDaoBean is
        // null and typing produces no payable amount.
        getAdvertiseList();
        getBankListDao();
        recharge_onLine_switch(); //支付充值开关 0关闭， 1开启
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the rate again when the user returns to this screen, for example from the
        // offline transfer screen, so the preview uses a current value.
        getBankListDao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar URL is read again on every resume, so a change made on another screen is
        // picked up on return.
        avatarUrl = AppUserData.getInstance().getUserBean().getIcon();

    }

    @Override
    public void initListener() {
        /*充值*/
        etChargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field clears the payable amount. Otherwise the rate and the typed text
                // go to BigDecimalUtil.mul with 0 as the last argument. If no rate is loaded yet,
                // or the rate is empty, the previous payable text stays.
                String amount = etChargeNum.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    etAmountPayable.setText("");
                } else {
                    if (bankDaoBean != null && !TextUtils.isEmpty(bankDaoBean.getRate())) {
                        String charge_num = BigDecimalUtil.mul(bankDaoBean.getRate(), amount, 0);
                        etAmountPayable.setText(charge_num);
                    }
                }
            }
        });
        image.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the first advert is used, the same one whose picture is loaded into image.
                // It navigates only when its skip type is not empty.
                if (modelAdv != null && modelAdv.getList() != null && modelAdv.getList().size() > 0) {
                    AdvertiseListBean bean = modelAdv.getList().get(0);
                    if (!TextUtils.isEmpty(bean.getSkipType())) {
                        AdMoveUtils.getInstance().setMove(mContext, bean.getSkipType(), bean.getSkipParam(), bean.getSkipParam2());
                    }
                }

            }
        });
        /*线下转账*/
        tvXianxia.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(HHTChargeActivity.class);
            }
        });
        relaAlipay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String amount = etChargeNum.getText().toString();
                // An empty amount stops here with a toast. Any other text is sent exactly as
                // typed, and pay type "1" later selects the Alipay branch in payAlipay.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast(getString(R.string.enter_Recharge_amount));
                    return;
                }
                createOrder(amount, "1");
            }
        });
        relaWechat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String amount = etChargeNum.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast(getString(R.string.enter_Recharge_amount));
                    return;
                }
                // Same check as the Alipay row, but pay type "2" takes the WeChat branch, as does
                // any value other than "1".
                createOrder(amount, "2");
            }
        });
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    /**
     * 获取支付充值开关
     */
    private void recharge_onLine_switch() {
        ((MainDao) createRequestData).recharge_onLine_switch(this, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String t) {
                // A reply of "0" hides both online payment rows, leaving only the offline transfer
                // link; any other reply shows both rows.
                if (t.equals("0")) {
                    relaWechat.setVisibility(View.GONE);
                    relaAlipay.setVisibility(View.GONE);
                } else {
                    relaWechat.setVisibility(View.VISIBLE);
                    relaAlipay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }

    //获取广告列表
    private void getAdvertiseList() {
        ((MainDao) createRequestData).getAdvertiseList(mContext, 5, new RxNetCallback<AdvBean>() {
            @Override
            public void onSuccess(AdvBean t) {
                // Stored even when null or empty, because the banner click handler checks the list
                // again before reading its first entry.
                modelAdv = t;
                if (t != null && t.getList() != null && t.getList().size() > 0) {
                    GlideManager.loadUrl(t.getList().get(0).getPic(), image, R.drawable.image_default, R.drawable.image_default);
                }
            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }

    //获取充值比率
    private void getBankListDao() {
        ((MainDao) createRequestData).getBankList(mContext, new RxNetCallback<BankDaoBean>() {
            @Override
            public void onSuccess(BankDaoBean t) {
                // Replaces the rate the amount watcher reads; a failed request keeps the previous
                // bean.
                bankDaoBean = t;
            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }

    /**
     * 生成订单
     */
    private void createOrder(String amount, String payType) {
        ((MainDao) createRequestData).recharge_onLine_add(mContext, amount, payType, new RxNetCallback<CreateHHTOrder>() {
            @Override
            public void onSuccess(CreateHHTOrder t) {
                // The new order goes on with the same pay type, so the signing request and the SDK
                // branch both match the row the user tapped.
                payAlipay(t, payType);
            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }

    /**
     * 线上充值支付
     */
    private void payAlipay(CreateHHTOrder order, String payType) {
        ((MainDao) createRequestData).recharge_onLine_donePay(mContext, order.getId(), payType, new RxNetCallback<MobileResultBean>() {
            @Override
            public void onSuccess(MobileResultBean t) {
                // For "1", sign is passed unchanged to the AliPay wrapper. For WeChat, it is
                // parsed as JSON into the PayReq fields.
                String sign = t.getSign();
                String orderNo = t.getOrderNo();
                Activity activity = (Activity) mContext;
                if (payType.equals("1")) {
                    /*支付宝*/
                    AliPay aliPay = new AliPay(activity, new AliPay.AliyPayCallback() {
                        @Override
                        public void onReponse(String result, String resultStatus) {
                            LogUtils.d("jsh", "resultStatus:" + resultStatus);
                            LogUtils.d("jsh", "resultInfo:" + result);

                            // Status "9000" counts as success, "6001" as a user cancel, and every
                            // other status as a failure that only shows a toast.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //支付成功！
                                ToastUtil.showShortToast(mContext.getString(R.string.pay_success));

                                // The success toast has already been shown. With no result body
                                // there is nothing to confirm, so the server is not told.
                                if (TextUtils.isEmpty(result)) {
                                    return;
                                }
                                AlipayResult alipayResult = new Gson().fromJson(result, AlipayResult.class);
                                // The server confirmation needs both the merchant order number and
                                // the Alipay trade number, taken from the nested response object.
                                if (alipayResult.getAlipay_trade_app_pay_response() != null) {
                                    String out_trade_no = alipayResult.getAlipay_trade_app_pay_response().getOut_trade_no();
                                    String trade_no = alipayResult.getAlipay_trade_app_pay_response().getTrade_no();
                                    confirmAlipay(out_trade_no, trade_no);

                                }
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                //取消支付
                                ToastUtil.showShortToast("您取消了支付");
                            } else {
                                ToastUtil.showShortToast("支付失败");
                            }

                        }
                    });
                    aliPay.aliPay(sign);
                } else {
                    /*微信*/
                    PayAliPayResponse.WxSign obj = new Gson().fromJson(sign, PayAliPayResponse.WxSign.class);
                    // If WeChat is not installed, only a toast appears and no payment request is
                    // sent.
                    if (!msgApi.isWXAppInstalled()) {
                        ToastUtil.showShortToast(mContext.getString(R.string.wechat_payment_not_installed));
                    } else {
                        PayReq req = null;
                        try {
                            req = new PayReq();
                            // Each PayReq field is copied from the parsed JSON, and extData is a
                            // fixed string.
                            req.appId = obj.getAppid();
                            req.partnerId = obj.getPartnerid();
                            req.prepayId = obj.getPrepayid();
                            req.nonceStr = obj.getNoncestr();
                            req.timeStamp = obj.getTimestamp();
                            req.packageValue = obj.getPackages();
                            req.sign = obj.getSign();
                            req.extData = "app data";
                            msgApi.sendReq(req);
                            // These values are written only if sendReq returns without an
                            // exception. Any exception while building or sending the request is
                            // swallowed, and then nothing is stored.
                            SharedPreferencesUtil.writeString("SOURCE", "HHTORDER");
                            SharedPreferencesUtil.writeString("orderNo", orderNo);
                            SharedPreferencesUtil.writeString("prepayId", obj.getPrepayid());
                        } catch (Exception exception) {

                        }
                    }
                }

            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }

    /**
     * 确认支付接口
     */
    private void confirmAlipay(String orderNo, String tradeNo) {
        ((MainDao) createRequestData).recharge_aliPay_Confirm(mContext, orderNo, tradeNo, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String t) {
                // Opens the charge record screen only after the server accepts the confirmation.
                startActivity(HHTChargeRecord1_2_5Activity.class);
            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }

    //弹出键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable in touch mode and gives it focus. It then sets the window's
        // soft input mode to always visible, so the keyboard appears with the window instead of
        // waiting for a tap.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
