/*
 * Assigns TypesItemAdapter's image and tvName fields from the views with ids image and tvName in a
 * row, each lookup failing if the view is missing or of the wrong type; unbind nulls both fields
 * and may run only once.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class TypesItemAdapter_ViewBinding implements Unbinder {
  private TypesItemAdapter target;

  public TypesItemAdapter_ViewBinding(TypesItemAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TypesItemAdapter target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvName = null;
  }
}
