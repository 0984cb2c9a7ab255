package com.meldatra.vcoin.bean

/**
 * A points recharge order (bank transfer or online). status 1 unpaid, 2 done, 3 cancelled.
 */
data class RechargeBean(
    val id: Int,
    val status: Int,
    val amount: String,
    val integration: String,
    val createTimeStr: String,
    val rechargeOrderNo: String,
    val payOrderNo: String,
    val bankNo: String,
    val receiveBankName: String,
    val receiveBankAccount: String,
    val reciveName: String,
    val reciveBrankBranch: String
)
