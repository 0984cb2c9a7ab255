/*
 * Binds HotProductListBean entries into one of two item layouts and opens the product details
 * screen when an item is tapped. The single type value drives the layout chosen in
 * inflaterItemLayout, because getItemViewType returns it for every position, and also the image
 * corner style used while binding. bindData fills the title, sales, reward text, currency and
 * price. It then shows or hides the member price, the struck-through original price with an
 * optional discount label, and the coupon label, according to the item's flags. The discount
 * switch is read once from SharedPreferences when the adapter is built.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.baseutillib.tool.SharedPreferencesUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.HotProductListBean
import com.meldatra.vcoin.utils.BigDecimalUtil
import com.meldatra.vcoin.utils.GlideManager

class TypeProducts3Adapter(context: Context) : BaseAdapter<HotProductListBean>(context) {
    /**
     * View type used for every row: 1 picks the grid layout and top-rounded images with radius 10,
     * and any other value picks the list layout and left-rounded images with radius 6.
     */
    var type = 1
    /**
     * Value 1 enables the discount label next to the original price; it is loaded in init.
     */
    var discount = 0
    override fun bindData(holder: BaseViewHolder?, position: Int, model: HotProductListBean?) {
        val image = holder?.getView<ImageView>(R.id.image)
        val tv_title = holder?.getView<TextView>(com.base.baseutillib.R.id.tv_title)
        val tv_unit = holder?.getView<TextView>(R.id.tv_unit)
        val tv_price = holder?.getView<TextView>(R.id.tv_price)
        val tv_price_x = holder?.getView<TextView>(R.id.tv_price_x)
        val tv_sale = holder?.getView<TextView>(R.id.tv_sale)
        val tv_OfferV = holder?.getView<TextView>(R.id.tv_OfferV)
        val tv_coupon = holder?.getView<TextView>(R.id.tv_coupon)
        val lin_vip = holder?.getView<LinearLayout>(R.id.lin_vip)
        val tv_unit2 = holder?.getView<TextView>(R.id.tv_unit2)
        val tv_vip_price = holder?.getView<TextView>(R.id.tv_vip_price)
        val tv_power = holder?.getView<TextView>(R.id.tv_power)

        if (model != null) {
            // The last loaded URL is kept as a tag on the ImageView, so a rebound view with the
            // same picture skips reloading. With no tag set, toString gives the text null, so the
            // first bind loads.
            val im = image?.getTag(R.id.imageloader_url).toString()
            if (model.pic != im) {
                image?.setTag(R.id.imageloader_url, model.pic)
                if (type != 1) {
                    GlideManager.loadUrlLeft(
                        model.pic,
                        image,
                        R.drawable.image_default_6dp,
                        R.drawable.image_default_6dp,
                        6
                    )
                } else {
                    GlideManager.loadUrlTop(
                        model.pic,
                        image,
                        R.drawable.image_default_10dp,
                        R.drawable.image_default_10dp,
                        10
                    )
                }
            }
            tv_title?.text = model.name
            tv_sale?.text = mContext.getString(R.string.txt_sale_num) + model.sale

            // In the format string, X is replaced by giftPoint, or removed when giftPoint is null,
            // and every $ is replaced by the hht string.
            val power = mContext.resources.getString(R.string.product_fanli_fomat2)
                .replace("X", model.giftPoint ?: "")
                .replace("\$", mContext.resources.getString(R.string.hht))
            tv_power?.text = power

            //    动态获取货币信息
            var hb = ""
            // payType "1" selects the hht currency label, and any other value falls back to rmb.
            // The same label also prefixes the member price and the original price.
            when (model.payType) {
                "1" -> {
                    hb = mContext.getString(R.string.hht)
                }
                else -> {
                    hb = mContext.getString(R.string.rmb)
                }
            }
            tv_unit?.text = hb
            tv_price?.text = model.price

            //    处理会员价格
            if (model.vipproduct) {
                lin_vip?.visibility = View.VISIBLE
                tv_vip_price?.text = model.vipPrice
                tv_unit2?.text = hb
            } else {
                lin_vip?.visibility = View.GONE
            }

            //    处理原价
            var isShowYuanJia = false
            // The original price is shown only when openAnchor is exactly "1".
            if (!TextUtils.isEmpty(model.openAnchor) && model.openAnchor == "1")
                isShowYuanJia = true
            if (isShowYuanJia) {
                // Assigns the flags outright, replacing any other paint flags with strike-through
                // plus anti-aliasing.
                tv_price_x?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tv_price_x?.text = hb + model.originalPrice
                tv_price_x?.visibility = View.VISIBLE


                //    处理折扣
                if (discount == 1) {
                    var discount = BigDecimalUtil.div(model.price.toDouble(), model.originalPrice.toDouble(), 2)
                    discount = discount.times(10)
                    tv_OfferV?.text = BigDecimalUtil.round(discount.toString(), 1) + mContext.getString(R.string.Discount_x)
                    tv_OfferV?.visibility = View.VISIBLE
                } else {
                    tv_OfferV?.visibility = View.GONE
                }
            } else {
                tv_price_x?.visibility = View.GONE
                tv_OfferV?.visibility = View.GONE
            }
            //    处理优惠券
            if (model.displayCoupon && model.couponLabelDto != null) {
                tv_coupon?.visibility = View.VISIBLE

                var txt_discount_quan = ""
                // A positive minPoint gives a spend-threshold label; zero or less gives a
                // no-threshold label.
                if (model.couponLabelDto!!.minPoint.toDouble() > 0) {
                    txt_discount_quan =
                        " " + "满" + model.couponLabelDto!!.minPoint + "减" + model.couponLabelDto!!.amount + "券" + " "
                } else {
                    txt_discount_quan =
                        " " + "减" + model.couponLabelDto!!.amount + "无门槛" + " "
                }

                // Labels longer than 7 characters get a different background. For example,
                // minPoint 100 and amount 10 give " 满100减10券 ", which is 11 characters and gets
                // discount_fram3. A no-threshold amount of 5 gives " 减5无门槛 ", which is 7
                // characters and gets discount_fram2.
                if (txt_discount_quan.length > 7) {
                    tv_coupon?.setBackgroundResource(R.drawable.discount_fram3)
                } else {
                    tv_coupon?.setBackgroundResource(R.drawable.discount_fram2)
                }
                tv_coupon?.text = txt_discount_quan
            } else {
                tv_coupon?.visibility = View.GONE
            }
        }
    }

    override fun onItemClickListener(itemView: View?, pos: Int, item: HotProductListBean?) {
        // The tapped item and its id must be non-null; otherwise the !! throws before the details
        // screen starts.
        ProductDetailsAct.startAct(mContext, item?.id!!)
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    fun setMyType(viewType: Int) {
        type = viewType
    }

    override fun inflaterItemLayout(viewType: Int): Int {
        return if (viewType == 1) {
            R.layout.item_products_grid
        } else {
            R.layout.item_types_product
        }
    }

    init {
        // Read once per adapter, so a later change to the stored switch only affects adapters
        // created afterwards.
        discount = SharedPreferencesUtil.readInt(SharedPreferencesUtil.DiscountSwitch)
    }
}
