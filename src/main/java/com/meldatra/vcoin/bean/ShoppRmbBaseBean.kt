/*
 * Immutable Double amount totals and an Int coupon count, plus a list of ShoppRmbBean entries.
 */
package com.meldatra.vcoin.bean

data class ShoppRmbBaseBean(
    val productTotalAmount: Double,
    val couponAmount: Double,
    val couponTotalAmount: Double,
    val totalAmount: Double,
    val couponNumber: Int,
    val couponAmountVIP: Double,
    val productCategoryList: List<ShoppRmbBean>
)
