/*
 * Turns calls on the Retrofit interface QILINService into callback-style requests for home data,
 * personal assets, token history, composing, transfers, coupons, VIP tasks and order confirmation.
 * Every method follows the same path. It gets the service from NetworkRequest for a base URL and
 * calls one endpoint. It routes errors through HttpResponseFunc, runs the request on the IO
 * scheduler and switches to the Android main thread. It then subscribes a BaseObserver that
 * forwards onFail, onError and onSuccess to the caller's RxNetCallback. No method returns
 * anything, so results reach the caller only through the callback.
 */
package com.meldatra.vcoin.net.v1;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.v1.HistoryList;
import com.meldatra.vcoin.bean.v1.InSynthesis;
import com.meldatra.vcoin.bean.v1.LinLiToken;
import com.meldatra.vcoin.bean.v1.MeldaTraAdvertiseListBean;
import com.meldatra.vcoin.bean.v1.ProductBean;
import com.meldatra.vcoin.bean.v1.QuickenOrderPayRequest;
import com.meldatra.vcoin.bean.v1.QuickenOrderPayResponse;
import com.meldatra.vcoin.bean.v1.QuickenTicket;
import com.meldatra.vcoin.bean.v1.QuickenUseRequest;
import com.meldatra.vcoin.bean.v1.TokenAndOrdersBean;
import com.meldatra.vcoin.bean.v1.VIPTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * The class declares no fields, so its calls share no state here and need no particular order.
 */
public class QILINDao extends BaseRequestDao {
    /**
     * 获取商城首页活跃商品
     */
    public void home_get_random_product_list(Context context,int size, RxNetCallback<List<ProductBean>> callback) {
        // The service is bound to Config.BASE_URL, and size goes out as a query value: size 8
        // sends randomProducts?size=8. HttpResponseFunc supplies the observable that replaces an
        // upstream error. subscribeOn and unsubscribeOn keep the request and its disposal on the
        // IO pool. observeOn delivers every callback on the Android main thread, so callers may
        // touch views; without it, the callbacks would run on an IO thread.
        NetworkRequest.getNetService(context,QILINService.class, Config.BASE_URL)
                .home_get_random_product_list(size)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ProductBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        // The base class handles the failure before the caller hears of it, so
                        // whatever BaseObserver does on failure always happens first.
                        super.onFail(code, msg);
                        // callback may be null. The request is still sent, and its outcome is
                        // simply dropped.
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    // Unlike onFail and onSuccess, this override does not call super, so
                    // BaseObserver's own onError is not invoked. The same holds in every method of
                    // this class.
                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductBean> data) {
                        // The service emits a raw ResponseBody while the observer is typed on
                        // List<ProductBean>, so turning the body into this list is left to
                        // BaseObserver. Its onSuccess runs before the callback's.
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                });
    }
    /**
     * 获取商城广告
     * @param advTypeId 2首页顶部 3首页底部
     */
    public void home_get_ad_list(Context context,int advTypeId, RxNetCallback<MeldaTraAdvertiseListBean> callback) {
        // This uses the same chain as the product list, with advTypeId as the query value: 2 sends
        // home/advertise/list?advTypeId=2. Any other int is passed unchanged, since nothing checks
        // it here.
        NetworkRequest.getNetService(context,QILINService.class, Config.BASE_URL)
                .home_get_ad_list(advTypeId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MeldaTraAdvertiseListBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(MeldaTraAdvertiseListBean data) {
                        // The whole MeldaTraAdvertiseListBean is passed on as one object, and no
                        // filtering by advTypeId happens on this side.
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                });
    }

    /**
     * Fetches home/q/tokenAndOrders with no parameters and hands the TokenAndOrdersBean to
     * callback on the main thread. A failure arrives as onFail with a code and message, or as
     * onError with an ApiException, depending on what BaseObserver reports.
     */
    public void home_get_amount_and_random_order(Context context, RxNetCallback<TokenAndOrdersBean> callback) {
        NetworkRequest.getNetService(context,QILINService.class, Config.BASE_URL)
                .home_get_amount_and_random_order()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TokenAndOrdersBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        // The ApiException is forwarded as it is. This chain has no retry step, so
                        // getting fresh data after an error means calling the method again.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(TokenAndOrdersBean data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 获取个人资产
     */
    public void mine_get_user_assert(Context mContext, RxNetCallback<LinLiToken> callback) {
        // This is the same pattern against personal/assets. Its result type, LinLiToken, is also
        // what makeUpToken delivers, so both calls share one bean shape.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .mine_get_user_assert()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinLiToken>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(LinLiToken data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 获取林币交易记录，每页20条
     *
     * @param pageNum   页码
     */
    public void getMineTokenTransaction(Context mContext, int pageNum, RxNetCallback<HistoryList> callback) {
        // pageSize is fixed at 20 and only pageNum comes from the caller: pageNum 3 sends
        // pageSize=20&pageNum=3. Changing the page size means editing this literal, because no
        // parameter carries it.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .getMineTokenTransaction(20,pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HistoryList>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(HistoryList data) {
                        // A page with fewer than 20 entries is passed on unchanged. Nothing here
                        // detects the last page; the caller must work that out from the data.
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 合成林币
     *
     * @param num   合成数量
     */
    public void makeUpToken(Context mContext, int num, RxNetCallback<LinLiToken> callback) {
        // num travels as a query parameter on a POST, so the request has no body: num 5 posts to
        // uzhie/hht/compose?num=5. No range check is made here, so zero or negative values reach
        // the server as given.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .makeUpToken(num)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinLiToken>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(LinLiToken data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }


    /**
     * 合成状态中的林币
     */
    public void queryMakingToken(Context mContext,
                                 RxNetCallback<List<InSynthesis>> callback) {
        // Reads uzhie/hht/composIng with no arguments. The list given to onSuccess is whatever
        // BaseObserver produces for List<InSynthesis>.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .queryMakingToken()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<InSynthesis>>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<InSynthesis> data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 向他人转赠林币
     *
     * @param destination 接受转赠的用户手机号
     * @param amount      林币数量
     * @param smsValidateCode 验证码
     * @param payPassword     支付密码
     */
    public void tokenTransferCommit(Context mContext, String destination,
                                    Double amount,
                                    String smsValidateCode,
                                    String payPassword,Integer type,
                                    RxNetCallback<CommonNetBean> callback) {
        // All five arguments are sent as form fields of one POST. amount and type stay boxed, so a
        // null is handed to Retrofit instead of failing with an unboxing error here. An amount of
        // 12.5 is sent as amount=12.5, and the SMS code and pay password are passed on untouched.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .tokenTransferCommit(destination,amount,smsValidateCode,payPassword,type)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(CommonNetBean data) {
                        // onSuccess is the only signal here that the transfer was accepted. No
                        // balance or total is reloaded by this method.
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * Lists given records from uzhie/hht/historyGiven. It calls the service's three-argument
     * tokenTransferCommit, which Java picks by argument count, so despite the shared name no
     * transfer is posted. The page size is fixed at 20: pageNum 2 and type 1 send
     * pageSize=20&pageNum=2&type=1.
     */
    public void tokenTransferRecord(Context mContext, Integer pageNum,
                                    Integer type,
                                    RxNetCallback<HistoryList> callback) {
        // The literal 20 is boxed to Integer to match the overload's parameter type, while pageNum
        // and type are passed on as received, null included.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .tokenTransferCommit(20,pageNum,type)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HistoryList>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(HistoryList data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }


    /**
     * 查询转赠总量
     */
    public void getGiveSum(Context context, RxNetCallback<HashMap<String,String>> callback) {
        // Calls giveSum and passes the resulting HashMap<String,String> to callback. Which keys it
        // holds depends on the response, not on this code.
        NetworkRequest.getNetService(context,QILINService.class, Config.BASE_URL)
                .giveSum()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HashMap<String,String>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(HashMap<String,String> data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 查询快追券
     */
    public void queryQuickenList(Context context,  RxNetCallback<List<QuickenTicket>> callback) {
        // Fetches the coupon list from uzhie/hht/composeCoupons with no filter or page argument,
        // so whatever the server returns arrives as one List.
        NetworkRequest.getNetService(context,QILINService.class, Config.BASE_URL)
                .queryQuickenList()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<QuickenTicket>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<QuickenTicket> data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                });
    }

    /**
     * 使用快追券
     */
    public void useQuickenTicket(Context context, QuickenOrderPayRequest request, RxNetCallback<QuickenOrderPayResponse> callback) {
        // Unlike most methods here, the caller builds the whole request object. It is sent as the
        // POST body of uzhie/order/composeCoupon/pay, and its fields are neither read nor changed
        // on this side.
        NetworkRequest.getNetService(context,QILINService.class, Config.BASE_URL)
                .quickenOrderPay(request)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QuickenOrderPayResponse>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(QuickenOrderPayResponse data) {
                        // The QuickenOrderPayResponse reaches the callback exactly as BaseObserver
                        // delivers it.
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                });
    }

    /**
     * 获取vip超级会员任务
     */
    public void queryVIPTask(Context mContext, RxNetCallback<VIPTask> callback) {
        // Reads the VIP task from personal/getLevelTask. commitTask returns the same VIPTask type,
        // so one callback type serves both the query and the upgrade request.
        NetworkRequest.getNetService(mContext, QILINService.class, Config.BASE_URL)
                .queryVIPTask()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VIPTask>(mContext, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(VIPTask data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 申请升级超级vip
     */
    public void commitTask(Context context, RxNetCallback<VIPTask> callback) {
        // Sends a GET with no parameters to personal/levelUpgrade and delivers a VIPTask, as
        // queryVIPTask does. The class keeps no cached task, so nothing local needs updating after
        // it.
        NetworkRequest.getNetService(context, QILINService.class, Config.BASE_URL)
                .commitTask()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VIPTask>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(VIPTask data) {
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                });
    }

    /**
     * 订单支付完成确定
     */
    public void orderPayConfirmAlipay(Context context,
                                String orderNo, String payType, String couponCode, RxNetCallback<CommonNetBean> callback) {
        // Only this method uses Config.BASE_URL_POST instead of Config.BASE_URL, so its request
        // goes to a separate base URL. orderNo, payType and couponCode are packed into a new
        // QuickenUseRequest in that order and sent as the POST body of uzhie/order/confirm.
        NetworkRequest.getNetService(context, QILINService.class, Config.BASE_URL_POST)
                .orderQuickenConfirm(new QuickenUseRequest(orderNo,payType,couponCode))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(CommonNetBean data) {
                        // CommonNetBean is the same generic reply type that tokenTransferCommit
                        // delivers.
                        super.onSuccess(data);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                });
    }
}
