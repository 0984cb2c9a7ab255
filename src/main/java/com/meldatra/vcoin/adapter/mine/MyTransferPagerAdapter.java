/*
 * Backs a two-tab transfer pager in which each tab is a TransferFra that is created on first
 * request and then cached. The cache array is sized from the title array, and the tab count and
 * tab titles also come from that array. The two tabs get opposite arguments: the first gets
 * transferType 1 with an empty charge_type, and the second gets transferType 0 with charge_type
 * "1".
 */
package com.meldatra.vcoin.adapter.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.vcoin.fragment.TransferFra;

public class MyTransferPagerAdapter extends FragmentPagerAdapter {

    /**
     * One slot per title, each null until getItem first fills it; later calls for that position
     * return the same instance.
     */
    private Fragment[] fragments;
    private String[] titleString;

    public MyTransferPagerAdapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Arguments are attached only when the fragment is built, so a cached tab keeps the
        // arguments it was created with.
        if (fragments[position] == null) {
            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("transferType", 1);
                bundle.putString("charge_type", "");
                TransferFra transferFra = new TransferFra();
                transferFra.setArguments(bundle);
                fragments[position] = transferFra;
            } else if (position == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("transferType", 0);
                bundle.putString("charge_type", "1");
                TransferFra transferFra = new TransferFra();
                transferFra.setArguments(bundle);
                fragments[position] = transferFra;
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
        return this.titleString[position];
    }
}
