/*
 * Immutable, value-compared record of one category's cart SKU lines, with its coupon, subtotal and
 * coupon amounts.
 */
package com.meldatra.vcoin.bean

data class ShoppRmbBean(
    val cartProductSkuList: List<ShoppItemBean>,
    val categoryId: Int,
    val categoryName: String,
    val couponDto: CouponItemBean,
    val subtotalAmount: Double,
    val couponAmountVIP: Double,
    val couponTotalAmount: Double,
    val couponType: String
)
