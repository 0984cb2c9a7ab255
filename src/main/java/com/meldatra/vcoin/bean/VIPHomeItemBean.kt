/*
 * Serves both kinds of VIP-area row from one class. itemType defaults to 1, so the header row has
 * to be set to 0 explicitly.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The VIP area: itemType 0 is the header (coupons, expireTime, memberLevel), 1 a product.
 */
data class VIPHomeItemBean(
    val id: Int,
    val name: String,
    val pic: String,
    val price: String,
    val vipPrice: String,
    val payType: String,
    val displayCoupon: Boolean,
    val couponLabelDto: CouponLabelDtoBean,
    val coupons: ArrayList<CouponItemBean>,
    val expireTime: String,
    val memberLevel: String,
    val couponAmount: String,
    val vipProductMiniMumDiscount: String
) : MultiItemEntity {
    /**
     * JvmName keeps the Kotlin getter of itemType from clashing with the getItemType override
     * below.
     */
    @get:JvmName("itemTypeValue")
    var itemType: Int = 1

    override fun getItemType(): Int = itemType
}
