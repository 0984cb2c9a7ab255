/*
 * Connects a ServiceNoticeAdapter to a view. The constructor looks up four TextViews and one
 * ImageView by id and assigns them to the adapter's fields, and unbind sets those fields back to
 * null. Every lookup is required, so a layout without one of these ids fails when binding.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class ServiceNoticeAdapter_ViewBinding implements Unbinder {
  private ServiceNoticeAdapter target;

  public ServiceNoticeAdapter_ViewBinding(ServiceNoticeAdapter target, View source) {
    this.target = target;

    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_mine_msg = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg, "field 'tv_mine_msg'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceNoticeAdapter target = this.target;
    // Bindings can be cleared only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_time = null;
    target.tv_titleName = null;
    target.tv_content = null;
    target.tv_mine_msg = null;
    target.image = null;
  }
}
