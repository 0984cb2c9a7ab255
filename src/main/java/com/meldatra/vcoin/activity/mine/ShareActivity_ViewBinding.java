/*
 * Binds ShareActivity's eight view fields and routes clicks from three views (llFriendList, iv1,
 * iv2) to its onViewClicked, which switches on the view id. The click views are kept here only so
 * unbind can detach their listeners. image_shape is bound as a field only, because its click
 * handler is set in the activity's initListener.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View llFriendListView;

  private View iv1View;

  private View iv2View;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws here, and the message names the field.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.tv_invite_link = Utils.findRequiredViewAsType(source, R.id.tv_invite_link, "field 'tv_invite_link'", TextView.class);
    target.invite_total_person = Utils.findRequiredViewAsType(source, R.id.invite_total_person, "field 'invite_total_person'", TextView.class);
    target.tv_shape_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_shape_msg1, "field 'tv_shape_msg1'", TextView.class);
    target.tv_shape_msg2 = Utils.findRequiredViewAsType(source, R.id.tv_shape_msg2, "field 'tv_shape_msg2'", TextView.class);
    target.image_shape = Utils.findRequiredViewAsType(source, R.id.image_shape, "field 'image_shape'", ImageView.class);
    target.lin_Activity_Rules = Utils.findRequiredViewAsType(source, R.id.lin_Activity_Rules, "field 'lin_Activity_Rules'", LinearLayout.class);
    // All three click views share one handler method, so a new clickable id must also gain a case
    // in onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.llFriendList, "method 'onViewClicked'");
    llFriendListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "method 'onViewClicked'");
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "method 'onViewClicked'");
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of releasing the same views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tv_invite_code = null;
    target.tv_invite_link = null;
    target.invite_total_person = null;
    target.tv_shape_msg1 = null;
    target.tv_shape_msg2 = null;
    target.image_shape = null;
    target.lin_Activity_Rules = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    llFriendListView.setOnClickListener(null);
    llFriendListView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
  }
}
