/*
 * Binds a two-type VIP home list: type 0 rows (adapter_vip_home_top) show the member header with a
 * horizontal coupon strip, an expiry date and discount labels, and type 1 rows (item_vip_home_pro)
 * show one product card. The multi-item base adapter picks each layout from the bean's item type,
 * then calls convert, which branches on the holder's view type. Binding the header also writes the
 * ISVIP flag to shared preferences, so stored VIP state changes each time that row is bound.
 * Header taps on two child views go to the adapter's child-click listener, while product taps open
 * ProductDetailsAct directly.
 */
package com.meldatra.vcoin.adapter

import androidx.recyclerview.widget.RecyclerView
import com.base.baseutillib.tool.SharedPreferencesUtil
import com.base.baseutillib.tool.TimeUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.bean.VIPHomeItemBean
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.utils.StringUtils

class VIPHomeAdapter(data: List<VIPHomeItemBean>) : BaseMultiItemQuickAdapter<VIPHomeItemBean, BaseViewHolder>(data) {

    init {
        // The codes 0 and 1 must match the item type values that the VIPHomeItemBean instances
        // report, or those rows get no matching layout here.
        addItemType(0, R.layout.adapter_vip_home_top)
        addItemType(1, R.layout.item_vip_home_pro)
    }

    override fun convert(helper: BaseViewHolder, item: VIPHomeItemBean?) {
        when(helper.itemViewType){
            0->{
                if(null != item){
                    val mRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                    val listCoupon = item.coupons

                    // A new coupon adapter is created every time the header binds, so the strip
                    // always reflects the current bean's coupon list.
                    val couponAdapter = VIPHomeCouponAdapter(R.layout.item_vip_home_coupon, listCoupon,0)
                    RecyViewHelper.instance().setGridHorizontal(mRecyclerView, 1)
                    mRecyclerView.adapter = couponAdapter

                    // When expireTime is null or empty, the time view's visibility is left as it
                    // was and ISVIP is not written. Otherwise expireTime must be a millisecond
                    // string that toLong can parse, or binding throws NumberFormatException.
                    if(!item.expireTime.isNullOrEmpty()){
                        helper.setVisible(R.id.tv_vip_time,true)
                        // The expiry millis and the current time are both formatted to strings and
                        // passed to getTimeSpan1. A positive result takes the still-valid branch
                        // and stores ISVIP true. Zero or a negative result takes the expired
                        // branch and stores false.
                        val cha = TimeUtil.getTimeSpan1(TimeUtil.millis2String(item.expireTime.toLong()), TimeUtil.getNowTimeString(), 1000)
                        if(cha > 0){
                            helper.setText(R.id.tv_vip_time,"有效期到 ${TimeUtil.millis2String(item.expireTime.toLong(),"yyyy-MM-dd")}")
                            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,true)
                        }else{
                            helper.setText(R.id.tv_vip_time,"过期时间 ${TimeUtil.millis2String(item.expireTime.toLong(),"yyyy-MM-dd")}")
                            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false)

                        }
                    }
                    helper.setText(R.id.tv_vip_label1,"${StringUtils.getVIPLevel(item.memberLevel)}" + mContext.getString(R.string.vip_txt2))
                    helper.setText(R.id.tv_vip_couponAmount,item.couponAmount)
                    helper.setText(R.id.tv_vip_label3,item.vipProductMiniMumDiscount)
                    // These ids are reported through the adapter's item-child click listener,
                    // which the owning screen must set to react to the taps.
                    helper.addOnClickListener(R.id.tv_vip_status_txt)
                    helper.addOnClickListener(R.id.tv_vip_label4)
                }
            }
            1->{
                if(null != item){
                    GlideManager.loadUrl(item.pic, helper.getView(R.id.image), R.drawable.image_default2, R.drawable.image_default2)
                    helper.setText(R.id.tv_title, item.name)
                    // payType "1" selects the hht unit string, and any other value, null included,
                    // selects rmb. The same unit is shown beside both the VIP price and the
                    // regular price.
                    val typeStr = if (item.payType == "1") {
                        mContext.getString(R.string.hht)
                    } else {
                        mContext.getString(R.string.rmb)
                    }
                    helper.setText(R.id.tv_unit, typeStr)
                    helper.setText(R.id.tv_unit2, typeStr)
                    helper.setText(R.id.tv_price, item.vipPrice)
                    helper.setText(R.id.tv_sale, item.price)
                    // The badge shows only when displayCoupon is true and couponLabelDto exists.
                    // Otherwise it is hidden, which also clears a badge left on a recycled view.
                    // minPoint must parse as a number.
                    if (item.displayCoupon && null != item.couponLabelDto) {
                        helper.setVisible(R.id.tv_coupon, true)
                        val minprice = if (item.couponLabelDto.minPoint.toDouble() > 0) {
                            " 满${item.couponLabelDto.minPoint}减${item.couponLabelDto.amount}券 "
                        } else {
                            " 减${item.couponLabelDto.amount}无门槛 "
                        }
                        // Longer labels get the discount_fram3 background. For example, " 满100减10券
                        // " has 10 characters and takes fram3, while " 减5无门槛 " has 7 and takes
                        // fram2.
                        if (minprice.length > 7) {
                            helper.setBackgroundRes(R.id.tv_coupon, R.drawable.discount_fram3)
                        } else {
                            helper.setBackgroundRes(R.id.tv_coupon, R.drawable.discount_fram2)

                        }
                        helper.setText(R.id.tv_coupon, minprice)
                    } else {
                        helper.setVisible(R.id.tv_coupon, false)
                    }
                    // The listener captures this item, so each rebind replaces it with the current
                    // product's id.
                    helper.itemView.setOnClickListener { v -> ProductDetailsAct.startAct(mContext, item.id) }
                }


            }
        }
    }
}
