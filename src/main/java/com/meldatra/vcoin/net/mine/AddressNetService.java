/*
 * Declares the Retrofit endpoints behind AddressDao: paged address listing, add, update, delete,
 * fetch by id and set-default calls, plus switching and reading push-notice settings. Each returns
 * an Observable of the raw ResponseBody and leaves parsing to the subscriber.
 */
package com.meldatra.vcoin.net.mine;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressNetService {
    /**
     * pageSize and pageNum are strings appended as query parameters; Retrofit leaves out either
     * one whose argument is null.
     */
    @GET("member/address/list")
    Observable<ResponseBody> getAddressList(@Query("pageSize") String pageSize, @Query("pageNum") String pageNum);

    /**
     * With FormUrlEncoded each Field becomes a name=value pair in the request body, and Retrofit
     * leaves out any field whose argument is null.
     */
    @POST("member/address/add")
    @FormUrlEncoded
    Observable<ResponseBody> addAddress(
            @Field("id") String id,
            @Field("memberId") String memberId,
            @Field("name") String name,
            @Field("phoneNumber") String phoneNumber,
            @Field("defaultStatus") String defaultStatus,
            @Field("postCode") String postCode,
            @Field("province") String province,
            @Field("city") String city,
            @Field("region") String region,
            @Field("detailAddress") String detailAddress
    );

    /**
     * The id is URL-encoded into the path, and no body is sent with this POST.
     */
    @POST("member/address/delete/{id}")
    Observable<ResponseBody> deleteAddress(@Path(value = "id") String id);

    @POST("member/address/update")
    @FormUrlEncoded
    Observable<ResponseBody> editAddress(
            @Field("id") String id,
            @Field("memberId") String memberId,
            @Field("name") String name,
            @Field("phoneNumber") String phoneNumber,
            @Field("defaultStatus") String defaultStatus,
            @Field("postCode") String postCode,
            @Field("province") String province,
            @Field("city") String city,
            @Field("region") String region,
            @Field("detailAddress") String detailAddress
    );

    @GET("member/address/{id}")
    Observable<ResponseBody> getDefaultAddress(@Path(value = "id") String id);

    @GET("member/address/setDefault/{id}")
    Observable<ResponseBody> setDefaultAddress(@Path(value = "id") String id);

    //开启或关闭消息推送
    @POST("notice/switchOnOrOff")
    Observable<ResponseBody> notice_switchOnOrOff(@Query("sysNoticeStatus") int sysNoticeStatus, @Query("serviceNoticeStatus") int serviceNoticeStatus);

    //查询消息推送配置
    @GET("notice/queryPushConfig")
    Observable<ResponseBody> notice_queryPushConfig();
}
