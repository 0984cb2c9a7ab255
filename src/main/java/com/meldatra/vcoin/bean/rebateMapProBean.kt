/*
 * Holds rebate settings as plain strings, split into default, level01 and level02 variants, plus a
 * tip text.
 */
package com.meldatra.vcoin.bean

data class rebateMapProBean(
        val defaultFriendSelfBuyRebate: String,
        val defaultSelfBuyRebate: String,
        val level01FriendSelfBuyRebate: String,
        val level01SelfBuyRebate: String,
        val level02FriendBuySysRebate: String,
        val level02FriendSelfBuyRebate: String,
        val level02SelfBuyRebate: String,
        val tip: String
)
