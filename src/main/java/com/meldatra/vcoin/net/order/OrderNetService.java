/*
 * Declares the Retrofit endpoints for shop orders, payment and its confirmations, mobile top-up,
 * online recharge records, logistics lookup and after-sales requests. Methods send data in three
 * ways: FormUrlEncoded Field pairs, Query parameters, or a Body object serialized by the
 * configured converter. The choice is made per endpoint rather than per HTTP verb, as the POST
 * calls that carry only Query parameters show. Every method except getPhoneTaobao returns an
 * Observable of raw ResponseBody for the caller to parse. getPhoneTaobao is typed
 * Observable<String>, so the Retrofit instance it comes from must have a converter that produces
 * strings.
 */
package com.meldatra.vcoin.net.order;

import com.meldatra.vcoin.bean.ConfirmMobileBean;
import com.meldatra.vcoin.bean.MobliePayBean;
import com.meldatra.vcoin.net.order.request.PayRequstBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several Java parameter names differ from the names sent on the wire: order_list_merge sends
 * orderStatus as orderStatusStr, and orderCancel sends orderId as orderIds. A change to a server
 * name must therefore be made in the annotation, not the parameter. Paging uses String values in
 * the order and after-sales lists but Integer in mobileOrderList and recharge_onLine_query, where
 * Retrofit drops a null Integer from the query. afterSaleApply sends all ten fields in one form
 * body, and a null argument drops that field. mobile_tel_segment.htm is a relative path, resolved
 * against the base URL the service is built with.
 */
public interface OrderNetService {

    //订单列表
    @FormUrlEncoded
    @POST("order/list/merge")
    Observable<ResponseBody> order_list_merge(@Field("pageSize") String pageSize,
                                              @Field("pageNum") String pageNum,
                                              @Field("orderStatusStr") String orderStatus);

    //订单列表
    @FormUrlEncoded
    @POST("order/list")
    Observable<ResponseBody> orderFindPage(@Field("pageSize") String pageSize,
                                           @Field("pageNum") String pageNum,
                                           @Field("orderStatus") String orderStatus);

    //查看订单详情
    @FormUrlEncoded
    @POST("order/info")
    Observable<ResponseBody> orderDetail(@Field("orderId") String orderId);

    //取消订单
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<ResponseBody> orderCancel(@Field("orderIds") String orderId);

    //确认收货
    @FormUrlEncoded
    @POST("order/confirmReceive")
    Observable<ResponseBody> orderConfirmReceive(@Field("orderId") String orderId);

    //支付订单
    @POST("order/payOrder")
    Observable<ResponseBody> orderPay(@Body PayRequstBody payRequstBody);

    //确认支付宝支付结果
    @FormUrlEncoded
    @POST("order/aliPay/Confirm")
    Observable<ResponseBody> orderPayConfirmAlipay(@Field("outTradeNo") String outTradeNo, @Field("tradeNo") String tradeNo);

    //确认微信支付结果
    @FormUrlEncoded
    @POST("order/wxPay/Confirm")
    Observable<ResponseBody> orderPayConfirmWx(@Field("prepayId") String prepayId);

    //微信支付确认
    @POST("recharge/wxPayConfirm")
    Observable<ResponseBody> recharge_wxPay_Confirm(@Query("prepayId") String prepayId);

    //确认支付
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<ResponseBody> orderConfirmAlipay(@Field("orderId") String orderId);

    //手机列表
    @GET("mobile/recharge/list")
    Observable<ResponseBody> mobileRechargeList();

    //手机号码号段查询
    @GET("mobile_tel_segment.htm")
    Observable<String> getPhoneTaobao(@Query("tel") String tel);

    //确认手机支付
    @POST("mobile/recharge/confirm")
    Observable<ResponseBody> mobileComfirm(@Body ConfirmMobileBean bean);

    //手机充值支付
    @POST("mobile/recharge/pay")
    Observable<ResponseBody> mobilePay(@Body MobliePayBean bean);

    //查询物流信息
    @GET("logistics/queryLogisticsInfo")
    Observable<ResponseBody> logistics_queryLogisticsInfo(@Query("orderId") String orderId);

    //话费订单列表
    @GET("mobile/order/list")
    Observable<ResponseBody> mobileOrderList(@Query("type") String type,
                                             @Query("pageSize") Integer pageSize,
                                             @Query("pageNum") Integer pageNum);

    //线上充值订单列表
    @GET("recharge/onLine/query")
    Observable<ResponseBody> recharge_onLine_query(@Query("status") Integer status,
                                                   @Query("pageSize") Integer pageSize,
                                                   @Query("pageNum") Integer pageNum);

    //线上充值订单详情
    @GET("recharge/onLine/queryDetail")
    Observable<ResponseBody> recharge_onLine_queryDetail(@Query("orderId") String orderId);

    //取消线上充值订单
    @POST("recharge/onLine/cancelOrder")
    Observable<ResponseBody> recharge_onLine_cancelOrder(@Query("orderId") String orderId);

    //售后申请
    @POST("order/afterSales/apply")
    @FormUrlEncoded
    Observable<ResponseBody> afterSaleApply(@Field("orderId") String orderId,
                                            @Field("productId") String productId,
                                            @Field("skuId") String skuId,
                                            @Field("type") String type,
                                            @Field("reason") String reason,
                                            @Field("isReceive") String isReceive,
                                            @Field("detailReason") String detailReason,
                                            @Field("pic") String pic,
                                            @Field("deliveryCompany") String deliveryCompany,
                                            @Field("deliverySn") String deliverySn);

    //售后原因列表
    @POST("order/afterSales/getReasons")
    Observable<ResponseBody> getAfterSaleReason();

    //售后单详情
    @GET("order/afterSales/info")
    Observable<ResponseBody> afterSaleOrderDetail(@Query("afterSalesId") String afterSalesId);

    //售后单列表
    @GET("order/afterSales/orders")
    Observable<ResponseBody> getAfterSaleOrderList(@Query("pageSize") String pageSize,
                                                   @Query("pageNum") String pageNum);

    //售后物流信息填写
    @POST("order/afterSales/addDelivery")
    @FormUrlEncoded
    Observable<ResponseBody> afterSalesAddDelivery(@Field("afterSalesId") String afterSalesId,
                                                   @Field("deliveryCompany") String deliveryCompany,
                                                   @Field("deliverySn") String deliverySn);


}
