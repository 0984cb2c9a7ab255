/*
 * Connects CandyAdapter's four row views, tv_Ranking, image, tv_phone and tv_integral, to its
 * fields when the adapter is bound to a row view, and unbind releases them.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class CandyAdapter_ViewBinding implements Unbinder {
  private CandyAdapter target;

  public CandyAdapter_ViewBinding(CandyAdapter target, View source) {
    this.target = target;

    // Layout ids differ from field names here, e.g. tv_Ranking fills tvRanking; each lookup fails
    // if its id is missing or the view is of another type.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_Ranking, "field 'tvRanking'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    CandyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.image = null;
    target.tvPhone = null;
    target.tvIntegral = null;
  }
}
