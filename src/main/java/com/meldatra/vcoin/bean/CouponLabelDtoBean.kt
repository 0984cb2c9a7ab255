/*
 * Holds a coupon's amount and minPoint, both kept as strings.
 */
package com.meldatra.vcoin.bean

data class CouponLabelDtoBean(
    val amount:String,
    val minPoint:String)
