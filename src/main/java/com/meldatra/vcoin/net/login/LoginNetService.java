/*
 * Declares the Retrofit endpoints for accounts: password and third-party login, registration, SMS
 * codes, password resets, bank cards, profile edits, image upload, notices and invites. Most calls
 * return the raw ResponseBody, but checkRegister, getAccessToken and getWXUserInfoBean return
 * typed beans, so the service's converter must be able to parse into them. Parameters go as form
 * fields on @FormUrlEncoded POSTs, as query strings otherwise, as multipart parts for uploaImage
 * and as a body object for the points history. The sns paths are relative, so they reach whichever
 * host the service instance is built with.
 */
package com.meldatra.vcoin.net.login;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.base.BaseResponse;
import com.meldatra.vcoin.bean.PointAccountBean;
import com.meldatra.vcoin.bean.WXAccessTokenBean;
import com.meldatra.vcoin.bean.WXUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 请求数据的关联关系
 */
public interface LoginNetService {
    /**
     * Form-encoded login; deviceType is a boxed Integer, so Retrofit leaves the field out of the
     * form when it is null instead of sending a value.
     */
    @FormUrlEncoded
    @POST("sso/login")
    Observable<ResponseBody> login(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("deviceTokens") String deviceTokens,
                                   @Field("deviceAlias") String deviceAlias,
                                   @Field("deviceType") Integer deviceType);

    /**
     * All four values are Strings posted as form fields; a null commendCode is dropped from the
     * form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("sso/register")
    Observable<ResponseBody> register(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("smsCode") String smsCode,
                                      @Field("commendCode") String commendCode);


    /**
     * A GET with telephone and smsType in the query string; Retrofit URL-encodes both, so smsType
     * passes through exactly as the caller's text.
     */
    @GET("sso/getAuthCode")
    Observable<ResponseBody> findMobileCode(@Query("telephone") String telephone,
                                            @Query("smsType") String smsType);

    //重置登录密码接口
    @FormUrlEncoded
    @POST("sso/updatePassword")
    Observable<ResponseBody> resetPassword(@Field("telephone") String telephone,
                                           @Field("password") String password,
                                           @Field("authCode") String authCode);

    //重置支付密码接口
    @FormUrlEncoded
    @POST("sso/updatePayPassword")
    Observable<ResponseBody> resetPayPassword(@Field("telephone") String telephone,
                                              @Field("payPassword") String payPassword,
                                              @Field("authCode") String authCode);

    //个人绑定的银行卡列表
    @GET("bankCard/queryList")
    Observable<ResponseBody> getBankList();

    //绑定银行卡接口
    @FormUrlEncoded
    @POST("bankCard/add")
    Observable<ResponseBody> addBank(@Field("bankNo") String bankNo,
                                     @Field("bankName") String bankName,
                                     @Field("branch") String branch,
                                     @Field("fullName") String fullName);

    //上传图片
    @Multipart
    @POST("oss/upload")
    Observable<ResponseBody> uploaImage(@Part List<MultipartBody.Part> parts);

    //修改个人资料接口
    @FormUrlEncoded
    @POST("sso/updateMemberInfo")
    Observable<ResponseBody> updateUserInfo(@Field("username") String username,
                                            @Field("nickName") String nickName,
                                            @Field("icon") String icon);

    //公告接口（分页）
    @GET("notice/list")
    Observable<ResponseBody> getNoticeList(@Query("types") String types,@Query("pageSize") String pageSize, @Query("pageNum") String pageNum);

    //更新接口
    @GET("home/appIsUpdate")
    Observable<ResponseBody> appUpdate(@Query("appType") String appType, @Query("appVersion") String appVersion, @Query("appName") String appName);

    /**
     * A POST with no body, where mobile travels in the query string. The response is typed as
     * BaseResponse<CommonNetBean>, unlike the raw-body calls around it, and the path starts with
     * api/app rather than the sso or share prefixes used elsewhere here.
     */
    @POST("api/app/usercore/checkRegister")
    Observable<BaseResponse<CommonNetBean>> checkRegister(@Query("mobile") String mobile);

    //邀请接口
    @GET("share/getInvite")
    Observable<ResponseBody> getInvite();

    //邀请列表接口（分页）
    @GET("share/getInviteList")
    Observable<ResponseBody> getInviteList(@Query("pageSize") String pageSize, @Query("pageNum") String pageNum);

    /**
     * Also a POST with no body; all three values go in the URL, e.g.
     * sso/updateToNewPhone?newPhone=A&oldPhone=B&validateCode=C.
     */
    @POST("sso/updateToNewPhone")
    Observable<ResponseBody> sso_updateToNewPhone(@Query("newPhone") String newPhone, @Query("oldPhone") String oldPhone, @Query("validateCode") String validateCode);

    /**
     * Sends only the notice id, as a query parameter on a POST with no body; deleteBank below
     * posts its id as a form field instead.
     */
    @POST("notice/mark")
    Observable<ResponseBody> notice_mark(@Query("id") String id);
    /**
     * 删除已绑定的银行卡
     */
    @FormUrlEncoded
    @POST("bankCard/delete")
    Observable<ResponseBody> deleteBank(@Field("id") String id);

    /**
     * 个人资料
     */
    @GET("personal")
    Observable<ResponseBody> findDetail();

    /**
     * 协议不含公司
     */
    @GET("order/member/upgrade/Tips")
    Observable<ResponseBody> order_member_upgrade_Tips();

    /**
     * 首页打开广告
     */
    @GET("home/advertise/pop")
    Observable<ResponseBody> home_advertise_pop();

    /**
     * 首页发送访问 协议统计
     */
    @POST("home/agreement")
    Observable<ResponseBody> homeagreement();

    /**
     * 分账 账户 --- 积分账户
     */
    @POST("personal/integration/history/list")
    Observable<ResponseBody> personal_integration_history_list(@Body PointAccountBean pointAccountBean);

    /**
     * 分账 账户 --- 补贴账户
     */
    @GET("home/discount")
    Observable<ResponseBody> home_discount();

    /**
     * 微信登陆
     */
    @GET("sns/oauth2/access_token")
    Observable<WXAccessTokenBean> getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * get 请求微信数据
     */
    @GET("sns/userinfo")
    Observable<WXUserInfoBean> getWXUserInfoBean(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * 微信 QQ 第三方登陆
     */
    @FormUrlEncoded
    @POST("sso/threeLogin")
    Observable<ResponseBody> loginThree(@Field("providerId") String providerId,
                                        @Field("providerUserId") String providerUserId,
                                        @Field("displayName") String displayName,
                                        @Field("imageUrl") String imageUrl,
                                        @Field("accessToken") String accessToken,
                                        @Field("refreshToken") String refreshToken,
                                        @Field("expireTime") String expireTime,
                                        @Field("profileUrl") String profileUrl,
                                        @Field("userId") String userId,
                                        @Field("verificationCode") String verificationCode,
                                        @Field("mobile") String mobile,
                                        @Field("deviceTokens") String deviceTokens,
                                        @Field("commentCode") String commentCode,
                                        @Field("deviceType") Integer deviceType);

    /**
     * 微信 QQ 第三方登陆 绑定 验证 手机号是否存在
     */
    @FormUrlEncoded
    @POST("sso/threeUserIsExist")
    Observable<ResponseBody> loginThreeIsExist(@Field("openId") String openId,
                                               @Field("providerId") String providerId,
                                               @Field("deviceTokens") String deviceTokens,
                                               @Field("deviceType") Integer deviceType);
}
