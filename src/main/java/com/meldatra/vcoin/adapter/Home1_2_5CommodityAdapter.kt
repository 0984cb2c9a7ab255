/*
 * Binds each Home125Bean into a two-product home card, with a layout chosen by styleType: 1 shows
 * an outlined link label, 2 splits the card into two separately tappable halves, and 3 shows
 * flash-sale prices with a countdown. The left and right halves always take their image from the
 * first and second entries of pmsProductList. Taps go to AdMoveUtils.setMove1_2_5 with either the
 * model's type/target/parameter or, for the right half in style 2, the
 * typetwo/targettwo/parametertwo set. Style 3 derives the countdown from the right product's
 * sessionTime and hands it to startCountDownView.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.baseutillib.tool.TimeUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.Home125Bean
import com.meldatra.vcoin.bean.Product125Bean
import com.meldatra.vcoin.utils.AdMoveUtils
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.view.CountDownView
import android.view.Gravity
import android.view.View

class Home1_2_5CommodityAdapter constructor(context: Context) : BaseAdapter<Home125Bean>(context) {

    /**
     * Every view lookup is null-safe on holder, so a null holder leaves all locals null and the
     * later safe calls do nothing.
     */
    override fun bindData(holder: BaseViewHolder?, position: Int, model: Home125Bean?) {
        val linItem = holder?.getView<LinearLayout>(R.id.lin_item)
        val linLeft = holder?.getView<LinearLayout>(R.id.lin_left)
        val linRight = holder?.getView<LinearLayout>(R.id.lin_right)
        val tvTitleLeft = holder?.getView<TextView>(R.id.tv_title_left)
        val countDownView = holder?.getView<CountDownView>(R.id.countDownView)
        val tvLabel1 = holder?.getView<TextView>(R.id.tv_label_1)
        val tvLabel2 = holder?.getView<TextView>(R.id.tv_label_2)
        val imageCom1 = holder?.getView<ImageView>(R.id.image_com1)
        val tvPriceLeft = holder?.getView<TextView>(R.id.tv_priceleft)
        val tvPriceLeftOr = holder?.getView<TextView>(R.id.tv_priceleft_or)
        val tvPriceRight = holder?.getView<TextView>(R.id.tv_priceright)
        val tvPriceRightOr = holder?.getView<TextView>(R.id.tv_priceright_or)
        val tvLabel3 = holder?.getView<TextView>(R.id.tv_label_3)
        val imageCom2 = holder?.getView<ImageView>(R.id.image_com2)
        // A non-null list is read at indexes 0 and 1 with get, so it must hold at least two
        // products; a null model or list yields null for both.
        val leftPms: Product125Bean? = model?.pmsProductList?.get(0)
        val rightPms: Product125Bean? = model?.pmsProductList?.get(1)
        // Styles other than 3, including a null model, get a 20-pixel top margin on both product
        // images; style 3 leaves the margins from the layout untouched.
        if (model?.styleType != 3) {
            val params = imageCom1?.layoutParams as LinearLayout.LayoutParams
            val params1 = imageCom2?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 20, 0, 0)
            imageCom1.layoutParams = params
            params1.setMargins(0, 20, 0, 0)
            imageCom2.layoutParams = params1
        }
        when (model?.styleType) {
            1 -> {
                tvPriceLeft?.visibility = View.GONE
                tvPriceLeftOr?.visibility = View.GONE
                tvPriceRight?.visibility = View.GONE
                tvPriceRightOr?.visibility = View.GONE
                countDownView?.visibility = View.GONE
                tvLabel1?.visibility = View.VISIBLE
                tvLabel2?.visibility = View.VISIBLE
                tvLabel3?.visibility = View.GONE
                // The first label shows viceTitle2 with " >" appended, and the second label shows
                // viceTitle tinted with colorHex.
                tvLabel1?.text = model!!.viceTitle2 + " >"
                tvLabel2?.text = model!!.viceTitle
                tvLabel2?.setTextColor(Color.parseColor(model!!.colorHex))
                // The shape background is reapplied before being cast to GradientDrawable, so the
                // stroke below colours the drawable set here rather than one left by an earlier
                // binding.
                tvLabel1?.setBackgroundResource(R.drawable.shape_frame_ff_50)
                val myGrad = tvLabel1?.background as GradientDrawable
                // Adds a 2-pixel border in colorHex; Color.parseColor throws
                // IllegalArgumentException if colorHex is not a parsable colour string.
                myGrad.setStroke(2, Color.parseColor(model!!.colorHex))
                tvLabel1.setTextColor(Color.parseColor(model.colorHex))
                tvLabel1.gravity = Gravity.CENTER
                // In style 1 the whole card is one tap target using the primary
                // type/target/parameter.
                linItem?.setOnClickListener {
                    AdMoveUtils.getInstance().setMove1_2_5(mContext, model!!.type, model.target, model.parameter)
                }
            }
            2 -> {
                tvPriceLeft?.visibility = View.GONE
                tvPriceLeftOr?.visibility = View.GONE
                tvPriceRight?.visibility = View.GONE
                tvPriceRightOr?.visibility = View.GONE
                countDownView?.visibility = View.GONE
                tvLabel1?.visibility = View.VISIBLE
                tvLabel2?.visibility = View.VISIBLE
                tvLabel3?.visibility = View.VISIBLE
                tvLabel2?.text = model!!.viceTitle
                // The first label becomes a bold 15sp heading in text_color_333, while the third
                // label shows viceTitletwo in its own colour, colorHextwo.
                tvLabel1?.text = model!!.titletwo
                tvLabel1?.textSize = 15f
                tvLabel1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvLabel1?.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333))
                tvLabel3?.text = model!!.viceTitletwo
                tvLabel2?.setTextColor(Color.parseColor(model!!.colorHex))
                tvLabel3?.setTextColor(Color.parseColor(model!!.colorHextwo))
                // The title and the left half open the primary destination.
                tvTitleLeft?.setOnClickListener {
                    AdMoveUtils.getInstance().setMove1_2_5(
                        mContext,
                        model!!.type,
                        model!!.target,
                        model!!.parameter
                    )
                }
                linLeft?.setOnClickListener {
                    AdMoveUtils.getInstance().setMove1_2_5(
                        mContext,
                        model!!.type,
                        model!!.target,
                        model!!.parameter
                    )
                }
                // The countdown view and the right half open the second destination, built from
                // the fields ending in "two".
                countDownView?.setOnClickListener {
                    AdMoveUtils.getInstance().setMove1_2_5(
                        mContext,
                        model!!.typetwo,
                        model!!.targettwo,
                        model!!.parametertwo
                    )
                }
                linRight?.setOnClickListener {
                    AdMoveUtils.getInstance().setMove1_2_5(
                        mContext,
                        model!!.typetwo,
                        model!!.targettwo,
                        model!!.parametertwo
                    )
                }
            }
            3 -> {
                tvLabel2?.visibility = View.GONE
                tvLabel3?.visibility = View.GONE
                countDownView?.visibility = View.VISIBLE
                tvLabel1?.visibility = View.GONE
                tvPriceLeft?.visibility = View.VISIBLE
                tvPriceRight?.visibility = View.VISIBLE
                // Style 3 hides the labels and shows the countdown and both promotion prices; the
                // countdown is then driven by the right product's session only.
                val nowTimeZone8String = TimeUtil.getNowTimeZone8String()
                // sessionTime is split on commas and trailing empty pieces are dropped; for
                // example "10:00,12:00," becomes ["10:00", "12:00"], and the second piece is used
                // below.
                val arr = rightPms?.flashPromotion?.sessionTime?.split(Regex(","))
                    ?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                if (arr!=null){
                    // Only a two-part session starts the countdown: today's date plus " " plus the
                    // second piece, e.g. "…-.. 12:00", is compared with the current time, and the
                    // span divided by 1000 becomes the count time. Any other size leaves the
                    // countdown visible but not restarted here.
                    if (arr.size == 2) {
                        val timeSpan =
                            TimeUtil.getTimeSpan(nowTimeZone8String, TimeUtil.getNowTimeString("yyyy-MM-dd") + " " + arr[1], 1)
                        countDownView?.let { startCountDownView(it, timeSpan / 1000) }
                    }
                }else{
                    countDownView?.visibility = View.GONE
                    tvLabel1?.visibility = View.VISIBLE
                    tvLabel1?.text = ""
                }
                // The price prefix is the hht string only when payType is 1; any other value, or a
                // missing product, gives the rmb string.
                val leftprix =
                    if (leftPms?.payType == 1) mContext.getString(R.string.hht) else mContext.getString(R.string.rmb)
                // Prices render as "prefix price"; a null promotion price is interpolated by
                // Kotlin as the text "null".
                tvPriceLeft?.text = "$leftprix ${leftPms?.flashPromotion?.flashPromotionPrice}"
                val rightprix =
                    if (rightPms?.payType == 1) mContext.getString(R.string.hht) else mContext.getString(R.string.rmb)
                tvPriceRight?.text = "$rightprix ${rightPms?.flashPromotion?.flashPromotionPrice}"
                // An openAnchor of "1" shows the original price struck through; assigning the
                // flags replaces any other paint flags with strike-through plus anti-aliasing.
                if (leftPms?.openAnchor == "1") {
                    tvPriceLeftOr?.visibility = View.VISIBLE
                    tvPriceLeftOr?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    tvPriceLeftOr?.text = "$leftprix ${leftPms?.originalPrice}"
                } else {
                    tvPriceLeftOr?.visibility = View.GONE
                }
                if (rightPms?.openAnchor == "1") {
                    tvPriceRightOr?.visibility = View.VISIBLE
                    tvPriceRightOr?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    tvPriceRightOr?.text = "$rightprix ${rightPms?.originalPrice}"
                } else {
                    tvPriceRightOr?.visibility = View.GONE
                }
                // As in style 1, the whole card uses the primary destination.
                linItem?.setOnClickListener {
                    AdMoveUtils.getInstance().setMove1_2_5(
                        mContext,
                        model!!.type,
                        model!!.target,
                        model!!.parameter
                    )
                }
            }
        }
        // The title and both images are set for every style, including an unrecognised styleType
        // that matched no branch above.
        tvTitleLeft?.text = model?.title
        // image_default2 is passed for both drawable arguments, so a missing pic (null product)
        // falls back to that image.
        GlideManager.loadUrl(leftPms?.pic, imageCom1, R.drawable.image_default2, R.drawable.image_default2)
        GlideManager.loadUrl(rightPms?.pic, imageCom2, R.drawable.image_default2, R.drawable.image_default2)
    }

    /**
     * Styles the hour, minute and second boxes with an ff6633 background and white 11sp text, and
     * both colons with white backgrounds and ff6633 text, then starts counting from time.
     */
    private fun startCountDownView(it: CountDownView, time: Long) {
        it.setCountTime(time).setHourTvBackgroundRes(R.drawable.shape_bg_2_ff6633)
            .setHourTvTextColorHex("#ffffff").setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
            .setHourTvTextSize(11f).setHourTvPadding(6, 2, 6, 2).setHourColonTvBackgroundColorHex("#FFFFFF")
            .setHourColonTvSize(15, 0).setHourColonTvTextColorHex("#ff6633")
            .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
            .setHourColonTvTextSize(11f).setHourColonTvPadding(6 ,2, 6, 2)
            .setMinuteColonTvBackgroundColorHex("#FFFFFF").setMinuteColonTvSize(15, 0)
            .setMinuteColonTvTextColorHex("#ff6633")
            .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
            .setMinuteColonTvTextSize(11f).setMinuteColonTvPadding(6 ,2, 6, 2)
            .setMinuteTvBackgroundRes(R.drawable.shape_bg_2_ff6633).setMinuteTvTextColorHex("#ffffff")
            .setMinuteTvTextSize(11f).setMinuteTvPadding(6, 2, 6, 2)
            .setSecondTvBackgroundRes(R.drawable.shape_bg_2_ff6633).setSecondTvTextColorHex("#ffffff")
            .setSecondTvTextSize(11f).setSecondTvPadding(6, 2, 6, 2).startCountDown()
            .setCountDownEndListener(object : CountDownView.CountDownEndListener {
                // The end listener is registered after startCountDown and has an empty body, so
                // reaching zero triggers no action from this adapter.
                override fun onCountDownEnd() {}
            })
    }

    /**
     * Every row inflates item_home_commodity whatever the viewType.
     */
    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.item_home_commodity
    }

    /**
     * Left empty because bindData attaches its own click listeners to the card and its halves.
     */
    override fun onItemClickListener(itemView: View?, pos: Int, model: Home125Bean?) {

    }
}
