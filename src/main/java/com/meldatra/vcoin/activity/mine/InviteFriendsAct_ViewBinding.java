/*
 * ButterKnife binding for InviteFriendsAct: the constructor looks up each annotated view by id
 * under a root view and writes it into the activity's package-visible fields. It fails straight
 * away if a required view is missing or of another type. unbind clears those fields once, and the
 * binding cannot be reused after that.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class InviteFriendsAct_ViewBinding implements Unbinder {
  private InviteFriendsAct target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's window is searched.
   */
  public InviteFriendsAct_ViewBinding(InviteFriendsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsAct_ViewBinding(InviteFriendsAct target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the id is missing or has the
    // wrong view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tv_invite_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_msg1, "field 'tv_invite_msg1'", TextView.class);
    target.linWx = Utils.findRequiredViewAsType(source, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    target.linWxmon = Utils.findRequiredViewAsType(source, R.id.lin_wxmon, "field 'linWxmon'", LinearLayout.class);
    target.linQq = Utils.findRequiredViewAsType(source, R.id.lin_qq, "field 'linQq'", LinearLayout.class);
    target.linQqzone = Utils.findRequiredViewAsType(source, R.id.lin_qqzone, "field 'linQqzone'", LinearLayout.class);
    target.linSave = Utils.findRequiredViewAsType(source, R.id.lin_save, "field 'linSave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendsAct target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.titleBar = null;
    target.imageShare = null;
    target.tvLabel1 = null;
    target.tvNumber = null;
    target.tvLabel3 = null;
    target.tv_invite_msg1 = null;
    target.linWx = null;
    target.linWxmon = null;
    target.linQq = null;
    target.linQqzone = null;
    target.linSave = null;
  }
}
