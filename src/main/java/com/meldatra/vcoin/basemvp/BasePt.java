/*
 * Base presenter that holds the host activity, the fragment, a request DAO and the view, kept
 * through a weak reference. attachView returns this presenter cast to the caller's type so calls
 * can be chained. getView returns null before attach, after detach or once the view has been
 * collected.
 */
package com.meldatra.vcoin.basemvp;

import com.base.baseutillib.base.BaseActivity;
import com.base.baseutillib.base.BaseFragment;
import com.base.baseutillib.base.BaseRequestDao;

import java.lang.ref.WeakReference;

public class BasePt<T extends IBaseView> implements IBasePt<T> {
    protected BaseActivity context;
    protected BaseFragment baseFra;
    /**
     * Held weakly so the presenter does not keep the view alive on its own.
     */
    private WeakReference<T> mView;
    protected BaseRequestDao dao;

    public <H extends BasePt> H attachView(T view) {
        mView = new WeakReference<>(view);
        // Unchecked cast: the caller's target type must match the real presenter class, or a
        // ClassCastException follows at the assignment.
        return (H) this;
    }

    @Override
    public void attachActivity(BaseActivity context) {
        this.context = context;
    }

    @Override
    public void attachFragment(BaseFragment baseFra) {
        this.baseFra = baseFra;
    }

    public void setDao(BaseRequestDao dao) {
        this.dao = dao;
    }

    @Override
    public T getView() {
        return mView != null ? mView.get() : null;
    }

    /**
     * Safe to call repeatedly, because a second call finds mView already null.
     */
    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void onResume() {

    }
}
