/*
 * Binds SetPersonInfoActivity's layout views and click handlers in the Butter Knife Unbinder
 * style. The constructor looks up three display views into the activity's fields. It sends clicks
 * from six row views to the activity's single onViewClicked method, which must tell them apart by
 * view id. The row views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once per instance, because a second call throws.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetPersonInfoActivity_ViewBinding implements Unbinder {
  private SetPersonInfoActivity target;

  private View reHeadImage;

  private View reNicName;

  private View reUpdateLoginPwd;

  private View reShare;

  private View reUpdatePayPwd;

  private View rePhone;

  /**
   * Searches the activity's whole window decor view, so it only works after the activity's content
   * view has been set.
   */
  public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPersonInfoActivity_ViewBinding(final SetPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if source lacks the id or the view has the wrong type, and
    // the message names the field or method that needed it. A layout missing any of these ids
    // therefore fails here, at bind time.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reHeadImage, "method 'onViewClicked'");
    reHeadImage = view;
    // Butter Knife's debouncing listener collapses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reNicName, "method 'onViewClicked'");
    reNicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdateLoginPwd, "method 'onViewClicked'");
    reUpdateLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reShare, "method 'onViewClicked'");
    reShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdatePayPwd, "method 'onViewClicked'");
    reUpdatePayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rePhone, "method 'onViewClicked'");
    rePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it before anything else means a second call hits the null
    // check and throws, instead of working on views already released.
    SetPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so activity code must not touch them once
    // bindings are cleared.
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvPhone = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // anonymous listener that captures the activity.
    reHeadImage.setOnClickListener(null);
    reHeadImage = null;
    reNicName.setOnClickListener(null);
    reNicName = null;
    reUpdateLoginPwd.setOnClickListener(null);
    reUpdateLoginPwd = null;
    reShare.setOnClickListener(null);
    reShare = null;
    reUpdatePayPwd.setOnClickListener(null);
    reUpdatePayPwd = null;
    rePhone.setOnClickListener(null);
    rePhone = null;
  }
}
