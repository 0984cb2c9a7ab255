/*
 * Holds one income-detail row, mostly as string fields, for a multi-type list adapter.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MyIncomeDetaItem(
    val changeCountSum: String,
    val createTime: String,
    val phone: String,
    val sourceType: String,
    val status: String,
    val numberOfProducts:String,
    val orderAmount: String,
    val orderTitle: String,
    val payAmount: String,
    val ptjlRevenueValue: String,
    val refundAmount: String,
    val revenueValue: String,
    val xjfyRevenueValue: String,
    val payType: String,
    var itemTag:Int = 1
):MultiItemEntity {
    /**
     * Reports itemTag as the view type, 1 by default, so setting itemTag switches the row's
     * layout.
     */
    override fun getItemType(): Int = itemTag
}
