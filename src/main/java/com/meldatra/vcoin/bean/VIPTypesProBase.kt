/*
 * Holds one page of products plus its paging counters.
 */
package com.meldatra.vcoin.bean

data class VIPTypesProBase(
    val list: List<HotProductListBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
