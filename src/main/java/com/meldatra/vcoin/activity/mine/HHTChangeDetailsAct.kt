/*
 * Shows one online recharge order, lets the user cancel it or pay it by Alipay or WeChat, and
 * refreshes the view after each change. The order id comes from the launching intent or from a new
 * intent, and getDateils loads the order into model and onto the screen; the pay button does
 * nothing until model is loaded. Paying goes through selectPay, then payAlipay, which asks the
 * server for a signed payment string and hands it to the Alipay SDK or to WeChat. A successful
 * Alipay result is confirmed to the server through confirmAlipay, which reloads the details, while
 * the WeChat branch stores order data in shared preferences instead.
 */
package com.meldatra.vcoin.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.LogUtils
import com.base.baseutillib.tool.SharedPreferencesUtil
import com.base.baseutillib.tool.ToastUtil
import com.google.gson.Gson
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.bean.AlipayResult
import com.meldatra.vcoin.bean.MobileResultBean
import com.meldatra.vcoin.bean.RechargeBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.net.order.OrderDao
import com.meldatra.vcoin.net.order.response.PayAliPayResponse
import com.meldatra.vcoin.pay.AliPay
import com.meldatra.vcoin.qiyu.UnicornManager
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.view.MyiOSPopupWindow
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.act_hhtchange_details.*

class HHTChangeDetailsAct : RvBaseActivity() {
    // Used for the payment calls (donePay and the Alipay confirm), while order queries and
    // cancellation go through the OrderDao request object.
    val mainDao = MainDao()
    // Becomes 0 when the intent lacks an "orderid" extra, and that 0 is then sent to the server as
    // "0".
    var orderid: Int? = null
    // Last order loaded by getDateils; it stays null until the first successful load, which keeps
    // the pay button inert.
    var model: RechargeBean? = null
    // WeChat API handle created and registered in initData; the WeChat branch of payAlipay
    // dereferences it with !!, so initData must run first.
    private var msgApi: IWXAPI? = null

    override fun setLayoutResID(): Int {
        return R.layout.act_hhtchange_details
    }

    override fun initData(savedInstanceState: Bundle?) {
        orderid = intent.getIntExtra("orderid", 0)
        msgApi = WXAPIFactory.createWXAPI(mContext, null)
        msgApi?.registerApp("YOUR_WECHAT_APP_ID")

        getDateils()

    }

    // Reuses this screen for another order: it replaces orderid and reloads, and the old order
    // stays on screen until the new response arrives.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            orderid = intent!!.getIntExtra("orderid", 0)
            getDateils()
        }

    }

    override fun initListener() {
        rela_kefu.setOnClickListener {
            if (AppUserData.getInstance().isLogin) {
               // Customer service opens only for logged-in users; taps while logged out do
               // nothing.
               UnicornManager.setUnicornUserInfo()
               UnicornManager.inToUnicorn(mContext)
            }
        }

        tv_cancel.setOnClickListener {//取消订单
            // Disabled so repeated taps cannot send duplicate cancel requests; cannelOrder
            // re-enables it only on failure or error.
            tv_cancel.isEnabled = false
            cannelOrder()
        }

        tv_submit.setOnClickListener {//支付
            if (model != null) {
                selectPay()
            }
        }
    }

    override fun onCreateRequestData(): OrderDao {
        return OrderDao()
    }


    fun selectPay() {
        // layoutId is set on the class itself, before the window is built, to pick the
        // payment-type layout.
        MyiOSPopupWindow.layoutId = R.layout.pay_type_choose_popwindow
        var window = MyiOSPopupWindow(mContext)
        window.showPopupWindow(object : MyiOSPopupWindow.Callback {
            override fun getView(v: View) {
                val ll_alipay = v.findViewById(R.id.ll_alipay) as LinearLayout
                val ll_wx_pay = v.findViewById(R.id.ll_wx_pay) as LinearLayout

                ll_alipay.setOnClickListener {
                    // Pay type "1" selects Alipay and "2" selects WeChat inside payAlipay; model
                    // is non-null here because tv_submit checks it.
                    payAlipay(model?.id.toString(), "1")
                    window.dismiss()
                }
                ll_wx_pay.setOnClickListener {
                    payAlipay(model?.id.toString(), "2")
                    window.dismiss()
                }
            }
        })
    }

    /**
     * 获取订单信息
     */
    fun getDateils() {
        (createRequestData as OrderDao).recharge_onLine_queryDetail(this, orderid.toString(), object : RxNetCallback<RechargeBean>() {
            // A null body changes nothing. Status 1 shows rela_status, 2 shows the payment number
            // and order info, and 3 hides all three blocks; any other status keeps the previous
            // visibility and status text, while the fields below are refreshed in every case.
            override fun onSuccess(t: RechargeBean?) {
                if (t != null) {
                    model = t
                    if (t.status == 1) {//待付款
                        rela_status.visibility = View.VISIBLE
                        lin_parNo.visibility = View.GONE
                        lin_orderinfo.visibility = View.GONE
                        tv_status_s.text = "订单状态:待付款"

                    } else if (t.status == 2) {//已完成
                        lin_parNo.visibility = View.VISIBLE
                        lin_orderinfo.visibility = View.VISIBLE
                        rela_status.visibility = View.GONE
                        tv_status_s.text = "订单状态:已完成"

                    } else if (t.status == 3) {//已取消
                        lin_parNo.visibility = View.GONE
                        lin_orderinfo.visibility = View.GONE
                        rela_status.visibility = View.GONE
                        tv_status_s.text = "订单状态:已取消"

                    }
                    tv_moneyV.text = t.amount
                    tv_Recharge_pointsV.text = t.integration.toString()
                    tv_orderidV.text = t.rechargeOrderNo
                    tv_createtimeV.text = t.createTimeStr
                    tv_payNo.text = t.payOrderNo
                }
            }

            override fun onFail(failMsg: String?, code: String?) {

            }

            override fun onError(e: ApiException?) {

            }

        })
    }


    /*
     * 取消
     */
    fun cannelOrder() {
        (createRequestData as OrderDao).recharge_onLine_cancelOrder(this, orderid.toString(), object : RxNetCallback<String>() {
            // Leaves tv_cancel disabled and reloads, so the screen moves to whatever status the
            // server now reports.
            override fun onSuccess(t: String?) {
                ToastUtil.showShortToast(getString(R.string.order_canel_success))
                getDateils()
            }

            override fun onFail(failMsg: String?, code: String?) {
                tv_cancel.isEnabled = true
            }

            override fun onError(e: ApiException?) {
                tv_cancel.isEnabled = true
            }
        })
    }

    // patType decides the branch: for "1" the reply's sign is passed to the Alipay SDK, and for
    // anything else it is parsed as a WeChat sign.
    private fun payAlipay(id: String, patType: String) {
        mainDao.recharge_onLine_donePay(mContext, id, patType, object : RxNetCallback<MobileResultBean>() {
            override fun onSuccess(s: MobileResultBean?) {
                var result = s?.sign
                var orderNo = s?.orderNo
                val activity = mContext as Activity
                if (patType == "1") {
                    AliPay(activity, object : AliPay.AliyPayCallback {
                        override fun onReponse(resultInfo: String?, resultStatus: String?) {
                            LogUtils.d("jsh", "resultStatus:$resultStatus")
                            LogUtils.d("jsh", "resultInfo:$resultInfo")
                            // 9000 means the payment succeeded and 6001 that the user cancelled;
                            // every other status, including null, falls to the failure toast.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtil.showShortToast(mContext.getString(R.string.pay_success))
                                if (!TextUtils.isEmpty(resultInfo)) {
                                    var alipayResult = Gson().fromJson(resultInfo, AlipayResult::class.java)
                                    if (alipayResult.alipay_trade_app_pay_response != null) {
                                        // Shadows the server's orderNo, so confirmation uses the
                                        // out_trade_no and trade_no from Alipay's own result JSON.
                                        // Nothing is confirmed when resultInfo is empty or lacks
                                        // that response object.
                                        var orderNo = alipayResult.alipay_trade_app_pay_response.out_trade_no
                                        var tradeNo = alipayResult.alipay_trade_app_pay_response.trade_no
                                        confirmAlipay(orderNo, tradeNo)

                                    }
                                }

                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.showShortToast("您取消了支付")
                            } else {
                                ToastUtil.showShortToast("支付失败")
                            }
                        }

                    }).aliPay(result)

                } else {
                    // Parsed before the install check and outside the try block, so a sign that
                    // isn't valid WeChat JSON throws here.
                    val wxSign = Gson().fromJson(result, PayAliPayResponse.WxSign::class.java)
                    // Without WeChat installed, the method shows a toast and returns before any
                    // request is built or stored.
                    if (msgApi!!.isWXAppInstalled) {//已安装微信

                    } else {//没有安装微信
                        ToastUtil.showShortToast(mContext.getString(R.string.wechat_payment_not_installed))
                        return
                    }
                    try {
                        val req = PayReq()
                        req.appId = wxSign.appid
                        req.partnerId = wxSign.partnerid
                        req.prepayId = wxSign.prepayid
                        req.nonceStr = wxSign.noncestr
                        req.timeStamp = wxSign.timestamp
                        req.packageValue = wxSign.packages
                        req.sign = wxSign.sign
                        req.extData = "app data"
                        if (msgApi != null)
                            msgApi?.sendReq(req)

                        // These writes run after sendReq and only if nothing above threw; orderid
                        // is stored only when it is not null.
                        SharedPreferencesUtil.writeString("SOURCE", "HHTORDER_DETA")
                        SharedPreferencesUtil.writeString("orderNo", orderNo)
                        SharedPreferencesUtil.writeString("prepayId", wxSign.prepayid)
                        orderid?.let {
                            SharedPreferencesUtil.writeInt("orderid", orderid!!)
                        }
                    } catch (e: Exception) {
                    }
                }

            }

            override fun onFail(failMsg: String, code: String) {

            }

            override fun onError(e: ApiException) {

            }
        })

    }

    private fun confirmAlipay(outTradeNo: String, tradeNo: String) {
        mainDao.recharge_aliPay_Confirm(mContext, outTradeNo, tradeNo, object : RxNetCallback<String>() {
            // Reloads so the displayed status reflects the server once it has accepted the
            // confirmation.
            override fun onSuccess(mobileResultBean: String?) {
                getDateils()
            }

            override fun onError(e: ApiException) {}
            override fun onFail(failMsg: String, code: String) {}
        })
    }
}
