/*
 * Immutable holder where income, pic and price are strings but productId, skuId and payType are
 * integers.
 */
package com.meldatra.vcoin.bean

data class ShareMoneyProBean(
    val income: String,
    val pic: String,
    val price: String,
    val productId: Int,
    val skuId: Int,
    val payType: Int
)
