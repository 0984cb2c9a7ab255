/*
 * Base RxJava observer that turns a raw response body into one of three callbacks. onSubscribe may
 * open a progress dialog and watch the activity; onNext reads the envelope and calls onSuccess or
 * onFail; stream errors and parse errors become an ApiException for onError. Every exit path calls
 * dismissLoading first, which also drops the lifecycle watcher. The data type is read from the
 * anonymous subclass's type argument, so an observer must be created as a direct subclass with a
 * concrete type, such as new BaseObserver<User>(ctx, true) {...}.
 */
package com.base.baseutillib.net.base;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.base.baseutillib.R;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Reads the envelope {"code":200,"message":...,"data":...}. Code 200: data is parsed into the type
 * argument of the anonymous subclass and goes to onSuccess. Another code goes to onFail(code,
 * message); transport and parse errors go to onError. With showLoading a progress dialog covers the
 * request.
 */
public abstract class BaseObserver<T> implements Observer<ResponseBody> {
    private static final Gson GSON = new Gson();
    private final Context mContext;
    private final boolean mShowLoading;
    private ProgressDialog mLoading;
    /**
     * Set only while a dialog is showing for an Activity context, which is why dismissLoading may
     * cast mContext to Activity.
     */
    private Application.ActivityLifecycleCallbacks mLifecycle;

    public BaseObserver(Context context, boolean showLoading) {
        mContext = context;
        mShowLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A non-Activity context or a finishing activity gets no dialog and no watcher; the
        // request still runs.
        if (mShowLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mLoading = ProgressDialog.show(mContext, null, mContext.getString(R.string.base_loading));
            watchDestroy((Activity) mContext, d);
        }
    }

    private void watchDestroy(final Activity activity, final Disposable d) {
        // If the activity is destroyed mid-request, the request is disposed and the dialog
        // dismissed, so no callback reaches a dead screen.
        mLifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    d.dispose();
                    dismissLoading();
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(mLifecycle);
    }

    @Override
    public void onNext(ResponseBody body) {
        // Dismissed before the body is read, so any UI shown by the callbacks is not hidden behind
        // the dialog.
        dismissLoading();
        T data;
        try {
            JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
            String code = text(envelope.get("code"));
            // The code is compared as text, so 200 and "200" both count as success;
            // {"code":500,"msg":"x"} gives onFail("500", "x").
            if (!"200".equals(code)) {
                // The "msg" key is read only when "message" is absent; a missing code or message
                // is passed as an empty string.
                String message = text(envelope.has("message") ? envelope.get("message") : envelope.get("msg"));
                onFail(code == null ? "" : code, message == null ? "" : message);
                return;
            }
            data = parse(envelope.get("data"));
        } catch (Exception e) {
            // Parse failures, including an envelope that is not a JSON object, are reported
            // through onError.
            onError(ApiException.handle(e));
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess itself is not mistaken for a
        // parse error.
        onSuccess(data);
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement data) {
        // Throws a ClassCastException when the subclass is not generic; onNext catches it and
        // sends it to onError.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        boolean empty = data == null || data.isJsonNull();
        // For String, data that is missing or null gives "", and an object or array gives its JSON
        // text.
        if (type == String.class) {
            return (T) (empty ? "" : text(data));
        }
        // A missing payload still yields an instance for CommonNetBean, so onSuccess gets a
        // non-null value for requests whose data is not read.
        if (empty && type == CommonNetBean.class) {
            return (T) new CommonNetBean();
        }
        return GSON.fromJson(data, type);
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        // Primitives give their plain value, so "ok" becomes ok without quotes; objects and arrays
        // give their JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mLoading = null;
        if (mLifecycle != null) {
            ((Activity) mContext).getApplication().unregisterActivityLifecycleCallbacks(mLifecycle);
            mLifecycle = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // Passing the converted ApiException picks the overload below, which is the hook that
        // subclasses override.
        onError(ApiException.handle(e));
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    public void onSuccess(T data) {
    }

    /**
     * By default a server failure is shown as a short toast of its message.
     */
    public void onFail(String code, String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void onError(ApiException e) {
        ToastUtil.showShortToast(e.getMessage());
    }
}
