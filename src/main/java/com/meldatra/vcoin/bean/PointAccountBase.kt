/*
 * Holds one page of point account items along with its paging counters.
 */
package com.meldatra.vcoin.bean

import java.util.ArrayList

data class PointAccountBase(
    val list: ArrayList<PointAccountItemBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
