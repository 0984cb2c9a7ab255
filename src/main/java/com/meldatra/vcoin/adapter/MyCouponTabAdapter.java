package com.meldatra.vcoin.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.MyCouponFra;

/**
 * Supplies one MyCouponFra page per tab title, each given an integer "order_type" argument.
 * Fragments are created on the first getItem call for a position and kept in an array sized to the
 * title count, so later calls return the same instance. The page count and titles come directly
 * from the titles array.
 */
public class MyCouponTabAdapter extends FragmentPagerAdapter {
    private String[] titleString;
    private Fragment[] fragments;


    public MyCouponTabAdapter(String[] pagers, FragmentManager fm) {
        super(fm);
        this.titleString = pagers;
        // There is one slot per title. Only positions 0 to 2 have a case, so any other position
        // returns null.
        fragments = new Fragment[pagers.length];
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                // The argument simply equals the position: page 0 gets 0, page 1 gets 1, page 2
                // gets 2.
                case 0:
                    Bundle bundle0 = new Bundle();
                    bundle0.putInt("order_type", 0);
                    MyCouponFra myCouponFra0 = new MyCouponFra();
                    myCouponFra0.setArguments(bundle0);
                    fragments[position] = myCouponFra0;
                    break;
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("order_type", 1);
                    MyCouponFra myCouponFra1 = new MyCouponFra();
                    myCouponFra1.setArguments(bundle1);
                    fragments[position] = myCouponFra1;
                    break;
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("order_type", 2);
                    MyCouponFra myCouponFra2 = new MyCouponFra();
                    myCouponFra2.setArguments(bundle2);
                    fragments[position] = myCouponFra2;
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titleString.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleString[position];
    }
}
