package com.meldatra.vcoin.bean

/**
 * A product of a flash-sale session.
 */
data class SpikesBean(
    val id: Int,
    val name: String,
    val subTitle: String,
    val pic: String,
    val promotionPrice: String,
    val payType: String,
    val openAnchor: String,
    val flashPromotion: FlashPromotionBean
)
