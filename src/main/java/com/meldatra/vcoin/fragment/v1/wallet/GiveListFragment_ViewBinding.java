/*
 * Fills GiveListFragment's RecyclerView and SmartRefreshLayout fields from the inflated view,
 * failing if either id is missing or of the wrong type. unbind nulls both fields so late callbacks
 * see null, and a second unbind throws because target is already cleared.
 */
package com.meldatra.vcoin.fragment.v1.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiveListFragment_ViewBinding implements Unbinder {
    private GiveListFragment target;

    public GiveListFragment_ViewBinding(GiveListFragment target, View source) {
        this.target = target;

        target.giveRecycleList = Utils.findRequiredViewAsType(source, R.id.give_recycleList, "field 'giveRecycleList'", RecyclerView.class);
        target.giveSmart = Utils.findRequiredViewAsType(source, R.id.give_smart, "field 'giveSmart'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        GiveListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giveRecycleList = null;
        target.giveSmart = null;

    }
}
