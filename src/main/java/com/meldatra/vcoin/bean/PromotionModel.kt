/*
 * Report totals kept as strings, plus one page of subordinate consumption records.
 */
package com.meldatra.vcoin.bean

data class PromotionModel(
    val changeCountSum: String,
    val commonPage: PromotionReportBase,
    val countOrder: String,
    val returnMoneySum: String,
    val totalAmount: String
)
