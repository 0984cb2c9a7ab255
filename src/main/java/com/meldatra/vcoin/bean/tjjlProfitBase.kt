/*
 * Pairs a MyIncomeDetaBase detail object with a total kept as a String.
 */
package com.meldatra.vcoin.bean

data class tjjlProfitBase(
        val tjjlProfitDto: MyIncomeDetaBase,
        val tjjlProfitTotal: String
)
