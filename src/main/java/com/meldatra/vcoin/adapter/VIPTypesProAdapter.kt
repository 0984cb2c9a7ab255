/*
 * Binds each VIPHomeItemBean to a product card: image, title, currency labels, two prices and an
 * optional coupon badge. Tapping a card opens ProductDetailsAct with that item's id. The adapter's
 * mContext supplies the strings and colours.
 */
package com.meldatra.vcoin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.bean.VIPHomeItemBean
import com.meldatra.vcoin.utils.GlideManager

class VIPTypesProAdapter(layoutId: Int, listData: ArrayList<VIPHomeItemBean>) :
    BaseQuickAdapter<VIPHomeItemBean, BaseViewHolder>(layoutId, listData) {

    override fun convert(helper: BaseViewHolder, item: VIPHomeItemBean?) {
        if (item != null) {
            GlideManager.loadUrl(item.pic, helper.getView<ImageView>(R.id.image), R.drawable.image_default2, R.drawable.image_default2)
            helper.setText(R.id.tv_title, item.name)
            // A payType of exactly "1" shows the hht string. Any other value, null included, shows
            // rmb. Both unit labels get the same text.
            val currencyStr = if (item.payType == "1")
                    mContext.getString(R.string.hht)
                else
                    mContext.getString(R.string.rmb)
            helper.setText(R.id.tv_unit, currencyStr)
            helper.setText(R.id.tv_unit2, currencyStr)
            helper.setText(R.id.tv_cprice, item.vipPrice)
            helper.setText(R.id.tv_sale, item.price)
            // The colour is set again on every bind, so recycled views always show it.
            helper.setTextColor(R.id.tv_price_x,ContextCompat.getColor(mContext,R.color.color_FA5032))


            val couponLabel: TextView? = helper.getView(R.id.tv_coupon)
            val displayCoupon: Boolean = item.displayCoupon
            // The badge appears only when displayCoupon is true and couponLabelDto exists.
            // Otherwise the else branch hides it.
            if (displayCoupon && item.couponLabelDto != null) {

                couponLabel?.visibility = View.VISIBLE
                // A minPoint above zero gives the threshold form "spend X, get Y off"; otherwise
                // the text is the no-minimum form.
                val couponStr: String = if (item.couponLabelDto!!.minPoint.toDouble() > 0) {
                    " 满${item.couponLabelDto!!.minPoint}减${item.couponLabelDto!!.amount}券 "
                } else {
                    " 减${item.couponLabelDto!!.amount}无门槛 "
                }
                // Longer text gets the wider frame. minPoint 100 and amount 10 give 10 characters,
                // so fram3. Amount 5 with no minimum gives 7 characters, so fram2.
                if (couponStr.length > 7) {

                    couponLabel?.setBackgroundResource(R.drawable.discount_fram3)
                } else {

                    couponLabel?.setBackgroundResource(R.drawable.discount_fram2)
                }

                couponLabel?.text = couponStr

            } else {
                // INVISIBLE keeps the badge's space, so card layouts stay aligned.
                couponLabel?.visibility = View.INVISIBLE
            }



            // Each bind sets a new listener holding the current item's id, so a recycled card
            // opens the right product.
            helper.itemView.setOnClickListener {
                ProductDetailsAct.startAct(mContext, item.id)
            }
        }
    }
}
