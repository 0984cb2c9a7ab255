package com.meldatra.vcoin.bean

import androidx.annotation.Keep

/**
 * One page of candy log entries with paging counters: page number, page size, total count and
 * total pages.
 */
@Keep
data class CandyListBean(
    val list: List<CandyListItemBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
