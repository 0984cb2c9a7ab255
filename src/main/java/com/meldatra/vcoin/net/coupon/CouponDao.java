/*
 * Wraps the coupon endpoints of CouponNetService in callback-style calls: each method asks
 * NetworkRequest.getNetService for the service against Config.BASE_URL, runs the request on the
 * RxJava io scheduler, switches delivery to the Android main thread and relays the outcome to an
 * RxNetCallback. Every method repeats the same chain, with an anonymous BaseObserver that forwards
 * onFail, onSuccess and onError to the caller. The raw ResponseBody stream feeds that observer,
 * and its onSuccess receives the typed result named in its type argument. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.meldatra.vcoin.net.coupon;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.CouponItemBean;
import com.meldatra.vcoin.bean.CouponTypeBean;
import com.meldatra.vcoin.bean.GetCouponBase;
import com.meldatra.vcoin.bean.MyCouponBase;
import com.meldatra.vcoin.bean.TypeProductsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 优惠券接口调用
 */
public class CouponDao extends BaseRequestDao {
    /**
     * 获取优惠券分类
     */
    public void coupon_category_list(final Context context, final RxNetCallback<List<CouponTypeBean>> callback) {
        // Takes no paging or filter arguments and yields a list of categories. The observer gets
        // false as its second constructor argument; only coupon_product_list and member_coupon_add
        // pass true. onErrorResumeNext sits before the thread switches, so the stream
        // HttpResponseFunc supplies for an error is still delivered on the main thread.
        NetworkRequest.getNetService(context, CouponNetService.class, Config.BASE_URL).coupon_category_list()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponTypeBean>>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        // super.onFail runs before the callback, so whatever BaseObserver does
                        // with the failure code and message has already happened by the time the
                        // caller sees it.
                        super.onFail(code, error);
                        // A null callback is accepted here and in every other branch of this
                        // class: the request still runs and only the forwarding is skipped.
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(List<CouponTypeBean> result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    // Unlike onFail and onSuccess, onError does not call super, so BaseObserver's
                    // own onError body is not run and the ApiException goes straight to the
                    // callback.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 获取商城优惠券集合
     *
     * @param pageSize           页大小
     * @param pageNum            页码
     * @param useType            使用类型
     * @param productCategoryId  分类(商品分类id)
     */
    public void coupon_listAll(final Context context, int pageSize, int pageNum, String useType, String productCategoryId, final RxNetCallback<GetCouponBase> callback) {
        // useType and productCategoryId are Strings passed as given; Retrofit drops a @Query whose
        // value is null, so null leaves that filter out of the URL, while the int paging values
        // are always sent. Example: pageSize 10, pageNum 1, useType null, productCategoryId "5"
        // requests coupon/listAll?pageSize=10&pageNum=1&productCategoryId=5.
        NetworkRequest.getNetService(context, CouponNetService.class, Config.BASE_URL).coupon_listAll(pageSize, pageNum, useType,productCategoryId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetCouponBase>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(GetCouponBase result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 获取优惠券可用商品列表
     */
    public void coupon_product_list(final Context context,
                                    int pageSize,
                                    int pageNum,
                                    int couponId,
                                    int sort,
                                    final RxNetCallback<TypeProductsBean> callback) {
        // The four ints are forwarded positionally in the order pageSize, pageNum, couponId, sort,
        // so swapped arguments at a call site still compile. This observer passes true as its
        // second constructor argument, as member_coupon_add does.
        NetworkRequest.getNetService(context, CouponNetService.class, Config.BASE_URL).coupon_product_list(pageSize, pageNum, couponId, sort)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeProductsBean>(context, true) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(TypeProductsBean result) {
                        // As in every method here, super.onSuccess runs first and the same result
                        // object then goes to the callback unchanged.
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 获取指定商品的优惠券列表
     */
    public void coupon_getProductIdCouponList(final Context context,
                                              int id,
                                              int productCategoryId,
                                              int enterpriseId,
                                              final RxNetCallback<List<CouponItemBean>> callback) {
        // Although the endpoint is a POST, all three ints travel as URL query parameters and no
        // body is sent. The result is a list of CouponItemBean, the same type member_coupon_add
        // returns as a single item.
        NetworkRequest.getNetService(context, CouponNetService.class, Config.BASE_URL).coupon_getProductIdCouponList(id, productCategoryId, enterpriseId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponItemBean>>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(List<CouponItemBean> result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 领取指定优惠券
     */
    public void member_coupon_add(final Context context, final int couponId, final RxNetCallback<CouponItemBean> callback) {
        // couponId is substituted into the URL path: couponId 42 posts to member/coupon/add/42
        // with no body. The claimed coupon comes back as one CouponItemBean.
        NetworkRequest.getNetService(context, CouponNetService.class, Config.BASE_URL).member_coupon_add(couponId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponItemBean>(context, true) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(CouponItemBean result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 获取会员优惠券列表
     *
     * @param useStatus 优惠券使用状态
     * @param pageSize  页大小
     * @param pageNum   页码
     */
    public void member_coupon_list(final Context context, int useStatus, int pageSize, int pageNum, final RxNetCallback<MyCouponBase> callback) {
        // Arguments go out positionally as useStatus, pageSize, pageNum. Because all three are
        // ints, a call site that puts a page size first would compile and send it as the status.
        NetworkRequest.getNetService(context, CouponNetService.class, Config.BASE_URL).member_coupon_list(useStatus, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyCouponBase>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(MyCouponBase result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            // MyCouponBase reaches the callback on the main thread, after
                            // super.onSuccess has run.
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

}
