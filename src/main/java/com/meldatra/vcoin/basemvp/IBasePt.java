/*
 * Presenter contract that covers attaching an activity and a fragment, reading and detaching the
 * view, and reacting to resume.
 */
package com.meldatra.vcoin.basemvp;

import com.base.baseutillib.base.BaseActivity;
import com.base.baseutillib.base.BaseFragment;

public interface IBasePt<T> {
    void attachActivity(BaseActivity context);
    void attachFragment(BaseFragment baseFra);
    T getView();
    void detachView();
    void onResume();
}
