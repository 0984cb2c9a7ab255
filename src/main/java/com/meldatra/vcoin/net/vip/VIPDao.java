/*
 * Wraps each endpoint of VIPNetService in a callback-style call. Every public method builds the
 * Retrofit service against Config.BASE_URL, starts one request, and relays the outcome to the
 * caller's RxNetCallback. All of them share one pipeline: the request runs on the RxJava io
 * scheduler, and results arrive on the Android main thread. The raw ResponseBody is subscribed to
 * by a BaseObserver typed with the expected result, and that observer's onFail, onSuccess and
 * onError overrides forward to the callback. The class declares no fields of its own, so each call
 * starts its own request and subscription and calls can come in any order.
 */
package com.meldatra.vcoin.net.vip;

import android.content.Context;

import com.base.baseutillib.Config;
import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.base.BaseObserver;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.net.exception.HttpResponseFunc;
import com.meldatra.vcoin.bean.Category1List;
import com.meldatra.vcoin.bean.ConfirmMobileBean;
import com.meldatra.vcoin.bean.JinZhuanBean;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.bean.TypeProductsBean;
import com.meldatra.vcoin.bean.VIPHomeItemBean;
import com.meldatra.vcoin.bean.VIPHomeProsBaseBean;
import com.meldatra.vcoin.bean.VIPMineBuyBean;
import com.meldatra.vcoin.bean.VIPMineProBaseBean;
import com.meldatra.vcoin.bean.VIPMineTopBean;
import com.meldatra.vcoin.bean.VIPTypesProBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VIPDao extends BaseRequestDao {

  /**
   * Asks for the VIP area home data. With no parameters, every call sends the same request and
   * delivers a VIPHomeItemBean on success.
   */
  public void product_memberAreaHome(Context mContext,
      final RxNetCallback<VIPHomeItemBean> callback) {
    // onErrorResumeNext swaps an upstream error for the Observable that HttpResponseFunc returns.
    // subscribeOn(io) moves the network call off the caller's thread, and unsubscribeOn(io) keeps
    // disposal there too. observeOn(mainThread) comes last, so every observer callback, and thus
    // the RxNetCallback, runs on the main thread, where views can be touched.
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .product_memberAreaHome()
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<VIPHomeItemBean>(mContext, false) {
          // super runs first, so any handling in BaseObserver happens before the callback gets the
          // code and message.
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            // A null callback is allowed: the request is still sent and its outcome is simply
            // dropped.
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(VIPHomeItemBean data) {
            // As in onFail, the superclass sees the data before the caller does.
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
            }
          }

          // Unlike onFail and onSuccess, this override does not call super, so BaseObserver's
          // onError is not invoked from here and only the callback receives the ApiException.
          @Override
          public void onError(ApiException e) {
            if (callback != null) {
              callback.onError(e);
            }
          }
        });
  }

  /**
   * Fetches the member centre home data into a VIPMineTopBean, with the same pipeline and
   * null-callback rule as product_memberAreaHome.
   */
  public void product_memberEquityHome(Context mContext,
      final RxNetCallback<VIPMineTopBean> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .product_memberEquityHome()
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<VIPMineTopBean>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(VIPMineTopBean data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Pages through VIP products. pageSize, pageNum and sort go out unchanged, and categoryIds is
   * sent under the categoryId key. For example, (20, 2, 5, 0) becomes
   * pageSize=20&pageNum=2&categoryId=5&sort=0 in the query string.
   */
  public void product_getVIPProductList(Context mContext, int pageSize, int pageNum,
      int categoryIds, int sort, final RxNetCallback<VIPHomeProsBaseBean> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .product_getVIPProductList(pageSize, pageNum, categoryIds, sort)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<VIPHomeProsBaseBean>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(VIPHomeProsBaseBean data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Keyword search over VIP products, answered as a TypeProductsBean rather than the
   * VIPHomeProsBaseBean of the plain list. The keyword is passed through unchecked: Retrofit
   * URL-encodes it, and a null keyword leaves the parameter out entirely.
   */
  public void product_getVIPProductSearch(Context mContext, int pageSize, int pageNum,
      String keyword, int sort, final RxNetCallback<TypeProductsBean> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .product_getVIPProductSearch(pageSize, pageNum, keyword, sort)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<TypeProductsBean>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(TypeProductsBean data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Pages through the threshold product list; only the two paging values are sent, with no
   * category or sort input.
   */
  public void product_getThresholdProductList(Context mContext, int pageSize, int pageNum,
      final RxNetCallback<VIPMineProBaseBean> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .product_getThresholdProductList(pageSize, pageNum)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<VIPMineProBaseBean>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(VIPMineProBaseBean data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Loads the category entries for one type. The types argument becomes the typeId query parameter
   * of a GET, and success delivers the list itself rather than a wrapper bean.
   */
  public void productCategory_front_list(Context mContext, int types,
      final RxNetCallback<List<Category1List>> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .productCategory_front_list(types)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Category1List>>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(List<Category1List> data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Pages through the products of one category with a GET. Here types is sent under the categoryId
   * key, not typeId, so the caller must pass a category id in that slot.
   */
  public void productCategory_front_products(Context mContext, int pageSize, int pageNum, int types,
      int sort, final RxNetCallback<VIPTypesProBase> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .productCategory_front_products(pageSize, pageNum, types, sort)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<VIPTypesProBase>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(VIPTypesProBase data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Sends a member level payment order, with bodyBean as the request body; nothing here checks the
   * bean before it goes out, and the MobileResultBean reply is handed back.
   */
  public void order_member_level_pay(Context mContext, VIPMineBuyBean bodyBean,
      final RxNetCallback<MobileResultBean> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .order_member_level_pay(bodyBean)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<MobileResultBean>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(MobileResultBean data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Confirms a member level order with a ConfirmMobileBean body; success delivers a plain String
   * rather than a bean.
   */
  public void order_member_level_confirm(Context mContext, ConfirmMobileBean bodyBean,
      final RxNetCallback<String> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .order_member_level_confirm(bodyBean)
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(String data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Fetches the upgrade tip text with a parameterless GET; the String result arrives on the main
   * thread, ready to place in a view.
   */
  public void order_member_upgrade_Tips(Context mContext, final RxNetCallback<String> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .order_member_upgrade_Tips()
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(String data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
   * Fetches the JinZhuanBean home data. Like every other call here, it builds BaseObserver with
   * false and shares the same error path.
   */
  public void product_kimMemberEquityHome(Context mContext,
      final RxNetCallback<JinZhuanBean> callback) {
    NetworkRequest.getNetService(mContext, VIPNetService.class, Config.BASE_URL)
        .product_kimMemberEquityHome()
        .onErrorResumeNext(new HttpResponseFunc())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<JinZhuanBean>(mContext, false) {
          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            if (callback != null) {
              callback.onFail(code, msg);
            }
          }

          @Override
          public void onSuccess(JinZhuanBean data) {
            super.onSuccess(data);
            if (callback != null) {
              callback.onSuccess(data);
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
