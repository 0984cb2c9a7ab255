package com.meldatra.vcoin;

import android.os.Bundle;
import android.view.View;

import com.base.baseutillib.base.BaseFragment;

/**
 * Base of the app's fragments: BaseFragment's lifecycle with an empty initViews (the views are
 * bound by BaseFragment before it runs).
 */
public abstract class RvBaseFragment extends BaseFragment {

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
    }
}
