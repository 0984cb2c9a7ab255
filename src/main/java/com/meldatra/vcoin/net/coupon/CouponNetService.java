/*
 * Declares the Retrofit endpoints that CouponDao calls. Each one returns an RxJava Observable of
 * the raw ResponseBody, so the subscriber does the parsing. Paths are relative and resolve against
 * the base URL given to NetworkRequest.getNetService.
 */
package com.meldatra.vcoin.net.coupon;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Four endpoints are GETs and two are POSTs. Both POSTs carry their arguments only in the query
 * string or the path and send no request body. The order of each method's parameters is the order
 * in which CouponDao must pass its arguments.
 */
public interface CouponNetService {

    //*****************获取优惠券分类 *****************
    @GET("coupon/category/list")
    Observable<ResponseBody> coupon_category_list();


    //*****************获取商城优惠券列表 *****************
    @GET("coupon/listAll")
    Observable<ResponseBody> coupon_listAll(@Query("pageSize") int pageSize,
                                            @Query("pageNum") int pageNum,
                                            @Query("useType") String useType,
                                            @Query("productCategoryId") String productCategoryId
    );

    //*****************获取优惠券可用商品列表 *****************
    /**
     * @param pageSize   页大小
     * @param pageNum    页码
     * @param couponId   优惠券ID
     * @param sort       排序
     */
    @GET("coupon/product/list")
    Observable<ResponseBody> coupon_product_list(@Query("pageSize") int pageSize,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("couponId") int couponId,
                                                 @Query("sort") int sort
    );

    //*****************获取指定商品的优惠券列表 *****************
    @POST("coupon/getProductIdCouponList")
    Observable<ResponseBody> coupon_getProductIdCouponList(@Query("id") int id,
                                                           @Query("productCategoryId") int productCategoryId,
                                                           @Query("enterpriseId") int enterpriseId
    );

    //*****************领取指定优惠券 *****************
    @POST("member/coupon/add/{couponId}")
    Observable<ResponseBody> member_coupon_add(@Path("couponId") int couponId
    );

    //*****************获取会员优惠券列表 *****************
    /**
     * @param useStatus
     * 优惠券使用状态
     */
    @GET("member/coupon/list")
    Observable<ResponseBody> member_coupon_list(@Query("useStatus") int useStatus,
                                                @Query("pageSize") int pageSize,
                                                @Query("pageNum") int pageNum
    );

}
