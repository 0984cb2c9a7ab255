/*
 * Pairs a category id and a nullable coupon id with a list of CartDelBean entries.
 */
package com.meldatra.vcoin.bean

data class productCategoryListBean(
    val categoryId: Int,
    val couponId: Int?,
    val productItemParams: List<CartDelBean>
)
