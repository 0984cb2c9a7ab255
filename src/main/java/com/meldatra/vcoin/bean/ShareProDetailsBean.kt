/*
 * Carries product share data: a nested ProductDescBean, tier income strings, QR and referral code
 * strings, and one Int field per tier.
 */
package com.meldatra.vcoin.bean

data class ShareProDetailsBean(
    val goldIncome: String,
    val normalIncome: String,
    val pmsProductDetailDto: ProductDescBean,
    val qrCode: String,
    val referralCode: String,
    val silverIncome: String,
    val totalCoupon: String,
    val noramlOnOff: Int,
    val goldOnOff: Int,
    val silverOnOff: Int
)
