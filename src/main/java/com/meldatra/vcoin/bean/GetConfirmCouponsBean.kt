/*
 * Groups cart SKU items, a category id and coupon ids; only isSelection can change after
 * construction.
 */
package com.meldatra.vcoin.bean

data class GetConfirmCouponsBean(
    val cartProductSkuList: List<ShoppItemBean>,
    val categoryId: Int,
    val couponIds: String,
    var isSelection: Int,
)
