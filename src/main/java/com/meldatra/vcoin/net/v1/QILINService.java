/*
 * Retrofit declaration of the endpoints that QILINDao calls. Each method maps to a relative path
 * that Retrofit resolves against the base URL the service was built with. Each returns an
 * Observable of the raw ResponseBody, so parsing is left to whoever subscribes. GET calls carry
 * their inputs as query parameters, the transfer uses form fields, and the coupon pay and order
 * confirm calls send a request object as the body. Two methods share the name tokenTransferCommit
 * and differ only in parameters: a form POST that sends a transfer, and a GET that lists given
 * records.
 */
package com.meldatra.vcoin.net.v1;

import com.meldatra.vcoin.bean.v1.QuickenOrderPayRequest;
import com.meldatra.vcoin.bean.v1.QuickenUseRequest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method returns an RxJava Observable from Retrofit, so each call is lazy: nothing goes over
 * the network until something subscribes.
 */
public interface QILINService {
    /**
     * 首页随机商品
     * @return ResponseBody
     */
    @GET("home/q/randomProducts")
    Observable<ResponseBody> home_get_random_product_list(@Query("size") int size);

    /**
     * 首页广告
     * @return ResponseBody
     */
    @GET("home/advertise/list")
    Observable<ResponseBody> home_get_ad_list(@Query("advTypeId") int advTypeId);

    /**
     * 首页林币数量及随机订单
     * @return ResponseBody
     */
    @GET("home/q/tokenAndOrders")
    Observable<ResponseBody> home_get_amount_and_random_order();

    /**
     * 获取个人资产
     * @return ResponseBody
     */
    @GET("personal/assets")
    Observable<ResponseBody> mine_get_user_assert();

    /**
     * 获取全部林币交易记录
     * @return ResponseBody
     */
    @GET("uzhie/hht/history")
    Observable<ResponseBody> getMineTokenTransaction(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);


    /**
     * 合成p币
     * @return ResponseBody
     */
    @POST("uzhie/hht/compose")
    Observable<ResponseBody> makeUpToken(@Query("num") int num);


    /**
     * 合成中的p币
     * @return ResponseBody
     */
    @GET("uzhie/hht/composIng")
    Observable<ResponseBody> queryMakingToken();
    /**
     *  向他人转赠林币
     * @return ResponseBody
     */
    @FormUrlEncoded
    @POST("uzhie/hht/transfer")
    Observable<ResponseBody> tokenTransferCommit(
            @Field ("destination") String destination,
            @Field ("amount") Double amount,
            @Field ("smsValidateCode") String smsValidateCode,
            @Field ("payPassword") String payPassword,
            @Field ("type") Integer type);

    /**
     * 查询转赠列表数据
     * @return ResponseBody
     */
    @GET("uzhie/hht/historyGiven")
    Observable<ResponseBody> tokenTransferCommit (
            @Query ("pageSize") Integer pageSize,
            @Query ("pageNum") Integer pageNum,
            @Query ("type") Integer type);
    /**
     * 查询转赠总量
     *
     * @return ResponseBody
     */
    @GET("uzhie/hht/givenSum")
    Observable<ResponseBody> giveSum ( );

    /**
     * 查询快追券
     *
     * @return ResponseBody
     */
    @GET("uzhie/hht/composeCoupons")
    Observable<ResponseBody> queryQuickenList ();

    /**
     * 使用快追券
     *
     * @return ResponseBody
     */
    @POST("uzhie/order/composeCoupon/pay")
    Observable<ResponseBody> quickenOrderPay (@Body QuickenOrderPayRequest request);



    /**
     * 获取vip升级任务
     *
     * @return ResponseBody
     */
    @GET("personal/getLevelTask")
    Observable<ResponseBody> queryVIPTask ();

    /**
     * 申请升级vip
     *
     * @return ResponseBody
     */
    @GET("personal/levelUpgrade")
    Observable<ResponseBody> commitTask ();


    /**
     * 订单支付完成确定
     * return ResponseBody
     */
    @POST("uzhie/order/confirm")
    Observable<ResponseBody> orderQuickenConfirm(@Body QuickenUseRequest request);

}
