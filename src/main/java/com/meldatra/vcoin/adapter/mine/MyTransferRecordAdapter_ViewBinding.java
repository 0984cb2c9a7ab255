/*
 * Implements the ButterKnife binding behind ButterKnife.bind for MyTransferRecordAdapter. The
 * constructor looks up each id in the given row view, requires it to be a TextView, and assigns it
 * straight to the matching package-visible field of the adapter. unbind reverses this by dropping
 * its reference to the adapter and setting every one of those fields to null. Because the adapter
 * binds once per row, each new binding overwrites the field values left by the previous row.
 */
package com.meldatra.vcoin.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class MyTransferRecordAdapter_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; while it is null, unbind refuses to run again.
   */
  private MyTransferRecordAdapter target;

  public MyTransferRecordAdapter_ViewBinding(MyTransferRecordAdapter target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the row or is not a
    // TextView, and the quoted text names the field in that error message.
    target.tvOrderNumTag = Utils.findRequiredViewAsType(source, R.id.tv_order_num_tag, "field 'tvOrderNumTag'", TextView.class);
    target.tvExchangeTag = Utils.findRequiredViewAsType(source, R.id.tv_exchange_tag, "field 'tvExchangeTag'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvCurrencyTag = Utils.findRequiredViewAsType(source, R.id.tv_currency_tag, "field 'tvCurrencyTag'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvMhMallTag = Utils.findRequiredViewAsType(source, R.id.tv_mh_mall_tag, "field 'tvMhMallTag'", TextView.class);
    target.tvMhMall = Utils.findRequiredViewAsType(source, R.id.tv_mh_mall, "field 'tvMhMall'", TextView.class);
    target.tvStatusTag = Utils.findRequiredViewAsType(source, R.id.tv_status_tag, "field 'tvStatusTag'", TextView.class);
    target.tvNumTag = Utils.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDateTag = Utils.findRequiredViewAsType(source, R.id.tv_date_tag, "field 'tvDateTag'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHhtTag = Utils.findRequiredViewAsType(source, R.id.tv_hht_tag, "field 'tvHhtTag'", TextView.class);
    target.tvHht = Utils.findRequiredViewAsType(source, R.id.tv_hht, "field 'tvHht'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    // Every field annotated with @BindView in the adapter gets one lookup here, so a new annotated
    // field needs a matching line.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'",TextView.class);
  }

  @Override
  public void unbind() {
    MyTransferRecordAdapter target = this.target;
    // A second unbind raises an error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state reads as unbound even if a later
    // step fails.
    this.target = null;

    // Sets all sixteen fields to null, so the adapter no longer holds onto views from the row.
    target.tvOrderNumTag = null;
    target.tvExchangeTag = null;
    target.tvExchange = null;
    target.tvCurrencyTag = null;
    target.tvCurrency = null;
    target.tvMhMallTag = null;
    target.tvMhMall = null;
    target.tvStatusTag = null;
    target.tvNumTag = null;
    target.tvNum = null;
    target.tvDateTag = null;
    target.tvDate = null;
    target.tvHhtTag = null;
    target.tvHht = null;
    target.tvOrderNo = null;
    target.tv_status = null;
  }
}
