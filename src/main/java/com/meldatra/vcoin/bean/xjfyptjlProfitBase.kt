/*
 * Groups one MyIncomeDetaBase value with three totals, each kept as a string.
 */
package com.meldatra.vcoin.bean

data class xjfyptjlProfitBase(
    val xjfyptjlProfitDto: MyIncomeDetaBase,
    val xjfyProfitTotal: String,
    val ptjlProfitTotal: String,
    val xjfyptjlProfitTotal: String
)
