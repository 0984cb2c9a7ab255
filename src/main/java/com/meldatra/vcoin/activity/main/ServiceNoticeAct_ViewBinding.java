/*
 * Connects ServiceNoticeAct's view fields to views in its layout and later disconnects them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each id is looked up and cast to its field's type. unbind releases the
 * activity and nulls every field, which is why completeRefresh checks refreshLayout for null.
 */
package com.meldatra.vcoin.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.R;
import com.base.baseutillib.view.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceNoticeAct_ViewBinding implements Unbinder {
  private ServiceNoticeAct target;

  public ServiceNoticeAct_ViewBinding(ServiceNoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceNoticeAct_ViewBinding(ServiceNoticeAct target, View source) {
    this.target = target;

    // Each lookup throws with the field named in its message if the id is missing or the view has
    // another type, so the layout must contain all six views.
    target.imageBack = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.top, "field 'top'", RelativeLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.recy_view, "field 'recyView'", XRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, com.meldatra.vcoin.R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceNoticeAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, and late callbacks see null
    // fields.
    target.imageBack = null;
    target.tvTitle = null;
    target.top = null;
    target.recyView = null;
    target.refreshLayout = null;
    target.null_data = null;
  }
}
