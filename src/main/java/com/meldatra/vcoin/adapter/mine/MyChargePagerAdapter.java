/*
 * Supplies tabbed pager pages, one per title, each a ChargeFragment whose arguments carry a String
 * "charge_type". Position 0 gets an empty string, and positions 1 to 4 get "1" to "4". Each
 * fragment is created on first request and cached in an array sized to the titles, so repeated
 * requests return the same instance. The count and the tab titles both come from the title array.
 */
package com.meldatra.vcoin.adapter.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.charge.ChargeFragment;

public class MyChargePagerAdapter extends FragmentPagerAdapter {
    private String[] titleString;
    /**
     * One cached fragment per title, each slot null until first requested.
     */
    private Fragment[] fragments;

    public MyChargePagerAdapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Cases cover positions 0 to 4; for example, position 3 gets "3". Any other position keeps
        // its null slot, which is what gets returned.
        if (fragments[position] == null) {
            switch (position) {
                case 0: {
                    Bundle bundle = new Bundle();
                    // The first tab passes "" rather than "0", so it differs in form from the
                    // digit strings the other tabs pass.
                    bundle.putString("charge_type", "");
                    ChargeFragment fragment = new ChargeFragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putString("charge_type", "1");
                    ChargeFragment fragment = new ChargeFragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 2: {
                    Bundle bundle = new Bundle();
                    bundle.putString("charge_type", "2");
                    ChargeFragment fragment = new ChargeFragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 3: {
                    Bundle bundle = new Bundle();
                    bundle.putString("charge_type", "3");
                    ChargeFragment fragment = new ChargeFragment();
                    fragment.setArguments(bundle);
                    fragments[position] = fragment;
                    break;
                }
                case 4: {
                    Bundle bundle = new Bundle();
                    bundle.putString("charge_type", "4");
                    ChargeFragment fragment = new ChargeFragment();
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
        return titleString.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleString[position];
    }
}
