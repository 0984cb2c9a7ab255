/*
 * Binds each coupon row of a list whose base adapter supplies mContext, the item layout from
 * inflaterItemLayout and a bindData call per row. bindData fills the product image or a
 * whole-category label, the coupon amount and its threshold, then styles the claim button from the
 * login state, perStatus, the limit flags and the remaining count. It also shows either the days
 * left or a live countdown from endTime. Clicks go out through onCouponListener, and logged-out
 * claim taps open the login screen. Before possibly restarting it, the countdown view is hidden
 * and stopped on every bind, so a recycled row never keeps an earlier item's timer running.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.base.baseutillib.tool.TimeUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.listener.OnCouponAdapterListener
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.view.CountDownView

class GetCouponAdapter(context: Context) : BaseAdapter<CouponItemBean>(context) {

    /**
     * Every call through it uses a safe call, so while it is null all row, image and claim taps do
     * nothing.
     */
    var onCouponListener: OnCouponAdapterListener? = null

    /**
     * When model is null nothing is changed, so a recycled row keeps the previous item's content.
     */
    override fun bindData(holder: BaseViewHolder?, position: Int, model: CouponItemBean?) {
        val linItem: LinearLayout? = holder?.getView<LinearLayout>(R.id.lin_item)
        val image: ImageView? = holder?.getView<ImageView>(R.id.image)
        val tvPrice: TextView? = holder?.getView<TextView>(R.id.tv_price)
        val tvTitle: TextView? = holder?.getView<TextView>(R.id.tv_title)
        val tvDesc: TextView? = holder?.getView<TextView>(R.id.tv_desc)
        val tvAouponPrice: TextView? = holder?.getView<TextView>(R.id.tv_aoupon_price)
        val tvCondition: TextView? = holder?.getView<TextView>(R.id.tv_condition)
        val relaStatus: RelativeLayout? = holder?.getView<RelativeLayout>(R.id.rela_status)
        val tvSubmit: TextView? = holder?.getView<TextView>(R.id.tv_submit)
        val tvCountdown: TextView? = holder?.getView<TextView>(R.id.tv_Countdown)
        val linDaojishi: LinearLayout? = holder?.getView<LinearLayout>(R.id.lin_daojishi)
        val countDownView: CountDownView? = holder?.getView<CountDownView>(R.id.countDownView)
        val relaPro: RelativeLayout? = holder?.getView<RelativeLayout>(R.id.rela_pro)
        if (model != null) {
            // useType 0 is shown as a whole-category coupon. Its image tap reports the same item
            // click as the row. For any other useType, the image opens product details only when
            // pmsProduct is present.
            if (model.useType == 0) {
                image?.setImageResource(R.drawable.wholecategory)
                tvPrice?.text = "全品优惠"
                image?.setOnClickListener {
                    onCouponListener?.onItemClickLitener(
                        position,
                        model.useType,
                        model.id,
                        model.name
                    )
                }
            } else {
                image?.setOnClickListener {
                    model.pmsProduct?.let { ProductDetailsAct.startAct(mContext, it.id) }
                }
                // Without a product the default image is shown and the price is just the currency
                // symbol.
                if (model.pmsProduct != null) {
                    GlideManager.loadUrl(
                        model.pmsProduct.pic, image,
                        R.drawable.image_default2, R.drawable.image_default2
                    )
                    tvPrice?.text = mContext.getString(R.string.rmb) + model.pmsProduct.price
                } else {
                    image?.setImageResource(R.drawable.image_default2)
                    tvPrice?.text = mContext.getString(R.string.rmb)
                }

            }
            tvTitle?.text = model.name
            tvDesc?.text = model.title
            // An amount longer than four characters, e.g. "12345", is autosized uniformly to fit.
            // Shorter ones, e.g. "50", get a fixed 26sp. The !! throws if this row's view lookup
            // returned null.
            if (model.amount.length > 4) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tvAouponPrice!!, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tvAouponPrice!!, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                tvAouponPrice.textSize = 26f
            }
            tvAouponPrice.text = model.amount

            // A threshold of 0 gives the no-threshold label. A threshold of 100 gives "满100可用".
            if (model.minPoint.toDouble() > 0) {
                tvCondition?.text = "满" + model.minPoint + "可用"
            } else {
                tvCondition?.text = "无门槛券"
            }
            // Reset here because the perStatus 1 branch below may restart it, and other rows must
            // not show a stale timer.
            countDownView?.visibility = View.GONE
            countDownView?.stopCountDown()
            linItem?.setOnClickListener {
                onCouponListener?.onItemClickLitener(
                    position,
                    model.useType,
                    model.id,
                    model.name
                )
            }


            val instance = AppUserData.getInstance()
            // Logged out, only the claim tap handler is replaced. Text and style are not set, so
            // they come from the layout or an earlier binding.
            if (!instance.isLogin) {
                tvSubmit?.setOnClickListener {
                    toLogin()
                }
            } else {
                // perStatus 1: if the per-user limit or daily limit flag is 1, or count is 0 or
                // less, the button reads "去使用" in red outline and has no tap handler. Otherwise it
                // is an active claim button.
                if (model.perStatus == 1) {
                    relaStatus?.setBackgroundResource(R.drawable.aoupon_right_bg2)

                    if (model.perLimitStatus == 1 || model.count <= 0 || model.perDayLimitStatus==1) {
                        tvSubmit?.text = "去使用"
                        tvSubmit?.setBackgroundResource(R.drawable.shape_frame_fa32_150)
                        tvSubmit?.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FA3232))
                        tvSubmit?.setOnClickListener(null)
                    } else {
                        tvSubmit?.text = "立即领取"
                        tvSubmit?.setBackgroundResource(R.drawable.shape_aoupon_btn1)
                        tvSubmit?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        tvSubmit?.setOnClickListener {
                            onCouponListener?.onItemSubmitClickListener(
                                position,
                                model.id
                            )
                        }
                    }

                } else if (model.perStatus == 2) {

                    // perStatus 2 uses the same three conditions, but an exhausted coupon reads
                    // "您已领完" with the btn2 style. Either way the status panel gets bg10.
                    if (model.perLimitStatus == 1 || model.count <= 0 || model.perDayLimitStatus==1) {
                        relaStatus?.setBackgroundResource(R.drawable.aoupon_right_bg10)
                        tvSubmit?.text = "您已领完"
                        tvSubmit?.setBackgroundResource(R.drawable.shape_aoupon_btn2)
                        tvSubmit?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        tvSubmit?.setOnClickListener(null)
                    } else {
                        relaStatus?.setBackgroundResource(R.drawable.aoupon_right_bg10)
                        tvSubmit?.text = "立即领取"
                        tvSubmit?.setBackgroundResource(R.drawable.shape_aoupon_btn1)
                        tvSubmit?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        tvSubmit?.setOnClickListener {
                            onCouponListener?.onItemSubmitClickListener(
                                position,
                                model.id
                            )
                        }
                    }
                } else {
                    // Any other perStatus first sets the active claim button. A count of 0 or less
                    // then overrides it with "已抢完" and removes the handler, so this order matters.
                    relaStatus?.setBackgroundResource(R.drawable.aoupon_right_bg10)
                    tvSubmit?.text = "立即领取"
                    tvSubmit?.setBackgroundResource(R.drawable.shape_aoupon_btn1)
                    tvSubmit?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvSubmit?.setOnClickListener {
                        onCouponListener?.onItemSubmitClickListener(
                            position,
                            model.id
                        )
                    }
                    if (model.count <= 0) {
                        tvSubmit?.text = "已抢完"
                        tvSubmit?.setBackgroundResource(R.drawable.shape_aoupon_btn2)
                        tvSubmit?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        tvSubmit?.setOnClickListener(null)
                    }
                }
            }


            // within 24 hours of the end time a live countdown is shown, otherwise the days left
            if (model.perStatus == 1) {
                linDaojishi?.visibility = View.VISIBLE
                tvCountdown?.visibility = View.VISIBLE

                // The unit of 3600000 ms is one hour, so diff1 is the span from now to endTime in
                // hours.
                val diff1 = TimeUtil.getTimeSpan1(
                    TimeUtil.millis2String(model.endTime),
                    TimeUtil.getNowTimeZone8String(),
                    3600000
                )

                // Debug trace of the current time, the end time and the hour span under the tag
                // "Ast".
                Log.d(
                    "Ast",
                    "当前：" + TimeUtil.getNowTimeZone8String() + " // endTime:" + TimeUtil.millis2String(
                        model.endTime
                    ) + " // diff:" + diff1
                )

                // A span outside 0..24 hours shows days instead of a timer. For example, 30 hours
                // goes here, while 10 hours goes to the countdown branch.
                if (0 > diff1 || 24 < diff1) {
                    countDownView?.visibility = View.GONE
                    val endTime = TimeUtil.millis2String(model.endTime)
                    val nowTime = TimeUtil.getNowTimeZone8String()
                    val diff3 = TimeUtil.getTimeSpan1(endTime, nowTime, 86400000)
                    // A day span of 0 or below hides the label, though its text is still set on
                    // the next line.
                    if (diff3 <= 0) {
                        tvCountdown?.visibility = View.GONE
                    }
                    tvCountdown?.text = "仅剩" + diff3 + "天"
                } else {
                    // The label keeps just the prefix, and the countdown view supplies the time
                    // that follows it.
                    tvCountdown?.text = "仅剩"

                    val endTime = TimeUtil.millis2String(model.endTime)
                    val nowTime = TimeUtil.getNowTimeZone8String()
                    // The unit of 1000 ms makes diff3 the remaining seconds, which is what the
                    // countdown is started with.
                    val diff3 = TimeUtil.getTimeSpan1(endTime, nowTime, 1000)
                    countDownView?.visibility = View.VISIBLE
                    countDownView?.apply {
                        startCountDownView(this, diff3)
                    }
                }
            } else {
                // Rows that are not perStatus 1 hide the whole expiry area.
                linDaojishi?.visibility = View.GONE
            }

        }

    }

    /**
     * Opens the login screen through startResultAct with the adapter's context.
     */
    private fun toLogin() {
        LoginActivity.startResultAct(mContext)
    }

    /**
     * Every view type uses this single row layout.
     */
    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.adapter_getaoupon
    }

    /**
     * Sets the countdown to s seconds with transparent backgrounds and red 10sp digits and colons,
     * then starts it. The end listener is attached after starting, and its body is empty, so
     * reaching zero triggers nothing here.
     */
    private fun startCountDownView(countdown: CountDownView, s: Long) {
        countdown.setCountTime(s)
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
            .startCountDown().setCountDownEndListener(object : CountDownView.CountDownEndListener {
                override fun onCountDownEnd() {}
            })
    }

    /**
     * Left empty. Row taps are handled by the lin_item listener set in bindData.
     */
    override fun onItemClickListener(v: View?, pos: Int, model: CouponItemBean?) {

    }
}
