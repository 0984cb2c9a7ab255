/*
 * Binds one row of a points ledger: the source label, a signed amount coloured by direction, the
 * payment type text, an optional money line, an optional status line and the date. Each branch
 * sets both the text and the visibility of tv_money and tv_money_status on every bind, so recycled
 * rows do not keep the previous entry's state.
 */
package com.meldatra.vcoin.adapter

import androidx.core.content.ContextCompat
import com.base.baseutillib.tool.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.PointAccountItemBean
import com.meldatra.vcoin.utils.StringUtils

class PointAccountAdapter(
    layoutId: Int,
    listData: ArrayList<PointAccountItemBean>
) :
    BaseQuickAdapter<PointAccountItemBean, BaseViewHolder>(layoutId, listData) {

    override fun convert(helper: BaseViewHolder, item: PointAccountItemBean?) {
        if (item != null) {
            helper.setText(R.id.tv_status,StringUtils.getSourceTypeStr(item.sourceType))
            // changeType 0 is a credit shown in red with "+". Any other value is a debit shown in
            // black with "-". For example, changeCount 50 with changeType 1 shows "-50 " followed
            // by the hht label.
            if (item.changeType == 0) {//增加
                helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext,R.color.color_FF0000))
                helper.setText(R.id.tv_amount, "+" + item.changeCount + " " + mContext.getString(R.string.hht))
            } else {
                helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext,R.color.color_000000))
                helper.setText(R.id.tv_amount, "-" + item.changeCount + " " + mContext.getString(R.string.hht))
            }
            helper.setText(R.id.tv_paytye,StringUtils.getPonitPayType(item.payType))
            // Only payType 2 or 3 shows the money line. It shows changeCount, the same number as
            // the points amount, after the rmb label.
            when (item.payType) {
                0 -> {//没有金额
                    helper.setGone(R.id.tv_money,false)
                }
                2,3 -> {
                    helper.setGone(R.id.tv_money,true)
                    helper.setText(R.id.tv_money,mContext.getString(R.string.rmb)+item.changeCount)
                }
                else -> {//没有金额
                    helper.setGone(R.id.tv_money,false)
                }
            }
            // Only source types 6 to 9 show a status line, all through the same status lookup.
            // Every other source hides it.
            when (item.sourceType) {
                6 -> {
                    helper.setGone(R.id.tv_money_status,true)
                    helper.setText(R.id.tv_money_status,StringUtils.getPonitStatus(item.status))
                }
                7 -> {
                    helper.setGone(R.id.tv_money_status,true)
                    helper.setText(R.id.tv_money_status,StringUtils.getPonitStatus(item.status))
                }
                8 -> {
                    helper.setGone(R.id.tv_money_status,true)
                    helper.setText(R.id.tv_money_status,StringUtils.getPonitStatus(item.status))
                }
                9 -> {
                    helper.setGone(R.id.tv_money_status,true)
                    helper.setText(R.id.tv_money_status,StringUtils.getPonitStatus(item.status))
                }
                else -> {
                    helper.setGone(R.id.tv_money_status,false)
                }
            }
            // createTime is converted to a Long and read as epoch milliseconds, then formatted to
            // the day only, such as 2000-01-31.
            helper.setText(R.id.tv_date,TimeUtil.millis2String(item.createTime.toLong(), "yyyy-MM-dd"))
        }
    }

}
