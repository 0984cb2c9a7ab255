/*
 * Fills each income-detail row of a BaseQuickAdapter list, with the set of fields chosen by the
 * adapter-wide source string. Every row gets its status text. Sources "0", "1" and "3" then show
 * an order row with its title, product count, creation time and order amount, while "2" shows a
 * referral reward with the user's phone and hides the order-price row. convert reads source only
 * as each row is bound, so set it before the data is shown, or refresh the list after changing it.
 */
package com.meldatra.vcoin.adapter

import androidx.core.content.ContextCompat
import com.base.baseutillib.tool.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.MyIncomeDetaItem
import com.meldatra.vcoin.utils.StringUtils

/**
 * 收益详情显示
 */
class MyIncomeAdapter(layoutId: Int, listData: ArrayList<MyIncomeDetaItem>) : BaseQuickAdapter<MyIncomeDetaItem, BaseViewHolder>(layoutId, listData) {
    /**
     * Any value other than "0" to "3" leaves rows with only the status text set.
     */
    var source = "0" //来源

    /**
     * A null item leaves the row showing whatever it was last bound with.
     */
    override fun convert(helper: BaseViewHolder, item: MyIncomeDetaItem?) {
        item?.apply {
            helper.setText(R.id.tv_status, StringUtils.getIncomeStatus(status,mContext))
            when (source) {
                "0" -> {
                    helper.setText(R.id.tv_label1, orderTitle) //订单标题
                    helper.setText(R.id.tv_value1, "+" + revenueValue) //收益
                    helper.setText(R.id.tv_label2, "共" + numberOfProducts.toString() + "件商品") //共多少商品商品
                    // In BaseQuickAdapter, setGone with false sets the view to GONE, so this
                    // source shows a single revenue value per row.
                    helper.setGone(R.id.tv_value2, false)
                    // The creation time is read as epoch milliseconds and printed down to the
                    // second.
                    helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(createTime.toLong(), "yyyy-MM-dd HH:mm:ss")) // 日期
                    helper.setGone(R.id.tv_value3, false)
                    // payType "3" prefixes the amount with the hht string resource. Any other pay
                    // type uses a literal yuan sign here, whereas sources "1" and "3" use the rmb
                    // string resource instead.
                    if (payType == "3") {
                        helper.setText(
                            R.id.tv_label4,
                            "订单金额:" + mContext.resources.getString(R.string.hht) + payAmount
                        ) // 订单金额
                    } else {
                        helper.setText(
                            R.id.tv_label4,
                            "订单金额:¥" + payAmount
                        ) // 订单金额
                    }
                    helper.setGone(R.id.tv_value4, false)
                }
                "1" -> {
                    helper.setText(R.id.tv_label1, orderTitle) //订单标题
                    // This source shows two revenues, each with a plus sign: xjfyRevenueValue
                    // beside the title and ptjlRevenueValue beside the date.
                    helper.setText(R.id.tv_value1, "+" + xjfyRevenueValue) //收益
                    helper.setText(R.id.tv_label2, "共" + numberOfProducts.toString() + "件商品") //共多少商品商品
                    helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(createTime.toLong(), "yyyy-MM-dd HH:mm:ss")) // 日期
                    helper.setText(R.id.tv_value3, "+" + ptjlRevenueValue) //收益
                    if (payType == "3") {
                        helper.setText(
                            R.id.tv_label4,
                            "订单金额:" + mContext.resources.getString(R.string.hht) + payAmount
                        ) // 订单金额
                    } else {
                        helper.setText(
                            R.id.tv_label4,
                            "订单金额:" + mContext.resources.getString(R.string.rmb) + payAmount
                        ) // 订单金额
                    }
                }
                "2" -> {
                    // The referral row has a fixed label, shows the changeCountSum total as its
                    // revenue and the user's phone in black, and hides ll_order_price because
                    // there is no order amount.
                    helper.setText(R.id.tv_label1, "推荐奖励:下级成为银钻会员奖励")
                    helper.setText(R.id.tv_value1, "+" + changeCountSum) //收益
                    helper.setText(R.id.tv_label2, "用户" + phone)
                    helper.setTextColor(R.id.tv_label2, ContextCompat.getColor(mContext, R.color.color_000000))
                    helper.setGone(R.id.tv_value2, false)
                    helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(createTime.toLong(), "yyyy-MM-dd HH:mm:ss")) // 日期
                    helper.setGone(R.id.tv_value3, false)
                    helper.setGone(R.id.ll_order_price, false)
                    helper.setGone(R.id.tv_value4, false)
                }
                "3" -> {
                    // Sets the same fields as source "1", in a different order.
                    helper.setText(R.id.tv_label1, orderTitle) //订单标题
                    helper.setText(R.id.tv_label2, "共" + numberOfProducts.toString() + "件商品") //共多少商品商品
                    helper.setText(R.id.tv_label3, "创建日:" + TimeUtil.millis2String(createTime.toLong(), "yyyy-MM-dd HH:mm:ss")) // 日期
                    helper.setText(R.id.tv_value1, "+" + xjfyRevenueValue) //收益
                    helper.setText(R.id.tv_value3, "+" + ptjlRevenueValue) //收益
                    if (payType == "3") {
                        helper.setText(
                            R.id.tv_label4,
                            "订单金额:" + mContext.resources.getString(R.string.hht) + payAmount
                        ) // 订单金额
                    } else {
                        helper.setText(
                            R.id.tv_label4,
                            "订单金额:" + mContext.resources.getString(R.string.rmb) + payAmount
                        ) // 订单金额
                    }

                }
            }
        }
    }
}
