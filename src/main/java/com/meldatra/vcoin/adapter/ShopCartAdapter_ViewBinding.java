/*
 * Connects a ShopCartAdapter to a cart row. The constructor looks up eleven views by id and checks
 * that each is present and of its expected type (ImageView, TextView or LinearLayout). It then
 * stores each one in the adapter field of the same name, and unbind sets those fields back to
 * null. The quantity input is typed as a TextView here, which matches the adapter's field.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class ShopCartAdapter_ViewBinding implements Unbinder {
  private ShopCartAdapter target;

  public ShopCartAdapter_ViewBinding(ShopCartAdapter target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
    target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", TextView.class);
    target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", TextView.class);
    target.tvObtained = Utils.findRequiredViewAsType(source, R.id.tv_obtained, "field 'tvObtained'", TextView.class);
    target.lin_number = Utils.findRequiredViewAsType(source, R.id.lin_number, "field 'lin_number'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind sees null
    // and throws IllegalStateException.
    ShopCartAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the adapter's view fields are null until it is bound again, so the adapter must
    // not touch them in between.
    target.cbSelect = null;
    target.image = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.btnSkuQuantityMinus = null;
    target.etSkuQuantityInput = null;
    target.btnSkuQuantityPlus = null;
    target.tvObtained = null;
    target.lin_number = null;
  }
}
