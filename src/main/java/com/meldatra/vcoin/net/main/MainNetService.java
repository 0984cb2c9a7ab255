/*
 * Declares the Retrofit endpoints for the shop side: catalog and search, home blocks, favourites,
 * cart and coupons, orders, transfers, points and recharge. Almost every method returns the raw
 * ResponseBody; only mobile_nouser_v2_verifyUser returns a typed CBaseBean, built from a
 * PostRequest<CTranBean> body. Parameters use three styles: form fields on @FormUrlEncoded POSTs,
 * query strings even on many POSTs, and serialized @Body objects for orders, coupons and cart
 * deletion. Paths beginning with a slash, such as /home/prompting, resolve from the host root,
 * while the others resolve under the base URL. MyInfoDao builds this service with Config.BASE_URL.
 */
package com.meldatra.vcoin.net.main;

import com.base.baseutillib.net.PostRequest;
import com.meldatra.vcoin.bean.CBaseBean;
import com.meldatra.vcoin.bean.CTranBean;
import com.meldatra.vcoin.bean.CartDelBean;
import com.meldatra.vcoin.bean.CreateOrderBean;
import com.meldatra.vcoin.bean.CreateRMBOrderBean;
import com.meldatra.vcoin.bean.GetConfirmCouponsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 请求数据的关联关系
 */
public interface MainNetService {

    /**
     * Posts pageSize, pageNum and categoryId as form fields. All three are primitive ints, so each
     * one is always sent and none can be omitted. For example, getProductTypes(20, 1, 5) posts
     * pageSize=20&pageNum=1&categoryId=5.
     */
    @POST("product/getCategoryProductList")
    @FormUrlEncoded
    Observable<ResponseBody> getProductTypes(@Field("pageSize") int pageSize,
                                             @Field("pageNum") int pageNum,
                                             @Field("categoryId") int categoryId);

    /**
     * Takes the same form fields as getProductTypes plus an int sort, and posts them to the Home
     * variant of the category list path; sort is always sent as well.
     */
    @POST("product/getCategoryProductListHome")
    @FormUrlEncoded
    Observable<ResponseBody> product_getCategoryProductListHome(@Field("pageSize") int pageSize,
                                                                @Field("pageNum") int pageNum,
                                                               @Field("categoryId") int categoryId,
                                                               @Field("sort") int sort);

    /**
     * Takes the same four form fields as product_getCategoryProductListHome but posts to the New
     * path, so the two calls differ only in the endpoint they reach.
     */
    @POST("product/getCategoryProductListNew")
    @FormUrlEncoded
    Observable<ResponseBody> getProductTypesNew(@Field("pageSize") int pageSize,
                                                @Field("pageNum") int pageNum,
                                                @Field("categoryId") int categoryId,
                                                @Field("sort") int sort);

    /**
     * 用户收藏商品接口 分页
     */
    @POST("member/collection/listProduct")
    Observable<ResponseBody> getCollection(@Query("pageNum") int pageNum,
                                           @Query("pageSize") int pageSize);

    /**
     * 用户收藏商品接口
     */
    @POST("member/collection/addProduct")
    Observable<ResponseBody> addCollection(@Query("productId") int productId);

    @POST("member/collection/deleteProduct")
    Observable<ResponseBody> delCollection(@Query("productId") int productId);

    /**
     * 获取购物车列表
     */
    @POST("cart/selectAll")
    Observable<ResponseBody> getCart_selectAll();

    /**
     * 购物车 添加
     */
    @FormUrlEncoded
    @POST("cart/add ")
    Observable<ResponseBody> insert_cart(@Field("productId") String productId,
                                         @Field("amount") String amount,
                                         @Field("skuId") String skuId);

    /**
     * Deletes by sending the whole list of CartDelBean objects as the request body, serialized by
     * the service's converter. insert_cart and update_cart instead send a single product as form
     * fields. An empty list is still sent as a body.
     */
    @POST("cart/delete")
    Observable<ResponseBody> del_cart(@Body List<CartDelBean> cartDelBeans);

    /**
     * 购物车 加减数量
     */
    @FormUrlEncoded
    @POST("cart/subOrAddQuantity")
    Observable<ResponseBody> update_cart(@Field("productId") String productId,
                                         @Field("amount") String amount,
                                         @Field("skuId") String skuId);

    /**
     * 购物车 商品列表
     */
    @POST("cart/selectShoppingCartProduct")
    Observable<ResponseBody> cart_selectShoppingCartProduct(@Query("skuIdList") String skuIdList);

    /**
     * 购物车 单个商品结算页
     */
    @POST("cart/productSettlement")
    Observable<ResponseBody> cart_productSettlement(@Query("productId") int productId,
                                                    @Query("skuId") int skuId,
                                                    @Query("quantity") int quantity);

    /**
     * 购物车 积分信息
     */
    @POST("cart/selectShoppingCartIntegral")
    Observable<ResponseBody> cart_selectShoppingCartIntegral();

    /**
     * 购物车 购买
     */
    @POST("cart/cartSettlement")
    Observable<ResponseBody> cart_cartSettlement(@Query("skuIdList") String skuIdList);

    /**
     * 用户的优惠券列表
     */
    @POST("cart/couponList")
    Observable<ResponseBody> cart_couponList(@Query("productCategoryAmount") Double productCategoryAmount,
                                             @Query("productIds") String productIds,
                                             @Query("couponIds") String couponIds,
                                             @Query("productCategoryId") int productCategoryId);

    /**
     * 立即购买 获取优惠券
     */
    @POST("cart/getProductCategoryCouponList")
    Observable<ResponseBody> cart_getProductCategoryCouponList(@Query("productCategoryId") int productCategoryId);

    /**
     * 优惠卷列表 可用的
     */
    @POST("cart/couponListNew")
    Observable<ResponseBody> cart_couponList2(@Body GetConfirmCouponsBean getConfirmCouponsBean);

    /**
     * 根据商品id获取对折积分
     */
    @POST("cart/getProductCategoryCouponList133")
    Observable<ResponseBody> cart_getProductCategoryCouponList133(@Query("productCategoryId") int productCategoryId,
                                                                  @Query("skuIdList") String skuIdList);

    /**
     * 设置默认优惠券的情况下，购物车的全部信息
     * 默认使用某个优惠券
     */
    @POST("cart/choiceCoupon")
    Observable<ResponseBody> cart_choiceCoupon(@Query("id") int couponId);

    /**
     * 默认收货地址
     */
    @GET("member/address/getDefault")
    Observable<ResponseBody> getDefaultAddress();

    /**
     * 获取推荐人收益 以及预期经验
     */
    @GET("member/signIn/repeaterCount")
    Observable<ResponseBody> getRepeaterCount();

    /**
     * 推荐支付页面
     */
    @POST("member/signIn/sign")
    Observable<ResponseBody> insertSignInSign();

    /**
     * 列表时间
     */
    @GET("home/more/flashPromotion/getFlashPromotionSessions")
    Observable<ResponseBody> getSpikeTimes();

    /**
     * 主页产品列表
     */
    @GET("home/more")
    Observable<ResponseBody> getHomeMore(@Query("typeId") int typeId,
                                         @Query("zoneId") int zoneId,
                                         @Query("pageSize") int pageSize,
                                         @Query("pageNum") int pageNum);

    /**
     * 首页提示
     */
    @POST("/home/prompting")
    Observable<ResponseBody> home_prompting(@Query("sessionId") long sessionId);

    /**
     * 产品的具体描述页面
     */
    @FormUrlEncoded
    @POST("product/getProductInfo")
    Observable<ResponseBody> getProductDesc(@Field("productId") int productId);

    /**
     * 商品的分类
     */
    @GET("productCategory/list/query")
    Observable<ResponseBody> productCategory_list_query();

    /**
     * 分类的父子关系
     */
    @GET("productCategory/list/withChildren ")
    Observable<ResponseBody> getTypes();

    /**
     * 主页信息
     */
    @GET("home/content")
    Observable<ResponseBody> getHome();

    /**
     * 产品查找
     */
    @GET("esProduct/search")
    Observable<ResponseBody> getProduct_search(@Query("keyword") String keyword,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize,
                                               @Query("sort") int sort);

    /**
     * 秒杀商品
     */
    @GET("home/more/flashPromotion/getFlashPromotionProducts")
    Observable<ResponseBody> getSpikes(@Query("sessionId") long sessionId,
                                       @Query("pageSize") int pageSize,
                                       @Query("pageNum") int pageNum);

    /**
     * 母公司开关
     */
    @GET("home/q/transferSkipOnOff")
    Observable<ResponseBody> home_q_transferSkipOnOff();

    /**
     * 提交订单数据并拿到预期反馈值 新接口
     */
    @POST("order/createOrder")
    Observable<ResponseBody> createOrder(@Body CreateOrderBean createOrderBean,
                                         @Query("isDirectOrder") int isDirectOrder);

    /**
     * 人民闪付 - 立即购买
     */
    @POST("order/addOrder")
    Observable<ResponseBody> order_addOrder(@Body CreateRMBOrderBean createRMBOrderBean,
                                            @Query("isDirectOrder") int isDirectOrder);

    /**
     * 点击升级我的服务商会把手机号传过来
     * 入参：
     * mobile: 母公司账号
     * validateCode: 短信验证码
     * num: 面值
     */
    @POST("HHTCPCT/transfer")
    Observable<ResponseBody> transfer(@Query("mobile") String mobile,
                                      @Query("num") int num,
                                      @Query("validateCode") String validateCode);

    /**
     * 转让记录
     */
    @POST("HHTCPCT/transfer/list")
    Observable<ResponseBody> HHTCPCT_transfer_list(@Query("pageSize") int pageSize,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("transferType") int transferType);

    /**
     * 首页母公司开关
     */
    @GET("home/q/homecoupon")
    Observable<ResponseBody> home_q_homecoupon();

    /**
     * 首页banner图
     */
    @GET("home/advertise/list")
    Observable<ResponseBody> getAdvertiseList(@Query("advTypeId") int advTypeId);

    /**
     * 个人绑定的银行卡列表 待定
     */
    @GET("bankCard/queryList")
    Observable<ResponseBody> getBankList();

    /**
     * 首页头部
     */
    @GET("home/indexHead")
    Observable<ResponseBody> home_indexHead(@Query("pageSize") Integer pageSize,
                                            @Query("pageNum") Integer pageNum);

    /**
     * 首页体部
     */
    @GET("home/indexBody")
    Observable<ResponseBody> home_indexBody(@Query("pageSize") Integer pageSize,
                                            @Query("pageNum") Integer pageNum);

    /**
     * 成为股东
     */
    @GET("personal/sharing/product/share")
    Observable<ResponseBody> personal_sharing_product_share(@Query("productId") int productId,
                                                            @Query("skuId") int skuId);

    //我的 --- 收益提示语 --- TPS常见问题
    @POST("appconfig/queryTransferCircuitConfig")
    Observable<ResponseBody> appconfig_queryTransferCircuitConfig();

    //我的 --- 收益提示语 --- 理财收益常见问题（投票）
    @POST("/appconfig/queryInvestCircuitConfig")
    Observable<ResponseBody> appconfig_queryInvestCircuitConfig();

    //首页 --- 头部全部导航（半透明）
    @GET("home/navigation/list")
    Observable<ResponseBody> home_navigation_list();

    //首页 --- 头部底部展示的那一部分（半透明）
    @GET("home/navigation/lister")
    Observable<ResponseBody> home_navigation_lister();

    //积分明细列表 分页
    @GET("integration/list")
    Observable<ResponseBody> integration_list(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    //分享接口
    @GET("share/getProInfoUrl")
    Observable<ResponseBody> share_getProInfoUrl();

    /**
     * @param limitCount 取前几条数据
     */
    @GET("sso/queryByGrouthDesc")
    Observable<ResponseBody> sso_queryByGrouthDesc(@Query("limitCount") int limitCount);

    //用户端流明细
    @GET("/member/growth/list")
    Observable<ResponseBody> member_growth_list(@Query("pageSize") int pageSize,
                                                @Query("pageNum") int pageNum);
    //新的充值预支付接口（下单）
    @POST("recharge/onLine/add")
    Observable<ResponseBody> recharge_onLine_add(@Query("integration") String integration,@Query("payType") String payType);

    //新的充值支付接口（支付）
    @POST("recharge/onLine/donePay")
    Observable<ResponseBody> recharge_onLine_donePay(@Query("orderId") String orderId,@Query("payType") String payType);

    //云闪付充值配置接口
    @GET("recharge/onLine/switch")
    Observable<ResponseBody> recharge_onLine_switch();

    /**
     * Confirms a recharge by order id alone, e.g. recharge_donePay("42") posts to
     * recharge/donePay?orderId=42 with no body. recharge_onLine_donePay uses a different path and
     * also sends payType.
     */
    @POST("recharge/donePay")
    Observable<ResponseBody> recharge_donePay(@Query("orderId") String orderId);

    //支付宝支付
    @POST("recharge/aliPayConfirm")
    Observable<ResponseBody> recharge_aliPay_Confirm(@Query("outTradeNo") String outTradeNo,@Query("tradeNo") String tradeNo);

    /**
     * 充值记录
     */
    @GET("recharge/query")
    Observable<ResponseBody> recharge_query(@Query("status") Integer status);

    /**
     * Fetches one recharge record by its order id. recharge_query above lists records and takes a
     * boxed Integer status, which Retrofit drops from the query when it is null.
     */
    @GET("recharge/queryDetail")
    Observable<ResponseBody> recharge_queryDetail(@Query("orderId") String orderId);

    /**
     * 充值
     */
    @POST("recharge/add")
    Observable<ResponseBody> recharge_add(@Query("integration") int integration,@Query("bankcardId") long bankcardId, @Query("payType") int payType);

    /**
     * 分享接口
     */
    @GET("/share/getInviteUrlAndGrowth")
    Observable<ResponseBody> share_getInviteUrlAndGrowth();

    /**
     * 去验证用户是否存在
     */
    @POST("mobile/nouser/v2/verifyUser")
    Observable<CBaseBean> mobile_nouser_v2_verifyUser(@Body PostRequest<CTranBean> params);

}
