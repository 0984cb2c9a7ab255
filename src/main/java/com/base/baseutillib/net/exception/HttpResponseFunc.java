package com.base.baseutillib.net.exception;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For onErrorResumeNext: turns any stream error into an ApiException.
 */
public class HttpResponseFunc<T> implements Function<Throwable, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        return Observable.error(ApiException.handle(throwable));
    }
}
