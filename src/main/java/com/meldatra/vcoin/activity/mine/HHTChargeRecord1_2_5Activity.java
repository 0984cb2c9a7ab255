/*
 * Shows charge records as tabs over a ViewPager, with titles taken from a string array resource,
 * and adds a title-bar right text that opens HHTChargeRecordActivity. initData builds
 * MyChargePager1_2_5Adapter over the support fragment manager and links it to the pager and the
 * sliding tab layout. onRestart reloads the visible page by calling getDate on the adapter's
 * current fragment.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.mine.MyChargePager1_2_5Adapter;
import com.meldatra.vcoin.fragment.charge.Charge1_2_5Fragment;
import com.meldatra.vcoin.listener.OnMultiClickListener;

public class HHTChargeRecord1_2_5Activity extends RvBaseActivity {

    @BindView(R.id.segment_tab_layout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.vie_pager)
    ViewPager viePager;
    /**
     * Kept as a field, unlike the adapter in HHTChargeRecordActivity, because onRestart needs it
     * to fetch the visible fragment.
     */
    private MyChargePager1_2_5Adapter mAdapter;
    private String transferType;
    private String[] titleString;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("transfer_type") != null) {
            transferType = getIntent().getStringExtra("transfer_type");
        }

        titleString = getResources().getStringArray(R.array.charge_tab_title2);
        mAdapter = new MyChargePager1_2_5Adapter(titleString, getSupportFragmentManager());
        viePager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive when the user switches tabs.
        viePager.setOffscreenPageLimit(2);
        // The tab titles come from the same array as the adapter's, so each tab lines up with one
        // page.
        segmentTabLayout.setViewPager(viePager, titleString);

        titleBar.setRightText(getString(R.string.hht_title1_xianxia));
        titleBar.setRightTextSize(43.0F);
        titleBar.setRightTextVisibility(View.VISIBLE);
        viePager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        titleBar.setRightTextClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(HHTChargeRecordActivity.class);
            }
        });
    }


    @Override
    public int setLayoutResID() {
        return R.layout.activity_hhtcharge_record;
    }

    /**
     * 重新刷新界面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This relies on initData having set mAdapter. The cast throws ClassCastException if the
        // adapter returns a fragment of another type.
        Charge1_2_5Fragment frag = (Charge1_2_5Fragment) mAdapter.getItem(viePager.getCurrentItem());
        frag.getDate();
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // No request object is created for this activity.
        return null;
    }
}
