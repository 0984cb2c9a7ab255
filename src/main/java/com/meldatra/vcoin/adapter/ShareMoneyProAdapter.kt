/*
 * Binds shareable products in a BaseQuickAdapter. Each row loads the picture and shows the price
 * with a payType unit and the income after a literal prefix. Tapping the row opens product
 * details. The share button is only registered as a child click, so the caller's child-click
 * listener handles it.
 */
package com.meldatra.vcoin.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.bean.ShareMoneyProBean
import com.meldatra.vcoin.utils.GlideManager

class ShareMoneyProAdapter(layoutId: Int, listData: ArrayList<ShareMoneyProBean>) : BaseQuickAdapter<ShareMoneyProBean, BaseViewHolder>(layoutId, listData) {
    override fun convert(helper: BaseViewHolder, item: ShareMoneyProBean?) {
        if (item!=null){
            GlideManager.loadUrlTop(item?.pic, helper.getView(R.id.image), R.drawable.image_default2, R.drawable.image_default2,3)

            // payType 1 picks hht, and any other value picks rmb.
            var unit = if (item.payType==1){
                mContext.getString(R.string.hht)
            } else {
                mContext.getString(R.string.rmb)
            }

            helper.setText(R.id.tv_price,unit+ item.price) //价格
            helper.setText(R.id.tv_money,"赚"+ item.income) //收益
            helper.addOnClickListener(R.id.tv_shape) //分享

            // The listener is set again on each bind, so a recycled row opens its current product.
            helper.itemView.setOnClickListener {
                ProductDetailsAct.startAct(mContext, item.productId)
            }
        }
    }
}
