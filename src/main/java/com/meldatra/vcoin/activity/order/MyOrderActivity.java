/*
 * Shows the user's orders as tabbed pages. Tab titles come from a string array, a pager adapter
 * builds the pages from them, and the tab strip and pager are linked so each follows the other. An
 * optional order_type extra picks which page opens first.
 */
package com.meldatra.vcoin.activity.order;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.MyOrderPagerAdapter;

public class MyOrderActivity extends RvBaseActivity {
    @BindView(R.id.segment_tab_layout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.vie_pager)
    ViewPager viePager;

    private String[] titleString;

    /**
     * Empty means no type was passed, which opens the first page.
     */
    private String orderType = "";

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read only when the extra exists, so orderType keeps its empty default otherwise.
        if (getIntent().getSerializableExtra("order_type") != null) {
            orderType = getIntent().getStringExtra("order_type");
        }
        titleString = getResources().getStringArray(R.array.order_tab_title);/*获得数组*/
        MyOrderPagerAdapter mPagerAdapter = new MyOrderPagerAdapter(titleString, getSupportFragmentManager());
        viePager.setAdapter(mPagerAdapter);
        // Keeps pages up to five positions from the current one alive instead of the default one,
        // so moving between tabs does not rebuild them.
        viePager.setOffscreenPageLimit(5);
        segmentTabLayout.setViewPager(viePager, titleString);
        // Tab taps move the pager and page swipes move the tab, so the two stay on the same index
        // whichever one the user touches.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viePager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Maps the type to a page index, e.g. "4" selects page 3; any other value leaves the pager
        // where it is.
        if (orderType.equals("")) {
            viePager.setCurrentItem(0);
        } else if (orderType.equals("0")) {
            viePager.setCurrentItem(1);
        } else if (orderType.equals("1")) {
            viePager.setCurrentItem(2);
        } else if (orderType.equals("4")) {
            viePager.setCurrentItem(3);
        } else if (orderType.equals("5")) {
            viePager.setCurrentItem(4);
        }
    }

    @Override
    public void initListener() {

    }


}
