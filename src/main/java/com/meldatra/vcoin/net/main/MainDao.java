/*
 * Wraps the shop and wallet side of MainNetService: home adverts and navigation, search,
 * categories and detail, favourites, flash sales, cart and settlement, coupons, orders, point
 * history, recharge and transfer, sign-in and ranking. Every public method except
 * mobile_nouser_v2_verifyUser repeats one chain. It gets a NetworkRequest service for
 * Config.BASE_URL, applies HttpResponseFunc on upstream errors, works on the io scheduler and
 * delivers on the Android main thread. BaseObserver runs its own onFail and onSuccess before the
 * callback, while onError reaches the callback alone. mobile_nouser_v2_verifyUser subscribes a
 * plain Observer instead, and the fixed values PAY_TYPE_BANK and COUNTRY are the only state.
 */
package com.meldatra.vcoin.net.main;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.PostRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.IndexNewBean;
import com.meldatra.vcoin.bean.Candybean;
import com.meldatra.vcoin.bean.AdvBean;
import com.meldatra.vcoin.bean.BankDaoBean;
import com.meldatra.vcoin.bean.CBaseBean;
import com.meldatra.vcoin.bean.CTranBean;
import com.meldatra.vcoin.bean.CartDelBean;
import com.meldatra.vcoin.bean.CouponItemBean;
import com.meldatra.vcoin.bean.CreateHHTOrder;
import com.meldatra.vcoin.bean.CreateOrderBean;
import com.meldatra.vcoin.bean.CreateRMBOrderBean;
import com.meldatra.vcoin.bean.GetConfirmCouponsBean;
import com.meldatra.vcoin.bean.GetShareInfoBean;
import com.meldatra.vcoin.bean.Home125Bean;
import com.meldatra.vcoin.bean.Home125_1;
import com.meldatra.vcoin.bean.InitChargeBean;
import com.meldatra.vcoin.bean.MainMsgBean;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.bean.PointDaoBean;
import com.meldatra.vcoin.bean.ProductDescBean;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.bean.ShoppItemBean;
import com.meldatra.vcoin.bean.ShoppRmbBaseBean;
import com.meldatra.vcoin.bean.SpikeBean;
import com.meldatra.vcoin.bean.SpikeTimeBean;
import com.meldatra.vcoin.bean.TransferDaoBean;
import com.meldatra.vcoin.bean.TypeProductsBean;
import com.meldatra.vcoin.bean.WithChildrenBean;
import com.meldatra.vcoin.bean.transferSkipOnOff;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页、商品、购物车、下单、充值与转账接口. Each method sends one request through MainNetService and
 * hands the outcome to the optional callback on the main thread.
 */
public class MainDao extends BaseRequestDao {
    /** payType of recharge/add: a bank transfer (1 and 2 are the online Alipay and WeChat ways). */
    private static final int PAY_TYPE_BANK = 3;
    /** Country code sent with the phone number to verifyUser. */
    private static final String COUNTRY = "86";

    /** 广告列表 of one advert type */
    public void getAdvertiseList(Context context, int advTypeId, final RxNetCallback<AdvBean> callback) {
        // advTypeId is sent as given. getNetService is called again for every request, and the
        // reply is parsed as AdvBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getAdvertiseList(advTypeId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdvBean>(context, false) {
                    // super.onFail runs before the callback, so BaseObserver's failure handling
                    // always happens first, even when callback is null.
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(AdvBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    // super.onError is not called, so BaseObserver's error handling is bypassed
                    // and only the callback sees the ApiException. A null callback leaves the
                    // error unhandled here.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 首页导航 */
    public void home_navigation_list(Context context, final RxNetCallback<Home125_1> callback) {
        // Returns one Home125_1 object, while home_navigation_lister returns a list of
        // Home125Bean. They are separate service calls, not the same data in two shapes.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).home_navigation_list()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Home125_1>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(Home125_1 data) {
                        // BaseObserver.onSuccess runs first, then the callback, both on the main
                        // thread.
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 首页导航列表 */
    public void home_navigation_lister(Context context, final RxNetCallback<List<Home125Bean>> callback) {
        // The reply arrives as List<Home125Bean> and is forwarded without a null or empty check.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).home_navigation_lister()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Home125Bean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<Home125Bean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 首页优惠券消息 */
    public void home_q_homecoupon(Context context, final RxNetCallback<MainMsgBean> callback) {
        // Takes no arguments; the MainMsgBean is forwarded untouched on the main thread.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).home_q_homecoupon()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MainMsgBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(MainMsgBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 首页更多商品 */
    public void getHomeMore(Context context, int typeId, int zoneId, int pageSize, int pageNum, final RxNetCallback<TypeProductsBean> callback) {
        // typeId, zoneId, pageSize and pageNum go to the service in exactly the caller's order.
        // getProduct_search, by contrast, reorders its paging arguments.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getHomeMore(typeId, zoneId, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeProductsBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(TypeProductsBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 商品搜索 (the service takes the page number first) */
    public void getProduct_search(Context context, String keyword, int pageSize, int pageNum, int sort, final RxNetCallback<TypeProductsBean> callback) {
        // The caller passes pageSize before pageNum, but the service takes pageNum first, so they
        // are swapped here. For example, getProduct_search(ctx, "tea", 20, 3, sort, cb) calls the
        // service with ("tea", 3, 20, sort). Passing them in the caller's order instead would ask
        // for the wrong page.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getProduct_search(keyword, pageNum, pageSize, sort)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeProductsBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(TypeProductsBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Only the callback receives search errors; BaseObserver's onError is not
                        // run.
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 分类商品列表 */
    public void product_getCategoryProductListHome(Context context, int pageSize, int pageNum, int categoryId, int sort, final RxNetCallback<TypeProductsBean> callback) {
        // Here pageSize goes to the service first, then pageNum, categoryId and sort, all in the
        // caller's order. Among this class's paging methods, only getProduct_search swaps its
        // values.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).product_getCategoryProductListHome(pageSize, pageNum, categoryId, sort)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeProductsBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(TypeProductsBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 商品分类 */
    public void getTypes(Context context, final RxNetCallback<List<WithChildrenBean>> callback) {
        // Loads the category tree as a list of WithChildrenBean in one request; nothing here pages
        // or caches it.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getTypes()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WithChildrenBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<WithChildrenBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 商品详情 */
    public void getProductDesc(Context context, int productId, final RxNetCallback<ProductDescBean> callback) {
        // productId is an int here, whereas insertCart takes it as a String, so callers holding
        // one form convert it for the other.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getProductDesc(productId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductDescBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(ProductDescBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 收藏商品 */
    public void addCollection(Context context, int productId, final RxNetCallback<Object> callback) {
        // Adds productId to favourites. The Object reply is not read, so the caller learns the
        // outcome from which callback method runs.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).addCollection(productId)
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
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 取消收藏 */
    public void delCollection(Context context, int productId, final RxNetCallback<Object> callback) {
        // The counterpart of addCollection. Nothing local tracks favourite state, so the caller
        // updates its own display after onSuccess.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).delCollection(productId)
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
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 商品分享信息 */
    public void share_getProInfoUrl(Context context, final RxNetCallback<GetShareInfoBean> callback) {
        // The request names no product; the GetShareInfoBean is forwarded as received.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).share_getProInfoUrl()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShareInfoBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(GetShareInfoBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 秒杀场次 */
    public void getSpikeTabs(Context context, final RxNetCallback<List<SpikeTimeBean>> callback) {
        // Calls the service method getSpikeTimes and forwards its list of SpikeTimeBean unchanged.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getSpikeTimes()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SpikeTimeBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<SpikeTimeBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 秒杀商品 */
    public void getSpikes(Context context, long sessionId, int pageSize, int pageNum, final RxNetCallback<SpikeBean> callback) {
        // sessionId is a long and is sent with pageSize and pageNum in that order; the page is
        // read as SpikeBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getSpikes(sessionId, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SpikeBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(SpikeBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 秒杀商品, read as a product page */
    public void getSpikes2(Context context, long sessionId, int pageSize, int pageNum, final RxNetCallback<TypeProductsBean> callback) {
        // Makes the same service call as getSpikes with the same arguments; only the observer's
        // type differs, so the reply is read as TypeProductsBean instead of SpikeBean. Any change
        // to that service method affects both getSpikes and getSpikes2.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getSpikes(sessionId, pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeProductsBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(TypeProductsBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 秒杀开抢提醒 */
    public void home_prompting(Context context, long sessionId, final RxNetCallback<String> callback) {
        // Sends only the session id; the String answer is forwarded unchanged.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).home_prompting(sessionId)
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

    /** 加入购物车 */
    public void insertCart(Context context, String productId, String amount, String skuId, final RxNetCallback<Object> callback) {
        // productId, amount and skuId are all Strings and go out in that order. No number parsing
        // happens here, so a non-numeric amount reaches the service as typed.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).insert_cart(productId, amount, skuId)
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
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 修改购物车数量; amount is the new quantity. */
    public void updateCart(Context context, String productId, String amount, String skuId, final RxNetCallback<Object> callback) {
        // Same argument order as insertCart, but calls update_cart. A line at quantity 2 changed
        // to 3 sends amount "3", not a difference of "1".
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).update_cart(productId, amount, skuId)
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
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 删除购物车商品 */
    public void delCart(Context context, List<CartDelBean> items, final RxNetCallback<Object> callback) {
        // The CartDelBean list is passed to del_cart unchanged. An empty list is still sent, since
        // nothing here checks its size.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).del_cart(items)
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
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 人民币购物车, skuIdList the selected skus */
    public void cart_selectShoppingCartProduct(Context context, String skuIdList, final RxNetCallback<ShoppRmbBaseBean> callback) {
        // skuIdList is a single String whose format the caller sets, and it is passed as is. The
        // reply is read as ShoppRmbBaseBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_selectShoppingCartProduct(skuIdList)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShoppRmbBaseBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(ShoppRmbBaseBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 积分购物车 */
    public void cart_selectShoppingCartIntegral(Context context, final RxNetCallback<List<ShoppItemBean>> callback) {
        // Takes no sku list, unlike cart_selectShoppingCartProduct, and answers with a plain list
        // of ShoppItemBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_selectShoppingCartIntegral()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShoppItemBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<ShoppItemBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 购物车结算 */
    public void cart_cartSettlement(Context context, String skuIdList, final RxNetCallback<ShoppRmbBaseBean> callback) {
        // Takes the same skuIdList String as cart_selectShoppingCartProduct and returns the same
        // ShoppRmbBaseBean type, but calls the settlement endpoint.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_cartSettlement(skuIdList)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShoppRmbBaseBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(ShoppRmbBaseBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 立即购买结算 */
    public void cart_productSettlement(Context context, int productId, int skuId, int quantity, final RxNetCallback<ShoppRmbBaseBean> callback) {
        // Sends productId, skuId and quantity as ints instead of a sku list. The result type
        // matches cart_cartSettlement, so code that reads settlement results can handle both.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_productSettlement(productId, skuId, quantity)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShoppRmbBaseBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(ShoppRmbBaseBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 结算可用优惠券; delivered as a List<CouponItemBean>. */
    public void cart_couponList(Context context, GetConfirmCouponsBean body, final RxNetCallback<Object> callback) {
        // The callback is typed Object while the observer is typed List<CouponItemBean>, so the
        // caller must cast the value it receives. The request goes to cart_couponList2 with body
        // unchanged.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_couponList2(body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponItemBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<CouponItemBean> data) {
                        // Forwarding a List<CouponItemBean> into RxNetCallback<Object> compiles
                        // because every list is an Object.
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 分类可领优惠券 */
    public void cart_getProductCategoryCouponList(Context context, int productCategoryId, final RxNetCallback<List<CouponItemBean>> callback) {
        // productCategoryId alone selects the coupons; cart_getProductCategoryCouponList133 also
        // sends a skuIdList.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_getProductCategoryCouponList(productCategoryId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponItemBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<CouponItemBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 分类可领优惠券 for the selected skus */
    public void cart_getProductCategoryCouponList133(Context context, int productCategoryId, String skuIdList, final RxNetCallback<List<CouponItemBean>> callback) {
        // Same as cart_getProductCategoryCouponList plus skuIdList, which is sent second and
        // unchanged.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).cart_getProductCategoryCouponList133(productCategoryId, skuIdList)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponItemBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<CouponItemBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 默认收货地址 */
    public void getDefaultAddress(Context context, final RxNetCallback<AddressFindPageBean.BussDataBean> callback) {
        // The result type is the nested AddressFindPageBean.BussDataBean, not the top-level
        // BussDataBean that LoginDao.findDetail returns.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getDefaultAddress()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressFindPageBean.BussDataBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(AddressFindPageBean.BussDataBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 下单 (积分商品) */
    public void createOrder(Context context, CreateOrderBean body, int isDirectOrder, final RxNetCallback<OrderDetailBean> callback) {
        // body and isDirectOrder are separate service arguments; isDirectOrder is an int passed
        // through with no range check.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).createOrder(body, isDirectOrder)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 下单 (人民币商品) */
    public void order_addOrder(Context context, CreateRMBOrderBean body, int isDirectOrder, final RxNetCallback<OrderDetailBean> callback) {
        // Same shape as createOrder, but takes a CreateRMBOrderBean and calls order_addOrder. Both
        // answer with OrderDetailBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).order_addOrder(body, isDirectOrder)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        super.onSuccess(data);
                        // The new order detail reaches the callback only after
                        // BaseObserver.onSuccess has run.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 积分记录 */
    public void integration_list(Context context, int pageSize, int pageNum, final RxNetCallback<PointDaoBean> callback) {
        // pageSize then pageNum, as ints, in the caller's order; the page is read as PointDaoBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).integration_list(pageSize, pageNum)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointDaoBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(PointDaoBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 银行卡与充值汇率 */
    public void getBankList(Context context, final RxNetCallback<BankDaoBean> callback) {
        // Calls MainNetService.getBankList and reads the reply as BankDaoBean. It is distinct from
        // LoginDao.getBankList, which reads BankFindPageBean from LoginNetService.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getBankList()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankDaoBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(BankDaoBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 充值通道配置 */
    public void appconfig_queryInvestCircuitConfig(Context context, final RxNetCallback<InitChargeBean> callback) {
        // Both this and appconfig_queryTransferCircuitConfig are read as InitChargeBean, but they
        // come from different endpoints.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).appconfig_queryInvestCircuitConfig()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InitChargeBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(InitChargeBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 转账通道配置 */
    public void appconfig_queryTransferCircuitConfig(Context context, final RxNetCallback<InitChargeBean> callback) {
        // Same result type as appconfig_queryInvestCircuitConfig, so a caller can tell the two
        // results apart only by which method it called.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).appconfig_queryTransferCircuitConfig()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InitChargeBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(InitChargeBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 银行卡转账充值 */
    public void recharge_add(Context context, int integration, long bankcardId, final RxNetCallback<RechargeBean> callback) {
        // payType is always PAY_TYPE_BANK, so this method can only create bank-transfer recharges.
        // For example, recharge_add(ctx, 500, 12L, cb) calls the service with (500, 12, 3). Online
        // recharges go through recharge_onLine_add instead.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_add(integration, bankcardId, PAY_TYPE_BANK)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(RechargeBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 转账充值: 我已付款 */
    public void recharge_donePay(Context context, String orderId, final RxNetCallback<String> callback) {
        // Sends only orderId; the String reply is forwarded without parsing.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_donePay(orderId)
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

    /** 转账充值记录; status null for all */
    public void recharge_query(Context context, Integer status, final RxNetCallback<List<RechargeBean>> callback) {
        // status is a boxed Integer so that it can be null, and that null is passed on unchanged
        // rather than replaced by a default.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_query(status)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RechargeBean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<RechargeBean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 转账充值详情 */
    public void recharge_queryDetail(Context context, String orderId, final RxNetCallback<RechargeBean> callback) {
        // Returns one RechargeBean for orderId, the same type recharge_add answers with.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_queryDetail(orderId)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(RechargeBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 在线充值开关 "0"/"1" */
    public void recharge_onLine_switch(Context context, final RxNetCallback<String> callback) {
        // The switch value comes back as a String and is not turned into a boolean here, so
        // callers compare it themselves.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_onLine_switch()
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

    /** 在线充值下单; payType "1" Alipay, "2" WeChat */
    public void recharge_onLine_add(Context context, String integration, String payType, final RxNetCallback<CreateHHTOrder> callback) {
        // integration and payType are Strings here, unlike recharge_add, which takes an int amount
        // and fixes payType itself.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_onLine_add(integration, payType)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateHHTOrder>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(CreateHHTOrder data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 在线充值支付签名 */
    public void recharge_onLine_donePay(Context context, String orderId, String payType, final RxNetCallback<MobileResultBean> callback) {
        // Takes orderId and payType, both as Strings; the MobileResultBean reply is forwarded
        // untouched.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_onLine_donePay(orderId, payType)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MobileResultBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(MobileResultBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 在线充值支付宝确认 */
    public void recharge_aliPay_Confirm(Context context, String outTradeNo, String tradeNo, final RxNetCallback<String> callback) {
        // outTradeNo comes first and tradeNo second. Both are Strings, so a call that swapped them
        // would still compile.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).recharge_aliPay_Confirm(outTradeNo, tradeNo)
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

    /** 积分转账 */
    public void transfer(Context context, String mobile, int num, String validateCode, final RxNetCallback<String> callback) {
        // mobile, num and validateCode go out in that order. num is an int and is not checked here
        // for zero or negative values.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).transfer(mobile, num, validateCode)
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
                        // Transfer errors bypass BaseObserver and reach only the callback.
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 转账记录 */
    public void HHTCPCT_transfer_list(Context context, int pageSize, int pageNum, int transferType, final RxNetCallback<TransferDaoBean> callback) {
        // pageSize, pageNum and transferType are ints sent in the caller's order; the page is read
        // as TransferDaoBean.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).HHTCPCT_transfer_list(pageSize, pageNum, transferType)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransferDaoBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(TransferDaoBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 母公司入口开关 */
    public void home_q_transferSkipOnOff(Context context, final RxNetCallback<transferSkipOnOff> callback) {
        // The transferSkipOnOff result is forwarded without inspection.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).home_q_transferSkipOnOff()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<transferSkipOnOff>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(transferSkipOnOff data) {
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
     * 母公司用户校验: the service answers a CBaseBean body itself, without the usual envelope, so a
     * plain Observer hands it on; success says whether the phone has an account there.
     */
    public void mobile_nouser_v2_verifyUser(Context context, String mobile, final RxNetCallback<CBaseBean> callback) {
        // A null mobile becomes "" before wrapping, so CTranBean never receives null. A null
        // mobile gives CTranBean(COUNTRY, ""), and any other value is kept as given, with COUNTRY
        // "86" in front.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL)
                .mobile_nouser_v2_verifyUser(new PostRequest<>(new CTranBean(COUNTRY, mobile == null ? "" : mobile)))
                .onErrorResumeNext(new HttpResponseFunc<CBaseBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CBaseBean>() {
                    // The Disposable is not kept, so this method offers no way to cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(CBaseBean data) {
                        // Every body that arrives is reported as success; onFail is never called
                        // on this path, so the caller must read the CBaseBean to learn the answer.
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // ApiException.handle turns the raw Throwable into the ApiException that
                        // RxNetCallback.onError takes. No BaseObserver is involved, so only this
                        // conversion runs before the callback.
                        if (callback != null) callback.onError(ApiException.handle(e));
                    }
                    // Nothing is left to do on completion, because the result has already been
                    // forwarded in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }


    /** 收藏的商品 分页 */
    public void getCollection(Context context, int pageNum, int pageSize, final RxNetCallback<IndexNewBean> callback) {
        // Unlike the other paging methods here, the caller passes pageNum before pageSize. The
        // service receives them in the same order, so nothing is swapped.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getCollection(pageNum, pageSize)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IndexNewBean>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(IndexNewBean data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 累计签到天数 */
    public void getRepeaterCount(Context context, final RxNetCallback<Integer> callback) {
        // The count arrives as a boxed Integer and is given to the callback unchanged.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).getRepeaterCount()
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 今日签到 */
    public void insertSignInSign(Context context, final RxNetCallback<Object> callback) {
        // Takes no arguments. The Object reply is not read, so callers learn the outcome from
        // which callback method runs.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).insertSignInSign()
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
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    /** 糖果排行: the limitCount users with the most growth, each row with the caller's own rank */
    public void sso_queryByGrouthDesc(Context context, int limitCount, final RxNetCallback<List<Candybean>> callback) {
        // limitCount is sent unchanged; nothing here caps it or rejects zero.
        NetworkRequest.getNetService(context, MainNetService.class, Config.BASE_URL).sso_queryByGrouthDesc(limitCount)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Candybean>>(context, false) {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) callback.onFail(code, msg);
                    }
                    @Override
                    public void onSuccess(List<Candybean> data) {
                        super.onSuccess(data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    @Override
                    public void onError(ApiException e) {
                        // As elsewhere in this class, the error goes only to the callback, without
                        // BaseObserver's onError.
                        if (callback != null) callback.onError(e);
                    }
                });
    }
}
