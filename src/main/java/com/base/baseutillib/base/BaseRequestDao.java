package com.base.baseutillib.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every Dao: holds the subscriptions a Dao chooses to keep.
 */
public class BaseRequestDao {
    protected CompositeDisposable disposables = new CompositeDisposable();
}
