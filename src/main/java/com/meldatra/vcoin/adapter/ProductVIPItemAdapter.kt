/*
 * Binds VIP product tiles sized so that four fit across the screen. Each tile loads its picture
 * with a default image and shows the VIP price next to the original price. The original price and
 * its unit are struck through, and the unit for all prices is picked from the item's pay type.
 */
package com.meldatra.vcoin.adapter

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.VIPHomeItemBean
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.utils.ScreenUtils
import com.meldatra.vcoin.utils.Utils

class ProductVIPItemAdapter(
    layoutId: Int,
    listData : List<VIPHomeItemBean>
) : BaseQuickAdapter<VIPHomeItemBean, BaseViewHolder>(layoutId, listData) {
    override fun convert(helper: BaseViewHolder, item: VIPHomeItemBean?) {
        if (item != null) {
            val linearLayout = helper.getView<LinearLayout>(R.id.lin_item)
            val para: ViewGroup.LayoutParams? = linearLayout?.getLayoutParams()
            ScreenUtils.init(mContext)
                // Tile width is (screen width − 20dp) / 4. For example, on a 1080 px screen where
                // 20dp converts to 60 px, the width is 1020 / 4 = 255 px. If the root has no
                // layout params, the width is left as it is.
                para?.width = (ScreenUtils.getScreenWidth(mContext) -
                        Utils.dip2px(mContext, 20.0f)) / 4
            linearLayout?.layoutParams = para
            GlideManager.loadUrl(
                item.pic,
                helper.getView<ImageView>(R.id.image),
                R.drawable.image_default2,
                R.drawable.image_default2
            )
            var str: String;
            // The pay type is compared as a String. Only "1" selects the hht unit, and every other
            // value selects rmb.
            if (item.payType == "1") {
                str = mContext.getString(R.string.hht)
            } else {
                str = mContext.getString(R.string.rmb)
            }
            helper.setText(R.id.tv_vip_price, item.vipPrice)
            helper.setText(R.id.tv_unit, str)
            var textPeice = helper.getView<TextView>(R.id.tv_price)
            var textUnit = helper.getView<TextView>(R.id.tv_unit2)
            textPeice.setText(item.price)
            textUnit.setText(str)
            // setFlags replaces the paint's flags instead of adding to them, so only
            // strike-through and anti-aliasing stay set on these two views.
            textPeice.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            textUnit.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        }
    }
}
