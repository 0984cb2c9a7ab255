/*
 * Immutable holder of five text values that the data class compares by value.
 */
package com.meldatra.vcoin.bean

data class RandomProduct(
    val couponWelfare: String,
    val cpctMemberVIP: String,
    val normalMemberVIP: String,
    val vipCouponNotify: String,
    val newUserTip: String
)
