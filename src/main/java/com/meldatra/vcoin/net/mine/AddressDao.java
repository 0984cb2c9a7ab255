/*
 * Sends the member address and push-notice requests of AddressNetService and passes each outcome
 * to an optional RxNetCallback. Every method builds the service through NetworkRequest against
 * Config.BASE_URL, runs the call on the io scheduler, observes on the Android main thread and
 * registers its Disposable in the inherited disposables container. The service yields a raw
 * ResponseBody, and the typed value that each onSuccess receives comes from the BaseObserver
 * subclass. Success handlers call the base observer first and then the callback. No onError
 * override calls super, so errors reach only the callback.
 */
package com.meldatra.vcoin.net.mine;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.base.baseutillib.tool.LogUtils;
import com.meldatra.vcoin.bean.QueryPushConfigBean;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state of its own. The only shared state is the disposables container inherited from
 * BaseRequestDao, which every request here adds to, so all requests started by one instance are
 * tracked together.
 */
public class AddressDao extends BaseRequestDao {
    /**
     * pageSize comes before pageNum, the same order as the service method. Both are sent as query
     * strings. This subscription is added to disposables, so clearing them stops this
     * request.
     */
    public void getAddressList(Context context, String pageSize, String pageNum, RxNetCallback<AddressFindPageBean> callback) {
        // onErrorResumeNext sits before the scheduler operators, so a failed request is handed to
        // HttpResponseFunc for the stream to continue with. Because of observeOn, every override
        // below runs on the main thread and can update views directly.
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL).getAddressList(pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressFindPageBean>(context, false) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe is called before the Disposable is stored, so the base
                        // observer's own subscription handling still runs; every request in this
                        // class opens with the same two steps.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }


                    @Override
                    public void onSuccess(AddressFindPageBean bean) {
                        // The base observer's onSuccess runs before the callback, so whatever it
                        // does with the bean has finished by the time the caller sees it.
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                        LogUtils.d("jsh", "OrderFindPageBean:" + bean);

                    }

                    @Override
                    public void onError(ApiException e) {
                        // onError skips super here and in every other method of this class, so
                        // with a null callback the error goes no further than this observer.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    // Only this request and notice_switchOnOrOff forward onFail to the callback. The
                    // other methods leave result-code failures to the base observer, so their
                    // callbacks never see them.
                    @Override
                    public void onFail(String resultCode, String msg) {
                        super.onFail(resultCode, msg);
                        if (callback != null) {
                            callback.onFail(resultCode,msg);
                        }
                    }
                });
    }

    /**
     * Arguments are passed in the same order as the form fields of AddressNetService.addAddress,
     * and id is sent as well. On success the callback is given null instead of the response bean,
     * so callers learn only that the request succeeded.
     */
    public void addAddress(Context context, String id, String memberId, String name, String phoneNumber,
                           String defaultStatus, String postCode, String province, String city, String region,
                           String detailAddress, RxNetCallback<CommonNetBean> callback) {
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL).addAddress(id,
                memberId, name, phoneNumber, defaultStatus, postCode, province, city, region, detailAddress)
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CommonNetBean bean) {
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                });
    }

    /**
     * Takes the same ten address fields as addAddress and posts them to the update endpoint.
     * Unlike addAddress, it passes the CommonNetBean from the response on to the callback.
     */
    public void editAddress(Context context, String id, String memberId, String name, String phoneNumber,
                            String defaultStatus, String postCode, String province, String city, String region,
                            String detailAddress, RxNetCallback<CommonNetBean> callback) {
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL).editAddress(id, memberId, name,
                phoneNumber, defaultStatus, postCode, province, city, region, detailAddress)
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CommonNetBean bean) {
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                });
    }

    /**
     * The id becomes a path segment of the delete URL rather than a form field, so no form
     * encoding is involved; the result bean is forwarded as it is.
     */
    public void deleteAddress(Context context, String id, RxNetCallback<CommonNetBean> callback) {
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL)
                .deleteAddress(id)
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CommonNetBean bean) {
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                });
    }


    /**
     * Typed with Object because no specific bean is expected here. The request is a GET with the
     * id in the path, and the callback is told of success with null.
     */
    public void setDefaultAddress(Context context, String id, RxNetCallback<Object> callback) {
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL).setDefaultAddress(id)
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, false) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                });
    }


    /**
     * The two int flags are sent as query parameters of a POST. Unlike the address methods, this
     * observer is built with true as its second argument. It also forwards result-code failures,
     * so the caller hears about success, error and fail.
     */
    public void notice_switchOnOrOff(Context context, int sysNoticeStatus, int serviceNoticeStatus, RxNetCallback<String> callback) {
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL).notice_switchOnOrOff(sysNoticeStatus, serviceNoticeStatus)
                .onErrorResumeNext(new HttpResponseFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(String bean) {
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFail(String resultCode, String msg) {
                        super.onFail(resultCode, msg);
                        if (callback != null) {
                            callback.onFail(resultCode, msg);
                        }
                    }

                });
    }


    /**
     * Takes no request parameters and delivers a QueryPushConfigBean. Like the switch call it
     * passes true to BaseObserver, but it does not override onFail, so result-code failures stop
     * at the base observer and never reach the callback.
     */
    public void notice_queryPushConfig(Context context, RxNetCallback<QueryPushConfigBean> callback) {
        NetworkRequest.getNetService(context, AddressNetService.class, Config.BASE_URL).notice_queryPushConfig()
                .onErrorResumeNext(new HttpResponseFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryPushConfigBean>(context, true) {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(QueryPushConfigBean bean) {
                        super.onSuccess(bean);
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                });
    }
}
