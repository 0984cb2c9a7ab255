/*
 * Holds one page of recharge records together with its page number, page size and totals.
 */
package com.meldatra.vcoin.bean

data class HHTRechargerecordBase(
    val list: List<RechargeBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int,
)
