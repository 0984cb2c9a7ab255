/*
 * Data class carrying three mutable Strings, with equality by value.
 */
package com.meldatra.vcoin.bean.v1

data class QuickenOrderPayRequest(var composeId: String, var couponId: String, var payWay: String)
