/*
 * Pairs a sign string with an order number, both as non-null strings.
 */
package com.meldatra.vcoin.bean

data class MobileResultBean(
    val sign: String,
    val orderNo: String
)
