/*
 * Groups five message texts as plain non-null strings, with no logic or validation.
 */
package com.meldatra.vcoin.bean

data class MainMsgBean(
    val couponWelfare: String,
    val cpctMemberVIP: String,
    val normalMemberVIP: String,
    val vipCouponNotify: String,
    val newUserTip: String
)
