/*
 * Immutable value holding Double amounts, an Int count, SKU ids in a single String and a Boolean
 * flag.
 */
package com.meldatra.vcoin.bean

data class ShopBundle(
    val isDis: Boolean,
    val productTotalAmount: Double,
    val couponAmount: Double,
    val couponTotalAmount: Double,
    val totalAmount: Double,
    val count: Int,
    val skuids: String,
    val couponAmountVIP:Double
)
