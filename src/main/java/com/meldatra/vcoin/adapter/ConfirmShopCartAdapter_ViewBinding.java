/*
 * Resolves the image, label, title, unit, price and three quantity-control views of a
 * ConfirmShopCartAdapter row into the adapter's fields, and unbind nulls all eight again. The
 * constructor performs every lookup. A view that is missing or of the wrong type makes the lookup
 * fail. unbind may run only once per binding.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class ConfirmShopCartAdapter_ViewBinding implements Unbinder {
  private ConfirmShopCartAdapter target;

  public ConfirmShopCartAdapter_ViewBinding(ConfirmShopCartAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The title id comes from the base library's R class, so the row layout must use that library
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.base.baseutillib.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The minus, input and plus controls are all typed as TextView, so the layout's views with
    // these ids must be TextView or a subclass.
    target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
    target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", TextView.class);
    target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmShopCartAdapter target = this.target;
    // Throws on a second unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.btnSkuQuantityMinus = null;
    target.etSkuQuantityInput = null;
    target.btnSkuQuantityPlus = null;
  }
}
