/*
 * Holds one member level as read-only values. Amounts, points and dates are kept as strings, so
 * callers must convert them before any arithmetic.
 */
package com.meldatra.vcoin.bean

/**
 * The generated equals and hashCode compare all 19 fields.
 */
data class memberLevelBean(
    val commentGrowthPoint: String,
    val defaultStatus: Int,
    val effectiveDate: String,
    val freeFreightPoint: String,
    val growthPoint: String,
    val id: Int,
    val name: String,
    val needAmount: String,
    val needHht: String,
    val needHhtOff: String,
    val needMinPoint: String,
    val note: String,
    val priviledgeBirthday: String,
    val priviledgeComment: String,
    val priviledgeFreeFreight: String,
    val priviledgeMemberPrice: String,
    val priviledgePromotion: String,
    val priviledgeSignIn: String,
    val sendCouponOff: String
)
