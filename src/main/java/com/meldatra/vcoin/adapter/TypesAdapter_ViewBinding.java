/*
 * Assigns TypesAdapter's tvTitle field from the TextView with id tvTitle inside a row view,
 * failing if that view is absent or of another type, and unbind clears the field again.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class TypesAdapter_ViewBinding implements Unbinder {
  private TypesAdapter target;

  public TypesAdapter_ViewBinding(TypesAdapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TypesAdapter target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
