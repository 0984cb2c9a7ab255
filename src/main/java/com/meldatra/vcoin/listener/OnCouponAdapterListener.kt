/*
 * Callback contract a coupon list adapter uses to report item and submit clicks.
 */
package com.meldatra.vcoin.listener

interface OnCouponAdapterListener {
    fun onItemClickLitener(position: Int, useType: Int, id: Int, couponName: String)
    fun onItemSubmitClickListener(position: Int, id: Int)
}
