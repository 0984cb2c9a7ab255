/*
 * Binds coupon rows in a list: each row shows the coupon name, amount and spending threshold, plus
 * a claim button. The button's text, styling and click action depend on login state, perStatus and
 * remaining stock. Data enters through bindData, one CouponItemBean per position. Taps on an
 * enabled claim button go out through onCouponListener with the row position and coupon id, while
 * a logged-out user's tap opens the login screen instead. Coupons with perStatus 1 also get a
 * validity line, which becomes a live CountDownView when the span to the end time, computed by
 * TimeUtil, falls within 0..24.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.base.baseutillib.tool.TimeUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.listener.OnCouponAdapterListener
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.view.CountDownView

/**
 * Adapter for CouponItemBean rows; items may be null, and a null item leaves its row's views
 * unchanged apart from the countdown reset.
 */
class ShoppCouponAdapter(context: Context) :
    BaseAdapter<CouponItemBean?>(context) {

    /**
     * Receives claim taps. It is read when the tap happens, not when the row is bound, so setting
     * it after binding still works; while it is null, taps on the claim button do nothing.
     */
    var onCouponListener : OnCouponAdapterListener ?= null

    /**
     * Every view type uses the same row layout.
     */
    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.adapter_popup_coupon
    }

    override fun bindData(
        holder: BaseViewHolder?,
        position: Int,
        model: CouponItemBean?
    ) {
        val lin_item = holder?.getView<LinearLayout>(R.id.lin_item)
        val tvName = holder?.getView<TextView>(R.id.tv_title)
        val tvUseCondition = holder?.getView<TextView>(R.id.tv_desc)
        val tv_aoupon_price = holder?.getView<TextView>(R.id.tv_aoupon_price)
        val tvUsable = holder?.getView<TextView>(R.id.tv_usable)
        val tvCountdown = holder?.getView<TextView>(R.id.tv_Countdown)
        val tvPrice = holder?.getView<TextView>(R.id.tv_price_condition)
        val lin_daojishi = holder?.getView<LinearLayout>(R.id.lin_daojishi)
        val rela_usetype = holder?.getView<RelativeLayout>(R.id.rela_usetype)
        val rela_Time_status = holder?.getView<RelativeLayout>(R.id.rela_Time_status)
        val countDownView = holder?.getView<CountDownView>(R.id.countDownView)
        // Hides and stops any countdown before binding, so only a row that reaches the countdown
        // branch below shows a running one.
        countDownView?.visibility = View.GONE
        countDownView?.stopCountDown()
        if (null != model) {
            tvName?.setText(model.name)
            // Long amounts shrink to fit, short ones use a fixed size. For example, "12.50" has
            // length 5 and gets uniform auto-sizing, while "100" is drawn at 26sp. Auto-sizing is
            // switched off before setTextSize because a fixed size has no effect while auto-sizing
            // is on.
            if(model.amount.length>4){
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_aoupon_price!!, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }else{
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_aoupon_price!!, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                tv_aoupon_price?.setTextSize(26f)
            }
            tv_aoupon_price!!.text = model.amount

            // minPoint is converted to a number. A value above zero shows a "usable when spending
            // X" label; zero or below shows the no-threshold label.
            if (model.minPoint.toDouble() > 0) {
                tvPrice?.setText("满" + model.minPoint + "可用")
            } else {
                tvPrice?.setText("无门槛")
            }
            tvUsable?.visibility = View.VISIBLE
            // useType 0 gets one set of backgrounds and colour, and any other value gets the
            // second set.
            if (model.useType === 0) {
                rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg2)
                tvUsable?.setBackgroundResource(R.drawable.shape_frame_ff9577)
                tvUsable?.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FF9577))
            } else {
                rela_usetype?.setBackgroundResource(R.drawable.my_coupon_typebg1)
                tvUsable?.setBackgroundResource(R.drawable.shape_frame_639be7)
                tvUsable?.setTextColor(ContextCompat.getColor(mContext, R.color.cl_639BE7))
            }
            val appUserData = AppUserData.getInstance()
            // When logged out, only the click action is set here, so the button opens the login
            // screen and the text and stock checks below are skipped.
            if (!appUserData.isLogin) { //未登录
                tvUsable?.setOnClickListener {
                    toLogin()
                }
            } else {
                if (model.perStatus == 1) { //每日有效期
                    lin_daojishi?.visibility = View.VISIBLE
                    rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg6)
                    // The button is disabled if any of three conditions holds: the per-user limit
                    // flag, stock at zero or below, or the per-day limit flag. Its text changes
                    // and its listener is cleared.
                    if (model.perLimitStatus === 1 || model.count <= 0 || model.perDayLimitStatus === 1) { //已抢完
                        tvUsable?.text = "可用商品"
                        tvUsable?.setOnClickListener(null)
                    } else { //立即抢
                        tvUsable?.text = "立即领取"
                        tvUsable?.setOnClickListener {
                            if (null != onCouponListener) {
                                onCouponListener!!.onItemSubmitClickListener(position,model.id)
                            }
                        }
                    }
                    // Span between the coupon end time and the current time. The unit argument is
                    // 3600 * 1000 here, against 1000 for the second call below, so the two results
                    // measure the same span at different scales.
                    val sk = TimeUtil.getTimeSpan1(
                        TimeUtil.millis2String(model.endTime), TimeUtil.getNowTimeZone8String(),
                        3600 * 1000
                    )
                    // A span of 5 falls inside 0..24 and starts the live countdown. A span of 30
                    // or -1 shows the static validity text in grey instead.
                    if (sk < 0 || sk > 24) {
                        tvCountdown?.setTextColor( ContextCompat.getColor(mContext,R.color.color_999999))
                        // termType 0 shows a fixed start-to-end range. Other values show the
                        // creation time followed by the termDay days and termHour hours the coupon
                        // lasts after claiming.
                        if (model.termType === 0) {
                            tvCountdown?.text = TimeUtil.millis2String(model.startTime) + " — " + TimeUtil.millis2String(
                                model.endTime
                            )
                        } else {
                            tvCountdown?.text = TimeUtil.millis2String(model.createTime) + "领取后" + model.termDay + "天" + model.termHour + "小时内"
                        }
                    } else {
                        tvCountdown?.text = "仅剩"
                        tvCountdown?.setTextColor(ContextCompat.getColor(mContext,R.color.cl_FA3232))
                        // The same span at the 1000 scale becomes the count time handed to the
                        // countdown view.
                        val end = TimeUtil.getTimeSpan1(
                            TimeUtil.millis2String(model.endTime), TimeUtil.getNowTimeZone8String(),
                            1000
                        )
                        countDownView?.visibility = View.VISIBLE
                        if (countDownView != null) {
                            startCountDownView(countDownView,end)
                        }
                    }
                } else if (model.perStatus === 2) { //全场限领一张
                    lin_daojishi?.visibility = View.GONE
                    if (model.count <= 0 || model.perLimitStatus === 1 || model.perDayLimitStatus === 1) { //该优惠券被领完
                        tvUsable?.text ="您已领完"
                        tvUsable?.setOnClickListener(null)
                        tvUsable?.setBackgroundResource(R.drawable.shape_aoupon_btn2)
                        tvUsable?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    } else {
                        tvUsable?.text ="立即领取"
                        rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg7)
                        tvUsable?.setOnClickListener {
                            if (null != onCouponListener) {
                                onCouponListener!!.onItemSubmitClickListener(position,model.id)
                            }
                        }
                    }
                } else {
                    lin_daojishi?.visibility = View.GONE
                    // For every other perStatus, only stock matters: at zero or below the button
                    // shows the sold-out state, otherwise it offers the claim.
                    if (model.count <= 0) { //已抢完
                        tvUsable?.setText("已抢完")
                        tvUsable?.setOnClickListener(null)
                        tvUsable?.setBackgroundResource(R.drawable.shape_aoupon_btn2)
                        tvUsable?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    } else { //立即抢
                        tvUsable?.text ="立即领取"
                        rela_Time_status?.setBackgroundResource(R.drawable.my_coupon_bg7)
                        tvUsable?.setOnClickListener {
                            if (null != onCouponListener) {
                                onCouponListener!!.onItemSubmitClickListener(position,model.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty, so tapping a row does nothing; only the claim button reacts.
     */
    override fun onItemClickListener(
        itemView: View?,
        pos: Int,
        model: CouponItemBean?
    ) {
    }


    /**
     * Opens the login screen through LoginActivity.startResultAct with the adapter's context.
     */
    private fun toLogin() {
        LoginActivity.startResultAct(
            mContext,
        )
    }
    /**
     * Styles the hour, minute and second fields and both colons of the countdown view, then starts
     * it from the given count time. The end listener is empty, so the row does not change when the
     * count reaches zero.
     */
    private fun startCountDownView(countDownView: CountDownView,time: Long) {
        countDownView.setCountTime(time)
                //-----------------------------------------------------------------------------------------------
                //设置时间显示的TextView的背景
                .setTimeTvBackgroundColorHex("#00000000") //设置小时TextView文字的颜色
                .setHourTvTextColorHex("#FA3232")
                //-----------------------------------------------------------------------------------------------
                //设置小时TextView的对齐方式
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER) //设置小时TextView文字的大小
                .setHourTvTextSize(10f)
                //-----------------------------------------------------------------------------------------------
                //设置小时冒号的背景
                .setHourColonTvBackgroundColorHex("#00000000")
                //设置小时冒号的大小
                .setHourColonTvSize(15, 0)
                //设置小时冒号文字的颜色
                .setHourColonTvTextColorHex("#FA3232")
                //设置小时冒号文字的位置
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                //设置小时冒号文字的字体大小
                .setHourColonTvTextSize(10f)
                //-----------------------------------------------------------------------------------------------
                //设置分钟冒号的背景
                .setMinuteColonTvBackgroundColorHex("#00000000")
                //设置分钟冒号的大小
                .setMinuteColonTvSize(15, 0)
                //设置分钟冒号文字的颜色
                .setMinuteColonTvTextColorHex("#FA3232")
                //设置分钟冒号文字的位置
                .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                //设置分钟冒号文字的字体大小
                .setMinuteColonTvTextSize(10f)
                //-----------------------------------------------------------------------------------------------
                //设置分钟TextView文字的颜色
                .setMinuteTvTextColorHex("#FA3232")
                //设置分钟TextView文字的大小
                .setMinuteTvTextSize(10f)
                //-----------------------------------------------------------------------------------------------
                //设置小秒TextView文字的颜色
                .setSecondTvTextColorHex("#FA3232")
                //设置小秒TextView文字的大小
                .setSecondTvTextSize(10f)
                //-----------------------------------------------------------------------------------------------
                //开始倒计时
                .startCountDown()
                //倒计时结束回调
                .setCountDownEndListener {
                }
    }

}
