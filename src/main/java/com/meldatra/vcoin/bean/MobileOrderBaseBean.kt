/*
 * Holds one page of MobileOrderItemBean entries plus pageNum, pageSize, total and totalPage
 * counters.
 */
package com.meldatra.vcoin.bean

data class MobileOrderBaseBean(
    val list: List<MobileOrderItemBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
