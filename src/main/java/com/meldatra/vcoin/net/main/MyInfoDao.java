/*
 * Turns two MainNetService requests, the growth list and the invite link, into callback-style
 * calls. Each method builds the service against Config.BASE_URL and maps HTTP errors through
 * HttpResponseFunc. The request runs on the io scheduler and its result is delivered on the
 * Android main thread. A BaseObserver subclass then forwards onSuccess, onFail and onError to the
 * RxNetCallback when one is given.
 */
package com.meldatra.vcoin.net.main;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.CandyListBean;
import com.meldatra.vcoin.bean.InviteFriendsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人
 */

public class MyInfoDao extends BaseRequestDao {

    public void member_growth_list(Context context,int pageSize,int pageNum, final RxNetCallback<CandyListBean> callback) {

        // subscribeOn moves the network call off the caller's thread, and observeOn brings results
        // back to the main thread so callbacks may touch UI. onErrorResumeNext routes errors from
        // the request through HttpResponseFunc.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).member_growth_list(pageSize,pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CandyListBean>(context, false) {


                    @Override
                    public void onFail(String code, String message) {
                        // Base failure handling runs before the caller is told about the failure.
                        super.onFail(code, message);
                        // The callback is optional; when it is null the request still runs and
                        // only the base observer reacts.
                        if (callback != null) {
                            callback.onFail(code, message);
                        }

                    }

                    @Override
                    public void onError(ApiException apiException) {
                        // Unlike onFail and onSuccess, this override does not call super.
                        if (callback != null) {
                            callback.onError(apiException);
                        }

                    }

                    @Override
                    public void onSuccess(CandyListBean csGrowthBean) {
                        // Base success handling runs first, then the same bean is handed on
                        // unchanged.
                        super.onSuccess(csGrowthBean);
                        if (callback != null) {
                            callback.onSuccess(csGrowthBean);
                        }
                    }
                });

    }

    public void share_getInviteUrlAndGrowth(Context context, final RxNetCallback<InviteFriendsBean> callback) {

        // Uses the same chain as member_growth_list without paging arguments; the endpoint path
        // starts with a slash, so it resolves from the host root of Config.BASE_URL.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).share_getInviteUrlAndGrowth()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteFriendsBean>(context, false) {


                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        if (callback != null) {
                            callback.onFail(code, message);
                        }

                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (callback != null) {
                            callback.onError(apiException);
                        }

                    }

                    @Override
                    public void onSuccess(InviteFriendsBean inviteFriendsBean) {
                        super.onSuccess(inviteFriendsBean);
                        if (callback != null) {

                            callback.onSuccess(inviteFriendsBean);
                        }
                    }
                });

    }
}
