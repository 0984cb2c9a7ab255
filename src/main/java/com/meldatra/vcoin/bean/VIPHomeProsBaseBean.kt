/*
 * One page of VIPHomeItemBean entries, with page number, size and total counts.
 */
package com.meldatra.vcoin.bean

data class VIPHomeProsBaseBean(
    val pageNum: Int,
    val pageSize: Int,
    val totalPage: Int,
    val total: Int,
    val list: List<VIPHomeItemBean>
)
