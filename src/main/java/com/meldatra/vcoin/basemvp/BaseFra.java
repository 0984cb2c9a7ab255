/*
 * Fragment base that obtains a presenter from getPresenter and attaches it to the host activity,
 * cast to RvBaseActivity, and to this fragment. It then forwards onResume to the presenter and
 * detaches the view on destroy.
 */
package com.meldatra.vcoin.basemvp;

import com.base.baseutillib.base.BaseFragment;
import com.meldatra.vcoin.RvBaseActivity;

public abstract class BaseFra<V extends BasePt> extends BaseFragment {

    protected V mPresenter;
    protected abstract V getPresenter();

    @Override
    protected void setPresenter() {
        mPresenter = getPresenter();
        // Throws ClassCastException if the host activity is not an RvBaseActivity.
        mPresenter.attachActivity((RvBaseActivity) mActivity);
        mPresenter.attachFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires setPresenter to have run before this point, because mPresenter is not
        // null-checked here.
        mPresenter.onResume();
    }
}
