/*
 * Immutable pair of a referral code and a URL string.
 */
package com.meldatra.vcoin.bean

data class GetShareInfoBean(
    val referralCode: String,
    val url: String,
)
