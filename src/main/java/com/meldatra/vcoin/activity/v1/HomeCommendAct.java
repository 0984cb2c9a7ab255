/*
 * Hosts a single HomeCommendFra in commend_frameLayout. The other hooks are empty, and
 * onCreateRequestData supplies a new QILINDao.
 */
package com.meldatra.vcoin.activity.v1;

import android.os.Bundle;

import com.base.baseutillib.base.BaseActivity;
import com.base.baseutillib.base.BaseRequestDao;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.fragment.v1.home.HomeCommendFra;
import com.meldatra.vcoin.net.v1.QILINDao;

public class HomeCommendAct extends BaseActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation, for example on rotation, the fragment manager restores the existing
        // fragment. Checking the container first keeps a second HomeCommendFra from being added on
        // top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.commend_frameLayout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.commend_frameLayout,new HomeCommendFra()).commit();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_commend;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new QILINDao();
    }
}
