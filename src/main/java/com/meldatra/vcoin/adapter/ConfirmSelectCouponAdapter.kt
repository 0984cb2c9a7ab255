/*
 * Shows coupons as selectable rows. The couponId field marks which one is chosen, and each row
 * shows either a live countdown or a validity text. For each bound row, convert sets the title and
 * amount, picks a background by useType, builds the spending-threshold text, draws the checkbox
 * from couponId, and then decides how to show expiry. The caller changes couponId and must refresh
 * the adapter for the checkboxes to redraw.
 */
package com.meldatra.vcoin.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.base.baseutillib.tool.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.view.CountDownView

import java.util.ArrayList

class ConfirmSelectCouponAdapter(layoutId: Int, listData: ArrayList<CouponItemBean>) :
        BaseQuickAdapter<CouponItemBean, BaseViewHolder>(layoutId, listData) {
    /**
     * A row shows cb_sele only when its id equals this value, so at the initial -1 no row is
     * marked unless a coupon has id -1.
     */
    var couponId = -1//优惠ID
    override fun convert(helper: BaseViewHolder, item: CouponItemBean?) {
        if (item != null) {
            helper.setText(R.id.tv_title, item.name)
            val tv_aoupon_price = helper.getView<TextView>(R.id.tv_aoupon_price)
            // An amount longer than four characters, such as "100.50", shrinks uniformly to fit. A
            // shorter one, such as "50", turns auto-sizing off and uses a fixed 26 sp. Both
            // branches set the mode because holders are recycled.
            if (item.amount.length > 4) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_aoupon_price!!
                        , TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_aoupon_price!!
                        , TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                tv_aoupon_price?.textSize = 26f
            }
            tv_aoupon_price?.text = item.amount
            if (item.useType == 0) {
                helper.setBackgroundRes(R.id.rela_usetype, R.drawable.my_coupon_typebg2)
            } else {
                helper.setBackgroundRes(R.id.rela_usetype, R.drawable.my_coupon_typebg1)
            }

            // minPoint is parsed as a number. A value of 100 gives "满100可用", zero or below gives
            // the no-threshold label, and non-numeric text throws NumberFormatException.
            if (item.minPoint.toDouble() > 0) {
                helper.setText(R.id.tv_price_condition, "满" + item.minPoint + "可用")
            } else {
                helper.setText(R.id.tv_price_condition, "无门槛")
            }

            if (couponId == item.id) {
                helper.setImageResource(R.id.image_cb, R.drawable.cb_sele)
            } else {
                helper.setImageResource(R.id.image_cb, R.drawable.cb_default)
            }
            helper.addOnClickListener(R.id.image_cb)

            helper.setGone(R.id.lin_daojishi, true) // 倒计时
            // remaining time in hours
            val lastHours = TimeUtil.getTimeSpanByNow(item.endTime, 3600000)
            // A coupon ending within 24 hour units of now gets a red "仅剩" label and a running
            // countdown. A later one hides the countdown and shows grey validity text instead.
            if (lastHours <= 24) {
                helper.setText(R.id.tv_Countdown, "仅剩")
                helper.setTextColor(R.id.tv_Countdown, ContextCompat.getColor(mContext, R.color.cl_FA3232))
                // The countdown starts from the same span, measured in 1000 ms units.
                val endTimer = TimeUtil.getTimeSpanByNow(item.endTime, 1000)
                helper.setGone(R.id.countDownView, true)
                val countDownView = helper.getView<CountDownView>(R.id.countDownView)
                if (countDownView != null)
                    startCountDownView(countDownView, endTimer)
            } else {
                helper.setGone(R.id.countDownView, false)
                helper.setTextColor(R.id.tv_Countdown, ContextCompat.getColor(mContext, R.color.text_color_999))
                // termType 0 shows the fixed start–end range. Any other value shows the claim time
                // followed by a validity of termDay days and termHour hours.
                if (item.termType == 0) {
                    helper.setText(R.id.tv_Countdown, TimeUtil.millis2String(item.startTime) + " — " + TimeUtil.millis2String(item.endTime))
                } else {
                    helper.setText(R.id.tv_Countdown, TimeUtil.millis2String(item.createTime) + "领取后" + item.termDay + "天" + item.termHour + "小时内")
                }
            }

        }
    }

    /**
     * Styles the countdown with transparent backgrounds and red 10-size digits and colons, then
     * starts it. The end listener is empty, so the row does not change when the count reaches
     * zero.
     */
    private fun startCountDownView(countDownView: CountDownView, time: Long) {
        countDownView
                .setCountTime(time)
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
                .setCountDownEndListener { }
    }
}
