/*
 * Supplies a fixed list of fragments as pager pages, each with a title, and builds a custom tab
 * view per page from menu items. getCount uses the titles array. getItem and getTabView index the
 * fragment and bean lists by the same position, so both need at least as many entries as there are
 * titles.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.Home125MenuItem;

import java.util.List;

public class HomeLabelTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;
    private Context mContext;
    private List<Home125MenuItem> myListData;

    public HomeLabelTabAdapter(List<Fragment> mFragments, String[] Titles, FragmentManager fm, Context mContext, List<Home125MenuItem> beans) {
        super(fm);
        this.mContext = mContext;
        this.mFragments = mFragments;
        this.mTitles = Titles;
        this.myListData = beans;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


    public View getTabView(int position) {
        // Inflated with a null parent, so layout parameters on the root of item_hometab are not
        // applied to the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hometab, null);
        TextView tv_title = view.findViewById(com.base.baseutillib.R.id.tv_title);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        // Title and vice title come from the menu item at the same position as the page.
        tv_title.setText(myListData.get(position).getTitle());
        tv_desc.setText(myListData.get(position).getViceTitle());
        return view;
    }
}
