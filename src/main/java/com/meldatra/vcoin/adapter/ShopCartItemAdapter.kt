/*
 * Renders a shopping cart as a multi-type list. Each ShoppItemBean's item type picks a top row, a
 * product row or a bottom coupon row. Product rows show the name, spec, icon, quantity, selection
 * state, price and an optional VIP price. Their background and top margin follow type_bg. The
 * checkbox, quantity controls and coupon button are only registered as child clicks, so the
 * caller's child-click listener changes the data and refreshes; this adapter only renders.
 */
package com.meldatra.vcoin.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.ShoppItemBean
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.utils.Utils

class ShopCartItemAdapter : BaseMultiItemQuickAdapter<ShoppItemBean, BaseViewHolder> {
    /**
     * true shows the rmb unit on every product row and false shows hht. It applies to the whole
     * list, not to single items.
     */
    var rmbOrhht=true

    constructor(data: List<ShoppItemBean>?) : super(data) {
        // These keys must match the item type each ShoppItemBean reports, and they are the same
        // values convert branches on.
        addItemType(0, R.layout.item_shopp_top);
        addItemType(1, R.layout.item_shop_item);
        addItemType(2, R.layout.item_shopp_bottom);
    }

    override fun convert(helper: BaseViewHolder, item: ShoppItemBean?) {
        lateinit var iv_banner: ImageView
        lateinit var lin_item: LinearLayout
        var layoutParams:RecyclerView.LayoutParams? = null

        when (helper?.itemViewType) {
            0 -> {
                lin_item = helper?.getView(R.id.lin_item) as LinearLayout
                layoutParams  = lin_item.layoutParams as RecyclerView.LayoutParams
                // Top rows always get a top margin of 10dp.
                layoutParams?.setMargins(0,Utils.dip2px(mContext,10f),0,0)
                lin_item.layoutParams = layoutParams
            }
            1 -> {
                item?.let {
                    helper.setText(R.id.tv_label, it.productName)

                    helper.setText(R.id.tv_title, mContext.getString(R.string.txt_guige)+ it.attr)

                    var urlLeft = it.icon
                    iv_banner = helper?.getView(R.id.image) as ImageView
                    GlideManager.loadUrl(urlLeft, iv_banner, R.drawable.image_default2, R.drawable.image_default2)

                    helper.setText(R.id.et_sku_quantity_input, it.quantity.toString())

                    // isSelection 1 is checked, and any other value renders unchecked. Both
                    // setChecked and the cb_sele or cb_default image are updated.
                    var cb=it.isSelection==1
                    helper.setChecked(R.id.cb_select,cb)
                    if (it.isSelection==1){
                        helper?.setImageResource(R.id.cb_select,R.drawable.cb_sele)
                    }else{
                        helper?.setImageResource(R.id.cb_select,R.drawable.cb_default)
                    }

                    //单位
                    var unit = if (rmbOrhht) {
                        mContext.getString(R.string.rmb)
                    } else {
                        mContext.getString(R.string.hht)
                    }
                    helper.setText(R.id.tv_unit, unit)

                    var priceStr: CharSequence = (it.price.toDouble()).toString()
                    helper.setText(R.id.tv_price, priceStr)

                    helper?.addOnClickListener(R.id.cb_select)
                    helper?.addOnClickListener(R.id.btn_sku_quantity_minus)
                    helper?.addOnClickListener(R.id.et_sku_quantity_input)
                    helper?.addOnClickListener(R.id.btn_sku_quantity_plus)

                    //会员商品
                    if (it.vipproduct){
                        // In this helper, true means visible, so the VIP price block shows only
                        // for VIP products.
                        helper.setGone(R.id.lin_price_vip,true)
                        helper.setText(R.id.tv_unit_vip, unit)

                        helper.setText(R.id.tv_price_vip, it.vipPrice)
                    } else {
                        helper.setGone(R.id.lin_price_vip,false)
                    }

                    lin_item = helper?.getView(R.id.lin_item) as LinearLayout
                    layoutParams  = lin_item.layoutParams as RecyclerView.LayoutParams
                    // type_bg 0 gives white with no margin, and 1 gives shape_bg_7_white with a
                    // 10dp top gap. 2 gives shape_bg_top_ff_7 with a 10dp gap, and 3 gives
                    // shape_bg_bottom_ff_7 with no gap.
                    when(it.type_bg){
                        0->{
                            helper.setBackgroundColor(R.id.lin_item,ContextCompat.getColor(mContext, R.color.white))
                            layoutParams?.setMargins(0,0,0,0)
                            lin_item.layoutParams = layoutParams
                        }
                        1->{
                            helper.setBackgroundRes(R.id.lin_item,R.drawable.shape_bg_7_white)
                            layoutParams?.setMargins(0,Utils.dip2px(mContext,10f),0,0)
                            lin_item.layoutParams = layoutParams
                        }
                        2->{
                            helper.setBackgroundRes(R.id.lin_item,R.drawable.shape_bg_top_ff_7)
                            layoutParams?.setMargins(0,Utils.dip2px(mContext,10f),0,0)
                            lin_item.layoutParams = layoutParams
                        }
                        3->{
                            helper.setBackgroundRes(R.id.lin_item,R.drawable.shape_bg_bottom_ff_7)
                            layoutParams?.setMargins(0,0,0,0)
                            lin_item.layoutParams = layoutParams
                        }
                        else ->{
                            // Other values set white but leave the margin from the holder's
                            // previous bind.
                            helper.setBackgroundColor(R.id.lin_item,ContextCompat.getColor(mContext, R.color.white))
                        }
                    }

                }
            }
            // On the bottom row, couponType "1" to "3" choose the message. "0" and any other value
            // leave tv_coupon with the text it last had.
            2 -> {
                helper?.addOnClickListener(R.id.tv_getcoupon)
                when (item?.couponType) {
                    "0" -> {
                    }
                    "1" -> {
                        helper.setText(R.id.tv_coupon, "用优惠券可享满" + item?.couponDto?.minPoint + "减" + item?.couponDto?.amount)
                    }
                    "2" -> {
                        if (item?.couponDto?.minPoint!!.toDouble() > 0) {
                            helper.setText(R.id.tv_coupon, "下单领券，可享满" + item?.couponDto?.minPoint + "减" + item?.couponDto?.amount)
                        } else {
                            helper.setText(R.id.tv_coupon, "下单领券，可享无门槛减" + item?.couponDto?.amount + "元")
                        }
                    }
                    "3" -> {
                        helper.setText(R.id.tv_coupon, "共优惠" + item?.couponDto?.amount + "元")
                    }
                }
            }
        }
    }

}
