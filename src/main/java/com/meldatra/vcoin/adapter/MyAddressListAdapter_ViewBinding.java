/*
 * Fills the seven bound fields of a MyAddressListAdapter from the views under a row root: the
 * name, contact, area, label and the edit and delete texts, plus the default-address icon. unbind
 * nulls the same fields. Each lookup checks the view's type, so a layout whose view with a given
 * id is of a different type fails at bind time rather than later.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class MyAddressListAdapter_ViewBinding implements Unbinder {
  private MyAddressListAdapter target;

  public MyAddressListAdapter_ViewBinding(MyAddressListAdapter target, View source) {
    this.target = target;

    target.tv_recevie_name = Utils.findRequiredViewAsType(source, R.id.tv_recevie_name, "field 'tv_recevie_name'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.iv_default_address = Utils.findRequiredViewAsType(source, R.id.iv_default_address, "field 'iv_default_address'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tv_imagetxt = Utils.findRequiredViewAsType(source, R.id.tv_imagetxt, "field 'tv_imagetxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressListAdapter target = this.target;
    // The target is cleared before the fields are nulled, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recevie_name = null;
    target.tv_contact = null;
    target.tv_area = null;
    target.iv_default_address = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tv_imagetxt = null;
  }
}
