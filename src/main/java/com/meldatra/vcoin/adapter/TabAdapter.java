/*
 * Serves a ViewPager a replaceable list of fragments and titles, keeping fragments that stay in
 * the list alive across a swap. setDate replaces both lists and bumps generation, which changes
 * every item id; getItemPosition then reports each fragment's new index, or POSITION_NONE for
 * dropped ones, and destroyItem removes only those no longer listed.
 */
package com.meldatra.vcoin.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> str_titles;
    private int generation;

    public TabAdapter(FragmentManager manager, List<Fragment> fragments, List<String> str_titles) {
        super(manager);
        this.fragments = fragments;
        this.str_titles = str_titles;
    }

    //不销毁仍在列表中的已创建页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // An already added fragment is returned directly, skipping the base lookup by the id-based
        // tag.
        return fragment.isAdded() ? fragment : super.instantiateItem(container, position);
    }

    @Override
    public long getItemId(int position) {
        // Generation fills the high 32 bits: generation 1, position 2 gives 4294967298, so ids
        // differ from the previous generation's.
        return ((long) generation << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return str_titles.get(position);
    }

    public void setDate(List<Fragment> fragments, List<String> str_titles) {
        this.fragments = fragments;
        this.str_titles = str_titles;
        generation++;
        notifyDataSetChanged();
    }

}
