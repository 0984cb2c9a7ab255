/*
 * Finds the recycler view and refresh layout of MyShareFriendActivity by id and assigns them to
 * the activity's fields. unbind nulls both fields and throws if called a second time. The
 * one-argument constructor searches the window's decor view.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShareFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind nulls it first, so its null check rejects repeat calls.
   */
  private MyShareFriendActivity target;

  public MyShareFriendActivity_ViewBinding(MyShareFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShareFriendActivity_ViewBinding(MyShareFriendActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested class, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyShareFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its views once the binding is undone.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
