/*
 * Holds one JinZhuanBean record as an immutable value with data-class equality and copy. Amounts,
 * counts and flags such as isSilverVIP are all strings, and only memberLevel is an Int, so callers
 * must parse them before doing arithmetic.
 */
package com.meldatra.vcoin.bean

/**
 * Unlike the logistics beans, it does not implement Serializable.
 */
data class JinZhuanBean(
    val countAmount: String,
    val couponAmount: String,
    val effectiveDate: String,
    val isSilverVIP: String,
    val memberLevel: Int,
    val memberShoppingAmount: String,
    val memberSilverVIPNum: String,
    val needShoppingAmount: String,
    val needSilverVIPNum: String,
    val vipKimCopywriting1: String,
    val vipKimCopywriting2: String,
    val vipKimCopywriting3: String,
    val vipKimCopywriting4: String,
    val vipKimCopywriting6: String,
    val vipKimMission1: String
)
