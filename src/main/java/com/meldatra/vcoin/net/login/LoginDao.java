/*
 * Wraps the account side of LoginNetService: login, registration and SMS codes, password resets,
 * profile and image upload, phone change, bank cards, notices, version check, invites and point
 * history. Every public method builds one chain. NetworkRequest.getNetService supplies the service
 * for Config.BASE_URL, onErrorResumeNext hands upstream errors to HttpResponseFunc, the request
 * runs on the io scheduler, and results are observed on the Android main thread. A BaseObserver
 * subclass runs BaseObserver's onFail and onSuccess before forwarding to the callback, but
 * forwards onError on its own. The class keeps no fields, so calls are independent and need no
 * order; only uploadImage2 uses the private toParts helper.
 */
package com.meldatra.vcoin.net.login;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.BankFindPageBean;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.InviteBean;
import com.meldatra.vcoin.bean.InviteListBean;
import com.meldatra.vcoin.bean.NoticeFindBean;
import com.meldatra.vcoin.bean.PointAccountBase;
import com.meldatra.vcoin.bean.PointAccountBean;
import com.meldatra.vcoin.bean.VersionUpdateResult;
import com.meldatra.vcoin.net.login.request.RegisterBody;
import com.meldatra.vcoin.net.login.response.ImageBean;
import com.meldatra.vcoin.net.login.response.UserBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 登录、注册、个人资料、银行卡、通知与邀请接口. Each method sends one request through LoginNetService
 * and hands the outcome to the optional callback on the main thread.
 */
public class LoginDao extends BaseRequestDao {

    /** 登录; password is already hashed by the caller. */
    public void login(Context context, String mobile, String password, final RxNetCallback<UserBean> callback) {
        // mobile and password are passed unchanged, and the three trailing arguments of
        // LoginNetService.login are always null. The Retrofit-style observable is cold, so nothing
        // is sent until subscribe runs, and the network work then happens on the io scheduler
        // rather than on the calling thread.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).login(mobile, password, null, null, null)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>(context, false) {
                    // super runs first, so BaseObserver's handling of a failure always comes
                    // before the caller's. With a null callback, only that base handling remains.
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(UserBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    // super.onError is not called, so BaseObserver's onError logic is bypassed for
                    // login and the callback is the only receiver of the ApiException.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 注册; password is already hashed by the caller. */
    public void register(Context context, String mobile, String password, String smsCode, String commendCode, final RxNetCallback<Object> callback) {
        // smsCode and commendCode go out exactly as given, including null or empty values, since
        // nothing here validates them. The reply is typed Object because this method never reads
        // it.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).register(mobile, password, smsCode, commendCode)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(Object data) {
                        // Runs on the main thread after BaseObserver.onSuccess; the Object is
                        // forwarded untouched.
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 获取短信验证码 of the given smsType. */
    public void findMobileCode(Context context, String telephone, String smsType, final RxNetCallback<List<CommonNetBean>> callback) {
        // telephone and smsType are forwarded unchanged, and nothing here checks smsType against a
        // fixed set. The reply is read as a list of CommonNetBean.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).findMobileCode(telephone, smsType)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommonNetBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<CommonNetBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Errors skip BaseObserver and go only to the callback. A caller that
                        // passes null therefore gets no signal that the request failed.
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 重置登录密码 */
    public void resetPassword(Context context, RegisterBody body, final RxNetCallback<CommonNetBean> callback) {
        // body must not be null. getMobile, getPassword and getCaptcha are called right here on
        // the caller's thread while the request is built, so a null body throws before any
        // scheduler or onError is involved.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).resetPassword(body.getMobile(), body.getPassword(), body.getCaptcha())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        // Delivered on the main thread because of observeOn above, so the callback
                        // may touch views directly.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 设置支付密码 */
    public void resetPayPassword(Context context, RegisterBody body, final RxNetCallback<Object> callback) {
        // Uses the same three RegisterBody getters as resetPassword, read at the same moment, but
        // sends them to resetPayPassword. Here getPassword supplies that endpoint's password
        // argument.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).resetPayPassword(body.getMobile(), body.getPassword(), body.getCaptcha())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(Object data) {
                        // The Object result is forwarded without being read, after
                        // BaseObserver.onSuccess has run.
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 个人信息 */
    public void findDetail(Context context, final RxNetCallback<BussDataBean> callback) {
        // The service call takes no arguments, so nothing in this request identifies the user. The
        // BussDataBean that comes back is handed on as is.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).findDetail()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BussDataBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(BussDataBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Only the callback sees this error; BaseObserver's onError is not invoked
                        // for findDetail.
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 修改昵称与头像 */
    public void updatePersonInfo(Context context, String nickName, String icon, final RxNetCallback<CommonNetBean> callback) {
        // The first argument of updateUserInfo is always null. nickName and icon follow in that
        // order and are not checked, so a null nickName or icon is passed on as null.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).updateUserInfo(null, nickName, icon)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        // The callback sees the result only after BaseObserver.onSuccess returns,
                        // so any work in the base class is already done.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 上传图片: one part per local file, answered with one url each. */
    public void uploadImage2(Context context, List<String> localFilePaths, final RxNetCallback<List<ImageBean>> callback) {
        // toParts runs on the calling thread while the request is built, before subscribeOn
        // applies. A null path list throws here, and an empty list produces a request with no
        // parts.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).uploaImage(toParts(localFilePaths))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ImageBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<ImageBean> data) {
                        super.onSuccess(data);
                        // The list is forwarded as received; this method does not match its
                        // entries back to the paths it sent.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 更换绑定手机 */
    public void sso_updateToNewPhone(Context context, String newPhone, String oldPhone, String validateCode, final RxNetCallback<String> callback) {
        // Argument order is newPhone, oldPhone, validateCode, matching the service. All three are
        // Strings, so swapping the two numbers at a call site would still compile and send them
        // reversed.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).sso_updateToNewPhone(newPhone, oldPhone, validateCode)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // The String result is passed through untouched; this method gives it no
                        // meaning.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 银行卡列表 */
    public void getBankList(Context context, final RxNetCallback<BankFindPageBean> callback) {
        // Calls LoginNetService.getBankList and reads the page as BankFindPageBean.
        // MainDao.getBankList is a separate call through MainNetService with a BankDaoBean result,
        // so the two are not interchangeable.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).getBankList()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankFindPageBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(BankFindPageBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 添加银行卡 */
    public void addBank(Context context, String bankNo, String bankName, String branch, String fullName, final RxNetCallback<CommonNetBean> callback) {
        // The four card fields are sent in the order bankNo, bankName, branch, fullName, with no
        // checks. Nothing is stored locally, so a list from getBankList must be fetched again to
        // show the new card.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).addBank(bankNo, bankName, branch, fullName)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 删除银行卡 */
    public void deleteBank(Context context, String id, final RxNetCallback<CommonNetBean> callback) {
        // A null or unknown id is not caught here. Whatever the service answers arrives through
        // onFail, onSuccess or onError below.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).deleteBank(id)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CommonNetBean data) {
                        super.onSuccess(data);
                        // No local card list is touched on success; callers refresh their own
                        // view.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 通知列表: types "1" system, "2" service. */
    public void getNoticeList(Context context, String types, String pageSize, String pageNum, final RxNetCallback<NoticeFindBean> callback) {
        // types, pageSize and pageNum are Strings forwarded without parsing. For example, types
        // "1", pageSize "20" and pageNum "2" reach the service exactly in that order.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).getNoticeList(types, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoticeFindBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(NoticeFindBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 标记通知已读 */
    public void notice_mark(Context context, String id, final RxNetCallback<String> callback) {
        // Marks one notice by its id. No local read state is kept, so a list shown from
        // getNoticeList keeps its old state until it is reloaded.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).notice_mark(id)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 检查版本更新 */
    public void appUpdate(Context context, String appType, String appVersion, String appName, final RxNetCallback<VersionUpdateResult> callback) {
        // No version comparison happens here. appType, appVersion and appName are sent as given,
        // and VersionUpdateResult carries whatever the service decides.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).appUpdate(appType, appVersion, appName)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionUpdateResult>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(VersionUpdateResult data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 邀请码与邀请链接 */
    public void getInvite(Context context, final RxNetCallback<InviteBean> callback) {
        // Takes no arguments; the InviteBean is delivered on the main thread after
        // BaseObserver.onSuccess.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).getInvite()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(InviteBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 我邀请的好友 */
    public void getInviteList(Context context, String pageSize, String pageNum, final RxNetCallback<InviteListBean> callback) {
        // Uses the same String paging as getNoticeList, but the order here is pageSize then
        // pageNum, with no type filter.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).getInviteList(pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteListBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(InviteListBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 会员升级提示 */
    public void order_member_upgrade_Tips(Context context, final RxNetCallback<String> callback) {
        // The tip comes back as a plain String and is forwarded without parsing.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).order_member_upgrade_Tips()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 用户协议 (HTML) */
    public void homeAgreement(Context context, final RxNetCallback<String> callback) {
        // The String result is handed on unchanged; rendering it is left to the caller.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).homeagreement()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 积分账户明细 */
    public void personal_integration_history_list(Context context, PointAccountBean body, final RxNetCallback<PointAccountBase> callback) {
        // The PointAccountBean is handed to the service unchanged and not read here, so any paging
        // or filter values in it must be set before the call.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL).personal_integration_history_list(body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointAccountBase>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(PointAccountBase data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /**
     * Turns each path into one multipart form part, keeping list order, so the n-th part is built
     * from the n-th path.
     */
    private static List<MultipartBody.Part> toParts(List<String> localFilePaths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list throws NullPointerException at this loop, and a null entry makes new
        // File(path) throw as well.
        for (String path : localFilePaths) {
            // Creating the File does not touch the disk. RequestBody.create with a File reads the
            // contents only when OkHttp writes the body, so the file is read on the io thread
            // during the upload.
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        // An empty input gives an empty list, which uploadImage2 still sends.
        return parts;
    }
}
