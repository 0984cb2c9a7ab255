/*
 * Binds MyOrderActivity's tab strip, title bar and pager fields to views found by id, and clears
 * them again in unbind.
 */
package com.meldatra.vcoin.activity.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    /**
     * Searches the whole window from its decor view, so it must run after the content view is set.
     */
    public MyOrderActivity_ViewBinding(MyOrderActivity myOrderActivity) {
        this(myOrderActivity, myOrderActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has a different class, naming the field
     * in the message.
     */
    public MyOrderActivity_ViewBinding(MyOrderActivity myOrderActivity, View view) {
        this.target = myOrderActivity;
        myOrderActivity.segmentTabLayout = Utils.findRequiredViewAsType(view, R.id.segment_tab_layout, "field 'segmentTabLayout'", SlidingTabLayout.class);
        myOrderActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        myOrderActivity.viePager = Utils.findRequiredViewAsType(view, R.id.vie_pager, "field 'viePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        MyOrderActivity myOrderActivity = this.target;
        if (myOrderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myOrderActivity.segmentTabLayout = null;
        myOrderActivity.titleBar = null;
        myOrderActivity.viePager = null;
    }
}
