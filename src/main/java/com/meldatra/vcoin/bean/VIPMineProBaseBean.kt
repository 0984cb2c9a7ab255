/*
 * One page of VIPMineProBean entries, with pageNum, pageSize, total and totalPage counters.
 */
package com.meldatra.vcoin.bean

data class VIPMineProBaseBean(
    val list: List<VIPMineProBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
