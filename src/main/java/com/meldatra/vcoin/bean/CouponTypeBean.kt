/*
 * Pairs a product category's id and name with a useType string.
 */
package com.meldatra.vcoin.bean

data class CouponTypeBean(
    val productCategoryId:String,
    val productCategoryName:String,
    val useType:String,
)
