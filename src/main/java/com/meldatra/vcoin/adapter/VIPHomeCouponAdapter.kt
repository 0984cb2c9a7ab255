/*
 * Binds one coupon card in the horizontal strip of the VIP home header. Each card is sized to a
 * third of the usable screen width and filled with amount, threshold and scope text from the
 * coupon bean.
 */
package com.meldatra.vcoin.adapter

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.utils.ScreenUtils
import com.meldatra.vcoin.utils.Utils

class VIPHomeCouponAdapter(layoutId:Int,listData:ArrayList<CouponItemBean>,width:Int):BaseQuickAdapter<CouponItemBean, BaseViewHolder>(layoutId,listData) {
    var widthX = width

    override fun convert(helper: BaseViewHolder, item: CouponItemBean?) {
        if(null != item){
            val rela = helper.getView<RelativeLayout>(R.id.item)
            val layoutParams = rela?.layoutParams
            ScreenUtils.init(mContext)
            // Card width is (screen width minus 20dp) / 3. If getScreenWidth returns 1080 and
            // dip2px returns 60, each card is (1080 - 60) / 3 = 340 pixels wide.
            val ww = ( ScreenUtils.getScreenWidth(mContext)- Utils.dip2px(mContext, 20f))/3
            layoutParams?.width = ww
            rela?.layoutParams = layoutParams

            helper.setText(R.id.tv_rmbV,item.amount)
            // minPoint must parse as a number. A positive threshold shows the minimum spend, and
            // zero or less shows the no-threshold text.
            if(item.minPoint.toDouble() > 0){
                helper.setText(R.id.tv_vip2,"满${item.minPoint}可用")
            }else{
                helper.setText(R.id.tv_vip2,"无门槛")
            }
            // useType 0 covers all products, and 1 shows the category name. 2 prefers the linked
            // product's name and falls back to the coupon's own name. Any other value leaves
            // tv_vip3 with whatever text the layout or an earlier bind gave it.
            when(item.useType){
                0-> helper.setText(R.id.tv_vip3,"全部商品可用")
                1-> helper.setText(R.id.tv_vip3,item.productCategoryName)
                2-> if(null != item.pmsProduct){
                    helper.setText(R.id.tv_vip3,item.pmsProduct.name)
                }else{
                    helper.setText(R.id.tv_vip3,item.name)
                }
            }

        }
    }
}
