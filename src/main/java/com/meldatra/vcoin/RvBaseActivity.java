package com.meldatra.vcoin;

import android.os.Bundle;

import com.base.baseutillib.base.BaseActivity;

/**
 * Base of the app's screens: BaseActivity's lifecycle with an initViews that subclasses only
 * extend (the views are bound by BaseActivity before it runs).
 */
public abstract class RvBaseActivity extends BaseActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
    }
}
