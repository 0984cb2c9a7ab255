/*
 * Connects BankListActivity to its layout. The constructor looks up the RecyclerView by id and
 * routes clicks on the add icon to onViewClicked through a debouncing listener. unbind clears both
 * and throws if it is called a second time.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View ivAddView;

  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    // target is nulled below, so a repeated unbind fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
