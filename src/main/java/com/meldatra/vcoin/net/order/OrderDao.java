/*
 * Wraps the order, payment, after-sale, mobile top-up and online-recharge endpoints of
 * OrderNetService so callers get results through an RxNetCallback instead of handling Rx streams.
 * Every method except getPhoneTaoBao runs the same chain: fetch the service for Config.BASE_URL,
 * route errors through HttpResponseFunc, run the request on the IO scheduler, switch to the
 * Android main thread, and let a BaseObserver handle the result before forwarding it.
 * getPhoneTaoBao targets Config.PHONE_LOOKUP_URL instead and parses the raw text itself with Gson.
 * The class declares no fields, so calls are independent and may overlap.
 */
package com.meldatra.vcoin.net.order;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.google.gson.Gson;
import com.meldatra.vcoin.bean.AfterSaleReason;
import com.meldatra.vcoin.bean.ConfirmMobileBean;
import com.meldatra.vcoin.bean.HHTRechargerecordBase;
import com.meldatra.vcoin.bean.LogisticsBean;
import com.meldatra.vcoin.bean.MobileListBean;
import com.meldatra.vcoin.bean.MobileOrderBaseBean;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.bean.MobliePayBean;
import com.meldatra.vcoin.bean.NewOrdersBase;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.bean.TaobaoBean;
import com.meldatra.vcoin.net.order.request.OrderFindPageBody;
import com.meldatra.vcoin.net.order.request.PayRequstBody;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单、支付、售后与话费充值接口. Each method sends one request through OrderNetService and hands the
 * outcome to the optional callback on the main thread.
 */
public class OrderDao extends BaseRequestDao {

    /** 订单列表 of all kinds; orderStatus "" or null for all */
    public void order_list_merge(Context context, OrderFindPageBody body, final RxNetCallback<NewOrdersBase> callback) {
        // This chain is the one every Config.BASE_URL method below repeats. Any upstream error
        // goes to HttpResponseFunc, whose returned Observable replaces the failed stream.
        // subscribeOn and unsubscribeOn keep the network call and its disposal on the IO
        // scheduler, and observeOn moves every callback to the main thread, so handlers may touch
        // views. The int page fields become strings by concatenation: pageSize 20 and pageIndex 1
        // go out as "20" and "1". orderStatus is passed unchanged.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).order_list_merge(body.getPageSize() + "", body.getPageIndex() + "", body.getOrderStatus())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewOrdersBase>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        // super.onFail runs first, so BaseObserver's own failure handling happens
                        // before the caller sees the code and message; with a null callback only
                        // that base handling takes place.
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(NewOrdersBase data) {
                        // The callback receives the same data object BaseObserver was given, and
                        // only after super.onSuccess has returned.
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    // Unlike onFail and onSuccess, this override does not call super.onError, so
                    // BaseObserver's own error handling is skipped and only the callback, if any,
                    // sees the ApiException.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 订单详情 */
    public void orderDetail(Context context, String orderId, final RxNetCallback<OrderDetailBean> callback) {
        // orderId is sent as given. The chain matches order_list_merge and differs only in the
        // service call and the OrderDetailBean result type.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).orderDetail(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 取消订单; orderId may be a comma list */
    public void orderCancel(Context context, String orderId, final RxNetCallback<CommonNetBean> callback) {
        // The orderId string reaches the service untouched, so a comma list must already be joined
        // by the caller; for example "11,12" is sent as that one string.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).orderCancel(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 确认收货 */
    public void orderConfirmReceive(Context context, String orderId, final RxNetCallback<CommonNetBean> callback) {
        // The result is the shared CommonNetBean type, the same one orderCancel and
        // orderPayConfirmAlipay use.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).orderConfirmReceive(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 订单支付: points (payWay "Integration") or an Alipay/WeChat sign */
    public void orderAliPay(Context context, PayRequstBody body, final RxNetCallback<PayAliPayResponse> callback) {
        // The whole PayRequstBody goes to orderPay as one object, so the pay way is chosen inside
        // the body, not by this method. Every pay way comes back as the same PayAliPayResponse
        // type.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).orderPay(body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayAliPayResponse>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(PayAliPayResponse data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 订单支付宝支付确认 */
    public void orderPayConfirmAlipay(Context context, String outTradeNo, String tradeNo, final RxNetCallback<CommonNetBean> callback) {
        // outTradeNo and tradeNo are both Strings passed positionally in this order. Swapping them
        // still compiles, so callers must keep the order.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).orderPayConfirmAlipay(outTradeNo, tradeNo)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 物流信息 */
    public void logistics_queryLogisticsInfo(Context context, String orderId, final RxNetCallback<LogisticsBean> callback) {
        // The lookup uses orderId, the same key orderDetail takes, and the answer arrives as a
        // LogisticsBean.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).logistics_queryLogisticsInfo(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LogisticsBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(LogisticsBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 售后列表 */
    public void afterSaleList(Context context, OrderFindPageBody body, final RxNetCallback<AfterSaleFindPageBean> callback) {
        // Only pageSize and pageIndex are read from the body, both turned into strings as in
        // order_list_merge. Any orderStatus set on the body is not sent.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).getAfterSaleOrderList(body.getPageSize() + "", body.getPageIndex() + "")
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AfterSaleFindPageBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(AfterSaleFindPageBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 售后详情 */
    public void afterSaleOrderDetail(Context context, String afterSalesId, final RxNetCallback<AfterSaleFindPageBean.BussDataBean> callback) {
        // The result uses the nested BussDataBean of AfterSaleFindPageBean, so a detail answer and
        // one list entry share the same shape.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).afterSaleOrderDetail(afterSalesId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AfterSaleFindPageBean.BussDataBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(AfterSaleFindPageBean.BussDataBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 售后原因 */
    public void getAfterSaleReason(Context context, final RxNetCallback<List<AfterSaleReason>> callback) {
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).getAfterSaleReason()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AfterSaleReason>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<AfterSaleReason> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 申请售后; pic is a comma list of uploaded urls */
    public void afterSalApply(Context context, String orderId, String productId, String skuId, String type, String reason, String isReceive, String detailReason, String pic, String deliveryCompany, String deliverySn, final RxNetCallback<AfterSaleFindPageBean.BussDataBean> callback) {
        // The ten strings go to afterSaleApply positionally, in the same order as this method's
        // parameters. Because all of them are Strings, a swapped pair compiles but sends the wrong
        // fields. pic is passed as one string, so uploads must be finished and their urls joined
        // before this call.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).afterSaleApply(orderId, productId, skuId, type, reason, isReceive, detailReason, pic, deliveryCompany, deliverySn)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AfterSaleFindPageBean.BussDataBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(AfterSaleFindPageBean.BussDataBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 售后退货物流 */
    public void afterSalesAddDelivery(Context context, String afterSalesId, String deliveryCompany, String deliverySn, final RxNetCallback<OrderDetailBean> callback) {
        // afterSalesId, deliveryCompany and deliverySn are sent in that order. The answer is typed
        // OrderDetailBean rather than an after-sale bean.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).afterSalesAddDelivery(afterSalesId, deliveryCompany, deliverySn)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 话费充值套餐 */
    public void mobileRechargeList(Context context, final RxNetCallback<MobileListBean> callback) {
        // The only parameter besides the context is the callback. The package list comes back as
        // one MobileListBean.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).mobileRechargeList()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MobileListBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(MobileListBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 话费充值支付签名 */
    public void mobileAliPay(Context context, MobliePayBean body, final RxNetCallback<MobileResultBean> callback) {
        // The MobliePayBean body goes to mobilePay whole. The answer is typed MobileResultBean,
        // unlike order payment, which uses PayAliPayResponse.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).mobilePay(body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MobileResultBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(MobileResultBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 话费充值确认 */
    public void mobileComfirm(Context context, ConfirmMobileBean body, final RxNetCallback<String> callback) {
        // The answer is a plain String, so BaseObserver<String> hands the data through with no
        // bean type.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).mobileComfirm(body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 话费充值订单 */
    public void mobileOrderList(Context context, String type, int pageSize, int pageNum, final RxNetCallback<MobileOrderBaseBean> callback) {
        // pageSize and pageNum stay ints here, unlike order_list_merge, which turns its page
        // values into strings. The parameter order is type, pageSize, pageNum, so (type, 10, 1)
        // sends pageSize 10 and pageNum 1.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).mobileOrderList(type, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MobileOrderBaseBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(MobileOrderBaseBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 在线充值记录; status null for all */
    public void recharge_onLine_query(Context context, Integer status, int pageSize, int pageNum, final RxNetCallback<HHTRechargerecordBase> callback) {
        // status is a boxed Integer so callers can pass null. The primitive pageSize and pageNum
        // cannot be null.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).recharge_onLine_query(status, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HHTRechargerecordBase>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(HHTRechargerecordBase data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 在线充值详情 */
    public void recharge_onLine_queryDetail(Context context, String orderId, final RxNetCallback<RechargeBean> callback) {
        // The detail is keyed by orderId, like orderDetail, but comes back as a RechargeBean.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).recharge_onLine_queryDetail(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(RechargeBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 取消在线充值订单 */
    public void recharge_onLine_cancelOrder(Context context, String orderId, final RxNetCallback<String> callback) {
        // The cancel uses orderId and, like mobileComfirm, gets a plain String back.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.BASE_URL).recharge_onLine_cancelOrder(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /**
     * 手机号归属地: the lookup page lives on its own host (Config.PHONE_LOOKUP_URL) and answers text such
     * as {@code __GetZoneResult_ = {carrier:'…',…}}; the object part is read leniently.
     */
    public void getPhoneTaoBao(Context context, String tel, final RxNetCallback<TaobaoBean> callback) {
        // This call uses Config.PHONE_LOOKUP_URL instead of Config.BASE_URL, and a plain
        // Observer<String> instead of BaseObserver, so none of BaseObserver's handling runs here.
        // HttpResponseFunc is typed to String to match the text stream.
        NetworkRequest.getNetService(context, OrderNetService.class, Config.PHONE_LOOKUP_URL).getPhoneTaobao(tel)
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The Disposable is not kept, so nothing in this class can dispose the lookup
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String text) {
                        TaobaoBean data;
                        try {
                            // Parsing starts at the first '{'. For "__GetZoneResult_ =
                            // {carrier:'X'}", indexOf returns 19 and the substring is
                            // "{carrier:'X'}", which Gson's lenient reader accepts despite the
                            // unquoted key and single quotes. If the text has no '{', indexOf
                            // returns -1 and substring(-1) throws StringIndexOutOfBoundsException.
                            // A new Gson is built for each answer.
                            data = new Gson().fromJson(text.substring(text.indexOf('{')), TaobaoBean.class);
                        } catch (RuntimeException e) {
                            // Both that index exception and Gson's JsonSyntaxException are
                            // RuntimeExceptions, so either one goes to this observer's own
                            // onError. The return stops onSuccess from firing for the same answer.
                            onError(e);
                            return;
                        }
                        // This line is reached only after a successful parse. Unlike the
                        // BaseObserver methods, no base handling runs first, and with a null
                        // callback the parsed bean is dropped.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // ApiException.handle turns any Throwable into the ApiException the
                        // callback takes, whether it came from the network, from HttpResponseFunc
                        // or from the parse above. Callers therefore see one error type for both
                        // transport and parse failures.
                        if (callback != null) callback.onError(ApiException.handle(e));
                    }
                    // Completion needs no action, because any result was already handled in
                    // onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
