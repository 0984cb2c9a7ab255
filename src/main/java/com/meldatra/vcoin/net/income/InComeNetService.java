/*
 * Declares Retrofit GET endpoints for profit statistics and the personal sharing page, and every
 * method returns the raw ResponseBody, so callers parse the payload themselves. The paged detail
 * reports take pageSize and pageNum as primitive ints, so those two are always sent. The date
 * range and status are Strings, and Retrofit leaves them out of the query when they are null. For
 * example, profit_tjjlProfit(10, 1, null, null, null) requests
 * profit/tjjlProfit?pageSize=10&pageNum=1.
 */
package com.meldatra.vcoin.net.income;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 请求数据的关联关系
 */
public interface InComeNetService {
    //分帐统计接口
    @GET("profit/myProfit")
    Observable<ResponseBody> profit_myProfit();
    //其他补贴明细表 请传递 createtimeStart createtimeEnd status字段用于筛选条件
    @GET("profit/zgflProfit")
    Observable<ResponseBody> profit_zgflProfit(@Query("pageSize") int pageSize,
                                               @Query("pageNum") int pageNum,
                                               @Query("createTimeStart") String createTimeStart,
                                               @Query("createTimeEnd") String createTimeEnd,
                                               @Query("status") String status);
    //推荐奖励明细表
    @GET("profit/tjjlProfit")
    Observable<ResponseBody> profit_tjjlProfit(@Query("pageSize") int pageSize,
                                               @Query("pageNum") int pageNum,
                                               @Query("createTimeStart") String createTimeStart,
                                               @Query("createTimeEnd") String createTimeEnd,
                                               @Query("status") String status);
    //其他补贴年度业绩奖励
    @GET("profit/xjfyptjlProfit")
    Observable<ResponseBody> profit_xjfyptjlProfit(@Query("pageSize") int pageSize,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("createTimeStart") String createTimeStart,
                                                   @Query("createTimeEnd") String createTimeEnd,
                                                   @Query("status") String status);
    //下级消费报表情况统计
    @GET("profit/subordinateConsumptionReport")
    Observable<ResponseBody> profit_subordinateConsumptionReport(@Query("pageSize") int pageSize,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("createTimeStart") String createTimeStart,
                                                                 @Query("createTimeEnd") String createTimeEnd);
    //下级消费排行榜
    @GET("profit/subordinateConsumptionRanking")
    Observable<ResponseBody> profit_subordinateConsumptionRanking(@Query("pageSize") int pageSize,
                                                                  @Query("pageNum") int pageNum);

    //商品列表
    @GET("personal/sharing/product")
    Observable<ResponseBody> personal_sharing_product();

    /**
     * Takes no arguments and returns the unparsed body, like the list call above; the path is
     * relative, so it resolves under the base URL the service is created with.
     */
    @GET("personal/sharing/product/normal")
    Observable<ResponseBody> personal_sharing_product_normal();

    /**
     * productId and skuId are ints, so both are always sent and cannot be left out; MainNetService
     * declares the same path with the same two parameters.
     */
    @GET("personal/sharing/product/share")
    Observable<ResponseBody> personal_sharing_product_share(@Query("productId") int productId, @Query("skuId") int skuId);


    //统计
    @GET("personal/sharing/pageinfo")
    Observable<ResponseBody> personal_sharing_pageinfo();

    //邀请规则
    @GET("personal/sharing/inviterules")
    Observable<ResponseBody> personal_sharing_inviterules();
}
