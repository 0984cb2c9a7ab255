/*
 * Binds and clears the title bar, tab layout and pager fields of a TransferRecordActivity. The
 * constructor looks each view up by id and stores it on the activity. unbind nulls the same three
 * fields and may run only once.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.R;

public class TransferRecordActivity_ViewBinding implements Unbinder {
  private TransferRecordActivity target;

  public TransferRecordActivity_ViewBinding(TransferRecordActivity target) {
    // Searches the whole window by starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TransferRecordActivity_ViewBinding(TransferRecordActivity target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SlidingTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.viePager = Utils.findRequiredViewAsType(source, R.id.viePager, "field 'viePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TransferRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.titleBar = null;
    target.viePager = null;
  }
}
