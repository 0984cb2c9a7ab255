/*
 * Supplies the tab fragments of the order screen: one FraNewOrderFra per title, created on first
 * request and then cached in an array sized to the titles. Each fragment gets an order_type
 * argument chosen by position: "" for tab 0, then "0", "1", "4" and "5" for tabs 1 to 4. Page
 * titles come straight from the constructor's array, so it must list the tabs in that order.
 */
package com.meldatra.vcoin.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.FraNewOrderFra;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {

    private String[] titleString;
    /**
     * Cache indexed like titleString; a slot stays null until getItem first builds that position.
     */
    private Fragment[] fragments;

    public MyOrderPagerAdapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 4 build a fragment; a longer title array leaves later slots null,
        // and null is returned for them.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("order_type", "");
                    FraNewOrderFra fragment0 = new FraNewOrderFra();
                    fragment0.setArguments(bundle0);
                    fragments[position] = fragment0;
                    break;
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("order_type", "0");
                    FraNewOrderFra fragment1 = new FraNewOrderFra();
                    fragment1.setArguments(bundle1);
                    fragments[position] = fragment1;
                    break;
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("order_type", "1");
                    FraNewOrderFra fragment2 = new FraNewOrderFra();
                    fragment2.setArguments(bundle2);
                    fragments[position] = fragment2;

                    break;
                case 3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("order_type", "4");
                    FraNewOrderFra fragment3 = new FraNewOrderFra();
                    fragment3.setArguments(bundle3);
                    fragments[position] = fragment3;

                    break;
                case 4:
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("order_type", "5");
                    FraNewOrderFra fragment4 = new FraNewOrderFra();
                    fragment4.setArguments(bundle4);
                    fragments[position] = fragment4;
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The tab count follows the titles, not the five positions getItem can build.
        return titleString.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleString[position];
    }


}
