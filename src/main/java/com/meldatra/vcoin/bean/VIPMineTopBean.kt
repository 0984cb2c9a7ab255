/*
 * Bundles string amounts, level and point fields, a numeric discount and a product list into one
 * immutable value that a multi-item list adapter can show as a row.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VIPMineTopBean(
    val countAmount: String,
    val couponAmount: String,
    val effectiveDate: String,
    val memberLevel: String,
    val memberNeedMinPoint: String,
    val needAmount: String,
    val needHht: String,
    val needHhtOff: Int,
    val needMinPoint: String,
    val vipDiscount: Double,
    val yearSaveAmount: String,
    val vipSilverCopywriting2: String,
    val products: ArrayList<HotProductListBean>
) : MultiItemEntity {
    /**
     * Always returns 0, so every instance shares one view type in a multi-item adapter.
     */
    override fun getItemType(): Int {
        return 0
    }
}
