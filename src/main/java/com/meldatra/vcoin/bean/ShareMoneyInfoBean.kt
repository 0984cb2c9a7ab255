/*
 * Immutable holder whose friend counts, qrcode, referral code and rules are all strings.
 */
package com.meldatra.vcoin.bean

data class ShareMoneyInfoBean(
    val normalFriendsCount: String,
    val qrcode: String,
    val referralCode: String,
    val rulesContent: String,
    val vipFriendsCount: String
)
