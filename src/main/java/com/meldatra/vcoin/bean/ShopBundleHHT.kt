/*
 * Immutable except isDis, which defaults to false and can be changed after construction.
 */
package com.meldatra.vcoin.bean

data class ShopBundleHHT(
    val isVIP :Boolean,
    val count: Int,
    val hhtPrice: Double,
    val vipAmount: Double,
    val sum: Double,
    var isDis: Boolean = false
)
