/*
 * Relays the profit, consumption-report and sharing endpoints of InComeNetService to RxNetCallback
 * listeners. Each method asks NetworkRequest.getNetService for the service against
 * Config.BASE_URL, runs the request on the io scheduler and delivers the outcome on the Android
 * main thread through an anonymous BaseObserver. That observer forwards onFail, onSuccess and
 * onError to the callback when it is not null. The methods share no state, need no call order, and
 * differ only in the service method, its arguments, the result type and the observer's boolean
 * flag.
 */
package com.meldatra.vcoin.net.income;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.ConsumerListActBase;
import com.meldatra.vcoin.bean.MyProfitBean;
import com.meldatra.vcoin.bean.PromotionModel;
import com.meldatra.vcoin.bean.ShareGuizeBean;
import com.meldatra.vcoin.bean.ShareMoneyInfoBean;
import com.meldatra.vcoin.bean.ShareMoneyProBean;
import com.meldatra.vcoin.bean.ShareProDetailsBean;
import com.meldatra.vcoin.bean.tjjlProfitBase;
import com.meldatra.vcoin.bean.xjfyptjlProfitBase;
import com.meldatra.vcoin.bean.zgflProfitBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 收益支出
 */
public class InComeDao extends BaseRequestDao {

    /**
     * 获取我的收益
     */
    public void profit_myProfit(final Context context, final RxNetCallback<MyProfitBean> callback) {
        // subscribeOn(io) runs the HTTP call off the main thread, and unsubscribeOn(io) keeps
        // disposal there too; observeOn(mainThread) moves all three outcomes onto the main thread,
        // so callbacks may update views directly. There are no arguments, and a single
        // MyProfitBean is expected.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).profit_myProfit()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyProfitBean>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        // The base failure handling runs before the caller is told, with the code
                        // and message passed on unchanged.
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(MyProfitBean result) {
                        super.onSuccess(result);
                        // A null callback just means the result is dropped after BaseObserver has
                        // seen it.
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    // onError skips super in every method of this class, so for an ApiException
                    // only the caller's callback reacts, not the base observer.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 获取下级消费排行榜
     *
     * @param pageSize 页大小
     * @param pageNum  页码
     */
    public void profit_subordinateConsumptionRanking(final Context context,
                                                     int pageSize,
                                                     int pageNum,
                                                     final RxNetCallback<ConsumerListActBase> callback) {
        // pageSize and pageNum are passed straight through with no check for zero or negative
        // values here, so any paging limits are applied by the server.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).profit_subordinateConsumptionRanking(pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConsumerListActBase>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        // The failure is forwarded only after super.onFail has run.
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(ConsumerListActBase result) {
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
     * 获取下级消费报表
     *
     * @param pageSize  页大小
     * @param pageNum   页码
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void profit_subordinateConsumptionReport(final Context context,
                                                    int pageSize,
                                                    int pageNum,
                                                    String startTime,
                                                    String endTime,
                                                    final RxNetCallback<PromotionModel> callback) {
        // startTime and endTime are forwarded as unparsed strings after the two paging ints, so
        // their format, and whether the start precedes the end, is not checked on this side.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).profit_subordinateConsumptionReport(pageSize, pageNum,startTime,endTime)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromotionModel>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(PromotionModel result) {
                        // PromotionModel is handed over as received from BaseObserver, with no
                        // filtering by the time range here.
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
     * 拓客奖励记录
     *
     * @param pageSize  页大小
     * @param pageNum   页码
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param keyword   搜索关键词
     */
    public void profit_tjjlProfit(final Context context,
                                  int pageSize,
                                  int pageNum,
                                  String startTime,
                                  String endTime,
                                  String keyword,
                                  final RxNetCallback<tjjlProfitBase> callback) {
        // Takes the same five arguments as profit_xjfyptjlProfit and profit_zgflProfit, forwarded
        // in the same order. Only the service method and result type differ, so a change to the
        // shared chain must be repeated in each copy.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).profit_tjjlProfit(pageSize, pageNum,startTime,endTime,keyword)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<tjjlProfitBase>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(tjjlProfitBase result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is forwarded without calling the base class.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 现金返佣平台佣金记录
     *
     * @param pageSize  页大小
     * @param pageNum   页码
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param keyword   搜索关键词
     */
    public void profit_xjfyptjlProfit(final Context context,
                                      int pageSize,
                                      int pageNum,
                                      String startTime,
                                      String endTime,
                                      String keyword,
                                      final RxNetCallback<xjfyptjlProfitBase> callback) {
        // keyword is forwarded with no trimming or null check. As a Retrofit query value, null
        // would drop the parameter from the URL, if the service declares it as a @Query.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).profit_xjfyptjlProfit(pageSize, pageNum,startTime,endTime,keyword)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<xjfyptjlProfitBase>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(xjfyptjlProfitBase result) {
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
     * 自购返利记录
     *
     * @param pageSize  页大小
     * @param pageNum   页码
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param keyword   搜索关键词
     */
    public void profit_zgflProfit(final Context context,
                                  int pageSize,
                                  int pageNum,
                                  String startTime,
                                  String endTime,
                                  String keyword,
                                  final RxNetCallback<zgflProfitBase> callback) {
        // Trace: pageSize 20, pageNum 2 and the three strings go to profit_zgflProfit(20, 2,
        // startTime, endTime, keyword); the response runs on io, then on the main thread
        // super.onSuccess sees the zgflProfitBase before callback.onSuccess receives the same
        // object.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).profit_zgflProfit(pageSize, pageNum,startTime,endTime,keyword)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<zgflProfitBase>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(zgflProfitBase result) {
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
     * 获取分享赚钱页信息
     */
    public void personal_sharing_pageinfo(final Context context, final RxNetCallback<ShareMoneyInfoBean> callback) {
        // Takes no arguments; the whole page's data arrives as one ShareMoneyInfoBean.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).personal_sharing_pageinfo()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareMoneyInfoBean>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(ShareMoneyInfoBean result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike the other two outcomes, this one bypasses the base observer.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * 获取商品详情
     *
     * @param productId    商品ID
     * @param enterpriseId 企业ID
     */
    public void personal_sharing_product_share(final Context context,
                                               int productId,
                                               int enterpriseId,
                                               final RxNetCallback<ShareProDetailsBean> callback) {
        // The only method in this class that passes true as the observer's second constructor
        // argument. productId comes before enterpriseId, and both are ints, so swapped arguments
        // compile silently.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).personal_sharing_product_share(productId,enterpriseId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareProDetailsBean>(context, true) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(ShareProDetailsBean result) {
                        // The ShareProDetailsBean goes to the callback after the base success
                        // handling.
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
     * 获取所有分享商品集合
     */
    public void personal_sharing_product(final Context context, final RxNetCallback<List<ShareMoneyProBean>> callback) {
        // Delivers List<ShareMoneyProBean>, the same type as personal_sharing_product_normal. The
        // two differ only in the service method called, so one callback type serves both.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).personal_sharing_product()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShareMoneyProBean>>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ShareMoneyProBean> result) {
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
     * 获取分享商品概览集合
     */
    public void personal_sharing_product_normal(final Context context, final RxNetCallback<List<ShareMoneyProBean>> callback) {
        // Same chain and result type as personal_sharing_product; only the endpoint behind
        // personal_sharing_product_normal differs.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).personal_sharing_product_normal()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShareMoneyProBean>>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ShareMoneyProBean> result) {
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
     * 获取推广规则内容
     */
    public void personal_sharing_inviterules(final Context context, final RxNetCallback<ShareGuizeBean> callback) {
        // Takes no arguments and yields one ShareGuizeBean; like the other calls here, the
        // observer's flag is false.
        NetworkRequest.getNetService(context, InComeNetService.class, Config.BASE_URL).personal_sharing_inviterules()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareGuizeBean>(context, false) {
                    @Override
                    public void onFail(String code, String error) {
                        super.onFail(code, error);
                        if (callback != null) {
                            callback.onFail(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(ShareGuizeBean result) {
                        super.onSuccess(result);
                        if (callback != null) {
                            // The rules bean reaches the caller on the main thread, after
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
