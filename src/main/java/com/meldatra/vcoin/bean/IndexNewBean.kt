/*
 * One page of hot products, with its page number, page size and total counts.
 */
package com.meldatra.vcoin.bean

data class IndexNewBean(
    val list: List<HotProductListBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
