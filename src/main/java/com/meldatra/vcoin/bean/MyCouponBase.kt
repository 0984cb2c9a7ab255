/*
 * Holds one page of coupon items with its paging counts.
 */
package com.meldatra.vcoin.bean

data class MyCouponBase(
    val pageNum: Int,
    val pageSize: Int,
    val totalPage: Int,
    val total: Int,
    val list: List<CouponItemBean>
)
