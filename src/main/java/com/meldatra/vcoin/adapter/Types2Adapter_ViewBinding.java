/*
 * Binds the category row's title view to Types2Adapter's tvTitle by id, failing if it is missing
 * or not a TextView, and clears it on unbind, which may run only once.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class Types2Adapter_ViewBinding implements Unbinder {
  private Types2Adapter target;

  public Types2Adapter_ViewBinding(Types2Adapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Types2Adapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
