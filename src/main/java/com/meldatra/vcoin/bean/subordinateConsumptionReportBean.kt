/*
 * Holds one dated consumption summary row that a multi-type list adapter can render by item type.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class subordinateConsumptionReportBean(
        val changeCountSum: String,
        val countOrder: String,
        val createTime: String,
        val returnMoneySum: String,
        val totalAmount: String,
        var itemTag: Int=1
):MultiItemEntity{
    /**
     * The type follows itemTag, which defaults to 1 and stays mutable, so setting it changes the
     * layout chosen.
     */
    override fun getItemType(): Int = itemTag

}
