/*
 * Shows charge records as tabs over a ViewPager, with titles from the charge_tab_title array.
 * initData wires a MyChargePagerAdapter, built over the support fragment manager, to the pager and
 * to the sliding tab layout, and then selects the first page. The screen adds no listeners and
 * does not refresh on restart.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.mine.MyChargePagerAdapter;

public class HHTChargeRecordActivity extends RvBaseActivity {

    @BindView(R.id.segment_tab_layout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.vie_pager)
    ViewPager viePager;
    private String transferType;
    private String[] titleString;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("transfer_type") != null) {
            transferType = getIntent().getStringExtra("transfer_type");
        }

        titleString = getResources().getStringArray(R.array.charge_tab_title);
        MyChargePagerAdapter adapter = new MyChargePagerAdapter(titleString, getSupportFragmentManager());
        viePager.setAdapter(adapter);
        // Keeps up to two neighbouring pages alive on each side, so switching tabs does not
        // rebuild them.
        viePager.setOffscreenPageLimit(2);
        // The tab titles are the adapter's own array, so tab count and page count match.
        segmentTabLayout.setViewPager(viePager, titleString);
        viePager.setCurrentItem(0);
    }

    /**
     * Nothing is registered here, because the tab layout and pager handle switching between
     * themselves.
     */
    @Override
    public void initListener() {

    }


    @Override
    public int setLayoutResID() {
        // Shares its layout with HHTChargeRecord1_2_5Activity, so the same ids serve both binding
        // classes.
        return R.layout.activity_hhtcharge_record;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }
}
