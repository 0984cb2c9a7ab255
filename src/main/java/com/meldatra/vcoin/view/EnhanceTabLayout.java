/*
 * Wraps a Material TabLayout in a FrameLayout and builds each tab from the item_hometab layout,
 * with a title and a sub-title. One shared listener, mStyleListener, recolours both texts whenever
 * a tab is selected or unselected, and addTab colours each new tab right away. setupWithViewPager
 * replaces every listener on the inner TabLayout with that style listener plus one that moves the
 * given pager, so any listener added earlier through getTabLayout is dropped.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldatra.vcoin.R;

/**
 * Scrollable TabLayout whose tabs show a title over a smaller sub-title; the selected tab is
 * drawn in red. setupWithViewPager keeps these tabs (TabLayout's own would rebuild them from the
 * page titles): a tab tap moves the pager, and the caller adds the pager-to-tab listener.
 */
public class EnhanceTabLayout extends FrameLayout {
    private static final int SELECTED = Color.parseColor("#FA3232");
    private final TabLayout mTabLayout;
    private final TabLayout.OnTabSelectedListener mStyleListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            style(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            style(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setSelectedTabIndicatorColor(SELECTED);
        mTabLayout.addOnTabSelectedListener(mStyleListener);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void clearTabs() {
        mTabLayout.removeAllTabs();
    }

    public void addTab(String title, String viceTitle) {
        // Inflated against mTabLayout with attachToRoot false, so the view gets layout params for
        // that parent but is attached only as the tab's custom view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_hometab, mTabLayout, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(viceTitle);
        TabLayout.Tab tab = mTabLayout.newTab().setCustomView(view);
        mTabLayout.addTab(tab);
        // Only selection changes reach mStyleListener, so without this call a tab added unselected
        // would keep the layout's own colours. TabLayout selects the first tab added to an empty
        // layout, which colours that tab either way.
        style(tab, tab.isSelected());
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Clearing also removes the style listener, so it is added back first; calling this again
        // does not stack pager listeners.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(mStyleListener);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs added through getTabLayout without a custom view are left as they are.
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setTextColor(selected ? SELECTED : Color.parseColor("#333333"));
            ((TextView) view.findViewById(R.id.tv_desc)).setTextColor(selected ? SELECTED : Color.parseColor("#999999"));
        }
    }
}
