/*
 * Binds each CouponItemBean into one row of the coupon list, choosing backgrounds, colors and
 * texts from the coupon's use type and use status. bindData looks up every child view from the
 * recycled holder and resets the countdown widget. It then branches on useStatus: an unused coupon
 * either starts a live countdown or shows its validity period, while the other known statuses draw
 * a greyed-out row. Row taps go to onCouponListener, which callers set after construction; the
 * base class's own item-click hook does nothing here.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.base.baseutillib.tool.TimeUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.listener.OnCouponAdapterListener
import com.meldatra.vcoin.view.CountDownView

/**
 * All rows inflate one layout, so every branch has to set each view it changes, or a recycled row
 * keeps the previous coupon's look.
 */
class MyCouponAdapter(context: Context) : BaseAdapter<CouponItemBean>(context) {

    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.adapter_mycoupon
    }

    /**
     * A null model binds nothing. A null holder leaves every view reference null, and the safe
     * calls then skip those views, but the price view is dereferenced with !! below. Binding a
     * non-null model therefore needs a holder whose layout contains tv_aoupon_price.
     */
    override fun bindData(holder: BaseViewHolder?, position: Int, model: CouponItemBean?) {
        val rela_usetype = holder?.getView(R.id.rela_usetype) as RelativeLayout?
        val tv_aoupon_price = holder?.getView(R.id.tv_aoupon_price) as TextView?
        val tv_price_condition = holder?.getView(R.id.tv_price_condition) as TextView?
        val rela_Time_status = holder?.getView(R.id.rela_Time_status) as RelativeLayout?
        val tv_title = holder?.getView(R.id.tv_title) as TextView?
        val tv_desc = holder?.getView(R.id.tv_desc) as TextView?
        val tv_goUse = holder?.getView(R.id.tv_goUse) as TextView?
        val ll_daojishi = holder?.getView(R.id.lin_daojishi) as LinearLayout?
        val ll_couponItem = holder?.getView(R.id.lin_item) as LinearLayout?
        val tv_Countdown = holder?.getView(R.id.tv_Countdown) as TextView?
        val countDownView = holder?.getView(R.id.countDownView) as CountDownView?

        model?.let {
            // useType 0 takes the second type background and, further down, the orange button
            // styling; any other value takes the first background and the blue styling.
            if (it.useType == 0) {
                rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg2)
            } else {
                rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg1)
            }

            // The minimum spend is compared as a number, so a minimum of 0 shows the no-threshold
            // label while 100 shows the use-above-100 condition.
            if (it.minPoint.toDouble() > 0) {
                tv_price_condition?.setText("满${it.minPoint}可用")
            } else {
                tv_price_condition?.setText("无门槛")
            }
            // Amounts longer than four characters, such as "12345", shrink uniformly to fit; a
            // shorter one such as "99.5" keeps a fixed 26sp.
            if (it.amount.length > 4) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_aoupon_price!!, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            } else {
                // Auto-size has to be switched off before the fixed size is set, because a
                // TextView ignores setTextSize while auto-sizing is on, and a recycled row may
                // still have it enabled.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_aoupon_price!!, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                tv_aoupon_price.textSize = 26f
            }
            tv_aoupon_price.text = it.amount
            tv_title?.text = it.name
            tv_desc?.text = it.title
            // Hiding and stopping the countdown on every bind keeps a timer started for an earlier
            // coupon in this recycled row from running on into the new one; only the near-expiry
            // branch turns it back on.
            countDownView?.visibility = View.GONE
            countDownView?.stopCountDown()

            // Status 0 is the only branch that shows the use button and restores the normal title
            // colors. Statuses 1 to 3 differ only in the time-area background, and each hides the
            // button and greys the text. Any other value only swaps the time background.
            when (it.useStatus) {
                0 -> {
                    tv_title?.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    tv_desc?.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))

                    tv_goUse?.visibility = View.VISIBLE
                    tv_goUse?.text = "去使用"

                    if (it.useType == 0) {
                        tv_goUse?.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FF9577))
                        tv_goUse?.setBackgroundResource(R.drawable.shape_frame_ff9577)
                    } else {
                        tv_goUse?.setTextColor(ContextCompat.getColor(mContext, R.color.cl_639BE7))
                        tv_goUse?.setBackgroundResource(R.drawable.shape_frame_639be7)
                    }
                    // With a unit of 3600000 ms the span comes back in hours, so a value under 24
                    // means less than a day remains, and the row switches to the red near-expiry
                    // style with a live countdown.
                    val hourLong = TimeUtil.getTimeSpanByNow(it.endTime, 3600000) // 以小时为单位
                    if (hourLong < 24) { // 快过期了
                        tv_Countdown?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA5032))
                        rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg1)
                        countDownView?.visibility = View.VISIBLE
                        tv_Countdown?.text = "仅剩"
                        // The same helper called with a 1000 ms unit gives the remaining time that
                        // the countdown view takes as its start value.
                        val millis: Long = TimeUtil.getTimeSpanByNow(it.endTime, 1000) // 以秒为单位
                        Log.d("Ast", "endTime:" + TimeUtil.millis2String(it.endTime) + " directionalitySS：" + millis)
                        if (countDownView != null) {
                            startCountDownView(countDownView, millis)
                        }
                    } else {
                        countDownView?.visibility = View.GONE
                        tv_Countdown?.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                        rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg2)
                        // termType 0 shows a fixed start-to-end range in the helper's default
                        // pattern. Otherwise the validity is relative and is shown as the claim
                        // time plus termDay days and termHour hours.
                        if (it.termType == 0) {
                            tv_Countdown?.text = "${TimeUtil.millis2String(it.startTime)} — ${TimeUtil.millis2String(it.endTime)}"
                        } else {
                            tv_Countdown?.text = "${TimeUtil.millis2String(it.createTime)}领取后${it.termDay}天${it.termHour}小时内"
                        }
                    }
                }
                1 -> {
                    tv_goUse?.visibility = View.GONE
                    rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg3)
                    rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg3)
                    tv_title?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    tv_desc?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    tv_Countdown?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    // Inactive statuses print dates only, through the yyyy-MM-dd pattern, whereas
                    // active coupons use the helper's default pattern.
                    if (it.termType == 0) {
                        tv_Countdown?.text = "${TimeUtil.millis2String(it.startTime, "yyyy-MM-dd")} — ${TimeUtil.millis2String(it.endTime, "yyyy-MM-dd")}"
                    } else {
                        tv_Countdown?.text = "${TimeUtil.millis2String(it.createTime, "yyyy-MM-dd")}领取后${it.termDay}天${it.termHour}小时内"
                    }
                }
                2 -> {
                    tv_goUse?.visibility = View.GONE
                    rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg3)
                    rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg4)
                    tv_title?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    tv_desc?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    tv_Countdown?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    if (it.termType == 0) {
                        tv_Countdown?.text = "${TimeUtil.millis2String(it.startTime, "yyyy-MM-dd")} — ${TimeUtil.millis2String(it.endTime, "yyyy-MM-dd")}"
                    } else {
                        tv_Countdown?.text = "${TimeUtil.millis2String(it.createTime, "yyyy-MM-dd")}领取后${it.termDay}天${it.termHour}小时内"
                    }
                }
                3 -> {
                    tv_goUse?.visibility = View.GONE
                    rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg3)
                    rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg5)
                    tv_title?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    tv_desc?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    tv_Countdown?.setTextColor(ContextCompat.getColor(mContext, R.color.color_D7D7D7))
                    if (it.termType == 0) {
                        tv_Countdown?.text = "${TimeUtil.millis2String(it.startTime, "yyyy-MM-dd")} — ${TimeUtil.millis2String(it.endTime, "yyyy-MM-dd")}"
                    } else {
                        tv_Countdown?.text = "${TimeUtil.millis2String(it.createTime, "yyyy-MM-dd")}领取后${it.termDay}天${it.termHour}小时内"
                    }
                }
                else -> {
                    rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg1)
                }

            }

            // The listener is read when the row is tapped, not when it is bound, so it may be set
            // after data is loaded. The position and coupon fields it receives are the ones
            // captured at bind time.
            ll_couponItem?.setOnClickListener { _ -> onCouponListener?.onItemClickLitener(position, it.useType, it.couponId, it.name) }
        }
    }

    /**
     * Receives row taps with the position, use type, coupon id and name; while it is null, taps
     * are ignored.
     */
    var onCouponListener: OnCouponAdapterListener? = null

    /**
     * Styles every part of the countdown before startCountDown: transparent backgrounds, one hex
     * color for all digits and colons, 10sp text and centered colons. It then registers an end
     * listener that does nothing, so the view stays as it is when time runs out.
     */
    private fun startCountDownView(countDownView: CountDownView, time: Long) {
        countDownView.setCountTime(time)
            .setTimeTvBackgroundColorHex("#00000000")
            .setHourTvTextColorHex("#FA3232")
            .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
            .setHourTvTextSize(10f)
            .setHourColonTvBackgroundColorHex("#00000000")
            .setHourColonTvSize(15, 0)
            .setHourColonTvTextColorHex("#FA3232")
            .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
            .setHourColonTvTextSize(10f)
            .setMinuteColonTvBackgroundColorHex("#00000000")
            .setMinuteColonTvSize(15, 0)
            .setMinuteColonTvTextColorHex("#FA3232")
            .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
            .setMinuteColonTvTextSize(10f)
            .setMinuteTvTextColorHex("#FA3232")
            .setMinuteTvTextSize(10f)
            .setSecondTvTextColorHex("#FA3232")
            .setSecondTvTextSize(10f)
            .startCountDown()
            .setCountDownEndListener(object : CountDownView.CountDownEndListener {

                override fun onCountDownEnd() {

                }
            })
    }

    /**
     * Left empty because row clicks are attached directly to the lin_item view in bindData and
     * delivered through onCouponListener.
     */
    override fun onItemClickListener(itemView: View?, pos: Int, model: CouponItemBean?) {

    }

}
