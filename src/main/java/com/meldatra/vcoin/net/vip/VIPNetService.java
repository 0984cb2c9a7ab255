/*
 * Declares the Retrofit endpoints behind VIPDao. Each method maps to one path and returns the raw
 * ResponseBody, leaving parsing to the subscribing observer. Paths have no leading slash, so
 * Retrofit resolves them against the base URL's path. The POST methods with @Query arguments carry
 * their values in the URL query string; only the two order methods send a @Body.
 */
package com.meldatra.vcoin.net.vip;

import com.meldatra.vcoin.bean.ConfirmMobileBean;
import com.meldatra.vcoin.bean.VIPMineBuyBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VIPNetService {

  /**
   * vip首页数据
   */
  @POST("product/memberAreaHome")
  Observable<ResponseBody> product_memberAreaHome();

  /**
   * 会员中心首页
   */
  @POST("product/memberEquityHome")
  Observable<ResponseBody> product_memberEquityHome();

  /**
   * 查询VIP商品列表
   */
  @POST("product/getVIPProductList")
  Observable<ResponseBody> product_getVIPProductList(
      @Query("pageSize") int pageSize,
      @Query("pageNum") int pageNum,
      @Query("categoryId") int categoryId,   //分类
      @Query("sort") int sort);   //排序

  /**
   * /product/getVIPProductSearch 搜索vip商品列表
   */
  @POST("product/getVIPProductSearch")
  Observable<ResponseBody> product_getVIPProductSearch(
      @Query("pageSize") int pageSize,
      @Query("pageNum") int pageNum,
      @Query("keyword") String keyword,
      @Query("sort") int sort);   //排序

  /**
   * 获取门槛商品列表
   */
  @POST("product/getThresholdProductList")
  Observable<ResponseBody> product_getThresholdProductList(
      @Query("pageSize") int pageSize,
      @Query("pageNum") int pageNum);

  /**
   * 获取商品分类列表
   */
  @GET("productCategory/front/list")
  Observable<ResponseBody> productCategory_front_list(
      @Query("typeId") int typeId);

  /**
   * Uses the same categoryId key as getVIPProductList, but is issued as a GET.
   */
  @GET("productCategory/front/products")
  Observable<ResponseBody> productCategory_front_products(
      @Query("pageSize") int pageSize,
      @Query("pageNum") int pageNum,
      @Query("categoryId") int categoryId,
      @Query("sort") int sort);

  /**
   * The bean is written as the request body by whatever converter the Retrofit instance was built
   * with.
   */
  @POST("order/member/level/pay")
  Observable<ResponseBody> order_member_level_pay(@Body VIPMineBuyBean bodyBean);

  @POST("order/member/level/confirm")
  Observable<ResponseBody> order_member_level_confirm(@Body ConfirmMobileBean bodyBean);

  /**
   * 查询vip升级文字提示
   */
  @GET("order/member/upgrade/Tips")
  Observable<ResponseBody> order_member_upgrade_Tips();

  /**
   * 金砖首页
   */
  @POST("product/kimMemberEquityHome")
  Observable<ResponseBody> product_kimMemberEquityHome();
}
