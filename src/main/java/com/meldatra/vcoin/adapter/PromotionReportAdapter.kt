/*
 * Binds one row per subordinate consumption report in a BaseQuickAdapter list. The creation time
 * is shown as it is, and each of four count or amount fields is put into the promotion_txt1 string
 * resource in place of its "X".
 */
package com.meldatra.vcoin.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.subordinateConsumptionReportBean

class PromotionReportAdapter(layoutId: Int, listData: ArrayList<subordinateConsumptionReportBean>) : BaseQuickAdapter<subordinateConsumptionReportBean, BaseViewHolder>(layoutId, listData) {

    override fun convert(helper: BaseViewHolder, item: subordinateConsumptionReportBean?) {
        // A null item returns before any text is set, so a recycled row keeps the text of the row
        // it last showed.
        if (item==null){
            return
        }

        helper.setText(R.id.tv_title1V, item.createTime)

        var str=mContext.getString(R.string.promotion_txt1)
        // replace swaps every "X" in the template, not only the first, and the field is inserted
        // as raw text with no formatting.
        helper.setText(R.id.tv_title1, str.replace("X",item.countOrder))
        str=mContext.getString(R.string.promotion_txt1)
        helper.setText(R.id.tv_title2V, str.replace("X",item.changeCountSum)) //充值单量
        str=mContext.getString(R.string.promotion_txt1)
        helper.setText(R.id.tv_title2, str.replace("X",item.totalAmount)) //充值金额
        str=mContext.getString(R.string.promotion_txt1)
        helper.setText(R.id.tv_title3V, str.replace("X",item.returnMoneySum)) //获得返利
    }
}
