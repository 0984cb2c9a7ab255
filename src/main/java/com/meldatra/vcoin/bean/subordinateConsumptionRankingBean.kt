/*
 * Holds one row of a subordinate's consumption totals, with every amount and count kept as a
 * String.
 */
package com.meldatra.vcoin.bean

data class subordinateConsumptionRankingBean(
        val changeCountSum: String,
        val countOrder: String,
        val memberLevelName: String,
        val nickname: String,
        val phone: String,
        val returnMoneySum: String,
        val totalAmount: String,
        val username: String
)
