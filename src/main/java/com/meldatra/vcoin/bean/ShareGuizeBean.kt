/*
 * Immutable pair of rule text and a coupon total kept as a string.
 */
package com.meldatra.vcoin.bean

data class ShareGuizeBean(
    val rules: String,
    val totalCoupon: String
)
