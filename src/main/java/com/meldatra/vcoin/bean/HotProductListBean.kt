package com.meldatra.vcoin.bean

/**
 * Product summary of the product lists. payType "1" is priced in points (HHT), anything else in
 * RMB; openAnchor "1" shows the struck-through originalPrice.
 */
data class HotProductListBean(
    val id: Int,
    val name: String,
    val pic: String,
    val price: String,
    val vipPrice: String,
    val vipproduct: Boolean,
    val payType: String,
    val subTitle: String,
    val sale: Int,
    val giftPoint: String?,
    val openAnchor: String,
    val originalPrice: String,
    val displayCoupon: Boolean,
    val couponLabelDto: CouponLabelDtoBean
)
