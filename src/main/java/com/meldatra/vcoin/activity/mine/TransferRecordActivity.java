/*
 * Shows transfer records as swipeable pages under a row of tabs. initData reads the tab labels
 * from a string array resource and gives the same array to the pager adapter and the tab layout,
 * so labels match pages. It then opens the first page.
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
import com.meldatra.vcoin.adapter.mine.MyTransferPagerAdapter;

public class TransferRecordActivity extends RvBaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;//标题导航

    @BindView(R.id.segmentTabLayout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.viePager)
    ViewPager viePager;


    private String[] titleString;
    private String transferType;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // transferType is read only when the transfer_type extra exists; otherwise it stays null.
        if(getIntent().getSerializableExtra("transfer_type") != null){
            transferType = getIntent().getStringExtra("transfer_type");
        }
        titleString = getResources().getStringArray(R.array.transfer_tab_title);

        MyTransferPagerAdapter mPagerAdapter = new MyTransferPagerAdapter(titleString, getSupportFragmentManager());

        viePager.setAdapter(mPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby fragments are not
        // rebuilt while swiping.
        viePager.setOffscreenPageLimit(2);

        segmentTabLayout.setViewPager(viePager, titleString);

        viePager.setCurrentItem(0);

    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }
}
