/*
 * Binds a product tile shown four to a row on the VIP member page. From the screen width it
 * resizes the tile, its content box and a square image, then shows the member price and opens
 * product details on tap. Each size is recomputed on every bind, so recycled views always get the
 * current width.
 */
package com.meldatra.vcoin.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.bean.HotProductListBean
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.utils.ScreenUtils
import com.meldatra.vcoin.utils.Utils

class VIPMineTopProsAdapter(layoutId:Int,listData:ArrayList<HotProductListBean>):BaseQuickAdapter<HotProductListBean, BaseViewHolder>(layoutId,listData) {
    override fun convert(helper: BaseViewHolder, item: HotProductListBean?) {
        if(null != item){
            val rela = helper.getView<RelativeLayout>(R.id.item)
            val rela_coutent = helper.getView<RelativeLayout>(R.id.rela_coutent)
            val image = helper.getView<ImageView>(R.id.image)
            val layoutParams = rela?.layoutParams
            val layoutParams2 = image?.layoutParams
            val layoutParams3 = rela_coutent?.layoutParams
            ScreenUtils.init(mContext)
            // Tile width is (screen width minus 20dp) / 4. With getScreenWidth returning 1080 and
            // dip2px(20f) returning 60, the tile is 255 pixels wide.
            val ww = ( ScreenUtils.getScreenWidth(mContext)- Utils.dip2px(mContext, 20f))/4

            layoutParams?.width = ww
            rela?.layoutParams = layoutParams

            // The content box and the image are 5dp narrower than the tile, and the image is made
            // square. Continuing the example with dip2px(5f) returning 15, both become 240 pixels.
            val w = ww-Utils.dip2px(mContext, 5f)
            layoutParams3?.width = w
            rela_coutent?.layoutParams = layoutParams3

            layoutParams2?.width = w
            layoutParams2?.height = w
            image?.layoutParams = layoutParams2

            helper.setText(R.id.tv_rmb,"会员价\u00a5${item.vipPrice}")
            GlideManager.loadUrl(item.pic, helper.getView(R.id.image), R.drawable.image_default2, R.drawable.image_default2,3)
            // The listener captures this item, so a rebind replaces it and the tap opens the
            // product currently shown.
            helper.itemView.setOnClickListener { v -> ProductDetailsAct.startAct(mContext, item.id) }

        }
    }
}
