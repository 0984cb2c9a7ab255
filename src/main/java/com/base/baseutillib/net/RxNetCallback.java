package com.base.baseutillib.net;

import com.base.baseutillib.net.exception.ApiException;

/**
 * What a Dao hands back to a screen: the parsed data, a failure code with its message, or an error.
 */
public abstract class RxNetCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(String code, String msg);

    public abstract void onError(ApiException e);
}
