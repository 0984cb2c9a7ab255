/*
 * Holds one page of coupon items together with its page number, page size and totals.
 */
package com.meldatra.vcoin.bean

data class GetCouponBase (
    val pageNum: Int,
    val pageSize: Int,
    val totalPage: Int,
    val total: Int,
    val list: List<CouponItemBean>,
)
