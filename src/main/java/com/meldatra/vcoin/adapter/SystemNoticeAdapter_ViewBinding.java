/*
 * Binds the five views of a notice row to SystemNoticeAdapter's fields by id, failing at
 * construction if any is missing or of another type, and nulls them all on unbind.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class SystemNoticeAdapter_ViewBinding implements Unbinder {
  private SystemNoticeAdapter target;

  public SystemNoticeAdapter_ViewBinding(SystemNoticeAdapter target, View source) {
    this.target = target;

    target.tvMineMsg = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg, "field 'tvMineMsg'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.imageIvo = Utils.findRequiredViewAsType(source, R.id.image_ivo, "field 'imageIvo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeAdapter target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the adapter's view fields stay null until ButterKnife binds a row again.
    target.tvMineMsg = null;
    target.tvTitleName = null;
    target.imageIvo = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
