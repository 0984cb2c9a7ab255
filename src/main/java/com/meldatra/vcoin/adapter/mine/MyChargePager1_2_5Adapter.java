/*
 * Supplies the pages of a tabbed pager, one per title, each a Charge1_2_5Fragment whose arguments
 * carry an int "charge_type" equal to its position. Fragments are built on first request and kept
 * in an array sized to the titles, so later requests for the same position return the same
 * instance. The page count and the titles both come from the title array, so its length and order
 * define the tabs.
 */
package com.meldatra.vcoin.adapter.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.charge.Charge1_2_5Fragment;

public class MyChargePager1_2_5Adapter extends FragmentPagerAdapter {
    private String[] titleString;
    /**
     * One slot per title, null until getItem first fills it.
     */
    private Fragment[] fragments;

    public MyChargePager1_2_5Adapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 3 have a case; for example, position 2 gets charge_type 2. A
        // position with no case keeps its null slot and returns it.
        if (fragments[position] == null) {
            switch (position) {
                case 0: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charge_type", 0);
                    Charge1_2_5Fragment fragment = new Charge1_2_5Fragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charge_type", 1);
                    Charge1_2_5Fragment fragment = new Charge1_2_5Fragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 2: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charge_type", 2);
                    Charge1_2_5Fragment fragment = new Charge1_2_5Fragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 3: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charge_type", 3);
                    Charge1_2_5Fragment fragment = new Charge1_2_5Fragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
            }

        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        // Matches the fragments array length, because that array was sized from the same titles.
        return titleString.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleString[position];
    }
}
