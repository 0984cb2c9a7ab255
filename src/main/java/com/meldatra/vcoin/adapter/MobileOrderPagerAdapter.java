/*
 * Supplies one MobileOrderFra page per tab title, each given an "order_type" string argument that
 * selects which orders it shows. getItem creates fragments on first request and caches them in an
 * array sized to the title count, so a page asked for again gets the same instance. The page count
 * and titles come straight from the titles array.
 */
package com.meldatra.vcoin.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.MobileOrderFra;

public class MobileOrderPagerAdapter extends FragmentPagerAdapter {
    private String[] titleString;
    private Fragment[] fragments;


    public MobileOrderPagerAdapter(String[] pagers, FragmentManager fm) {
        super(fm);
        this.titleString = pagers;
        // There is one cache slot per title. Only positions 0 to 3 have a case, so for any other
        // position the slot stays null and null is returned.
        fragments = new Fragment[pagers.length];
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                // The filter strings are: position 0 gets an empty string, 1 gets "3", 2 gets "4",
                // and 3 gets the comma-separated "5,6".
                case 0:
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("order_type","");
                    MobileOrderFra MobileOrderFra0 = new MobileOrderFra();
                    MobileOrderFra0.setArguments(bundle0);
                    fragments[position] = MobileOrderFra0;
                    break;
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("order_type","3");
                    MobileOrderFra MobileOrderFra1 = new MobileOrderFra();
                    MobileOrderFra1.setArguments(bundle1);
                    fragments[position] = MobileOrderFra1;
                    break;
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("order_type","4");
                    MobileOrderFra MobileOrderFra2 = new MobileOrderFra();
                    MobileOrderFra2.setArguments(bundle2);
                    fragments[position] = MobileOrderFra2;
                    break;
                case 3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("order_type","5,6");
                    MobileOrderFra MobileOrderFra3 = new MobileOrderFra();
                    MobileOrderFra3.setArguments(bundle3);
                    fragments[position] = MobileOrderFra3;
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
