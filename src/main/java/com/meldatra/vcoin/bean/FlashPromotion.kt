/*
 * Immutable data class of flash-promotion fields; price and session time are held as strings,
 * counts and limit as integers.
 */
package com.meldatra.vcoin.bean

data class FlashPromotion (
    val flashPromotionBlanceCount: Int,
    val flashPromotionCount: Int,
    val flashPromotionLimit: Int,
    val flashPromotionPrice: String,
    val productFlashPromotionTypeStatus: String,
    val sessionTime: String,
    val smsFlashPromotionProductRelationId: Int,
)
