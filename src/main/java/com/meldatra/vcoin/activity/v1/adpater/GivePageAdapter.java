/*
 * Feeds a ViewPager from a caller-supplied list of GiveListFragment instances. The page count is
 * the list size, each position returns the fragment at that index, and tab titles come from that
 * fragment's getTitle(position). The list is stored as given, not copied, so later changes to it
 * change the pages.
 */
package com.meldatra.vcoin.activity.v1.adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.v1.wallet.GiveListFragment;

import java.util.List;

/**
 *赠送Tab页面适配器
 */
public class GivePageAdapter extends FragmentPagerAdapter {


    FragmentManager fragmentManager;
    List<GiveListFragment> fragments;

    public GivePageAdapter(FragmentManager fm, int behavior, List<GiveListFragment> fragments) {
        super(fm, behavior);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle(position);
    }
}
