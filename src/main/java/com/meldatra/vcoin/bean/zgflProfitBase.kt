/*
 * Pairs one MyIncomeDetaBase value with a single total kept as a string.
 */
package com.meldatra.vcoin.bean

data class zgflProfitBase(
    val zgflProfitDto: MyIncomeDetaBase,
    val zgflProfitTotal: String
)
