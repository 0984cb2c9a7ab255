/*
 * Wraps one page of HistoryItem entries with its paging counts and totals.
 */
package com.meldatra.vcoin.bean.v1

data class HistoryList(
    val list: List<HistoryItem>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
