/*
 * Binds income-detail rows into a list row layout, with the `source` field choosing one of three
 * layouts for every row. `convert` always sets the status text, then fills labels and values from
 * the item's fields according to `source`. Some branches hide value views and the order-price
 * block. Both order branches format the creation time and prefix the order amount by pay type.
 */
package com.meldatra.vcoin.fragment.v1.wallet.adapter

import androidx.core.content.ContextCompat

import com.base.baseutillib.tool.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.MyIncomeDetaItem
import com.meldatra.vcoin.utils.StringUtils

class GiveListAdapter : BaseQuickAdapter<MyIncomeDetaItem, BaseViewHolder> {

    /**
     * Holds "0", "1" or "2" to pick the branch in `convert`; any other value sets only the status
     * text. Rows already bound keep their old layout until they are rebound.
     */
    var source = "0"//区分数据源

    constructor(layoutId: Int, listData:ArrayList<MyIncomeDetaItem>) : super(
        layoutId,
        listData
    )


    override fun convert(helper: BaseViewHolder, item: MyIncomeDetaItem?) {
        // Null items return here, so nothing in the row is set.
        item?: return
        helper.setText(R.id.tv_status, StringUtils.getIncomeStatus(item.status, mContext))
        when (source) {
            "0"->{
                helper.setText(R.id.tv_label1, item.orderTitle)
                helper.setText(R.id.tv_value1, "+${item.revenueValue}")
                helper.setText(R.id.tv_label2, "共${item.numberOfProducts}件商品")
                // `setGone(id, false)` hides the view with GONE, so it takes no space in the row.
                helper.setGone(R.id.tv_value2,false)
                // `createTime` is read as epoch milliseconds and printed in the given pattern, for
                // example "2021-03-05 14:07:09".
                helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(item.createTime.toLong(), "yyyy-MM-dd HH:mm:ss"))
                helper.setGone(R.id.tv_value3,false)
                // Pay type "3" prefixes the amount with the `hht` string resource; every other pay
                // type uses a literal ¥.
                if (item.payType == "3") {
                    helper.setText(R.id.tv_label4, "订单金额:" + mContext.resources.getString(R.string.hht) + item.payAmount)
                } else {
                    helper.setText(R.id.tv_label4, "订单金额:¥" + item.payAmount)
                }
                helper.setGone(R.id.tv_value4,false)
            }
            "1"->{
                helper.setText(R.id.tv_label1, item.orderTitle)
                // Unlike source "0", this branch shows `xjfyRevenueValue` here and
                // `ptjlRevenueValue` in the third value view, so neither value view is hidden.
                helper.setText(R.id.tv_value1, "+${item.xjfyRevenueValue}")
                helper.setText(R.id.tv_label2, "共${item.numberOfProducts}件商品")
                helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(item.createTime.toLong(), "yyyy-MM-dd HH:mm:ss"))
                helper.setText(R.id.tv_value3, "+${item.ptjlRevenueValue}")

                if (item.payType == "3") {
                    helper.setText(R.id.tv_label4, "订单金额:" + mContext.resources.getString(R.string.hht) + item.payAmount)
                } else {
                    // Takes the currency prefix from the `rmb` resource, where the "0" branch uses
                    // a literal ¥.
                    helper.setText(R.id.tv_label4, "订单金额:" + mContext.resources.getString(R.string.rmb) + item.payAmount)
                }
            }
            "2"->{
                helper.setText(R.id.tv_label1, "推荐奖励:下级成为银钻会员奖励")
                helper.setText(R.id.tv_value1, "+${item.changeCountSum}")
                helper.setText(R.id.tv_label2, "用户" + item.phone)
                // Only this branch sets label2's color; the other branches leave it as it is.
                helper.setTextColor(R.id.tv_label2, ContextCompat.getColor(mContext, R.color.color_000000))
                helper.setGone(R.id.tv_value2,false)
                helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(item.createTime.toLong(), "yyyy-MM-dd HH:mm:ss"))
                helper.setGone(R.id.tv_value3,false)
                // Hides the whole order-price block, because this row type has no order amount.
                helper.setGone(R.id.ll_order_price,false)
                helper.setGone(R.id.tv_value4,false)
            }
        }
    }
}
