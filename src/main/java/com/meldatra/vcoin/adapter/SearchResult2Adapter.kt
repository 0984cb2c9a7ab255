/*
 * Binds product search results into item_types_product rows and opens the product detail screen
 * when a row is tapped. Each row shows the name, the subtitle, a currency unit chosen by payType,
 * the price and a sales count. When openAnchor is "1", it also shows the original price struck
 * through. Images load through GlideManager. A view tag under imageloader_url_search keeps the
 * last URL, so rebinding a holder with the same picture skips the request.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.SearchResultBean
import com.meldatra.vcoin.utils.GlideManager

class SearchResult2Adapter(context: Context) : BaseAdapter<SearchResultBean.ListBean>(context) {
    override fun bindData(holder: BaseViewHolder?, position: Int, model: SearchResultBean.ListBean?) {
        val iv_banner = holder?.getView<ImageView>(R.id.image)
        val tv_label = holder?.getView<TextView>(R.id.tv_title)
        val tv_type = holder?.getView<TextView>(R.id.tv_desc)
        val tv_unit = holder?.getView<TextView>(R.id.tv_unit)
        val tv_price = holder?.getView<TextView>(R.id.tv_price)
        val tv_originalPrice = holder?.getView<TextView>(R.id.tv_price_x)
        val tv_sale = holder?.getView<TextView>(R.id.tv_sale)

        model?.let {
            tv_label?.text = model.name
            tv_type?.text = model.subTitle

            // A payType of "1" picks the hht string, and any other value picks rmb. The same unit
            // also prefixes the original price.
            var unit=if (it.payType.equals("1")){
                mContext.getString(R.string.hht)
            } else {
                mContext.getString(R.string.rmb)
            }
            tv_unit?.text = unit
            tv_price?.text = it.price
            // The sales label is the resource text followed directly by the raw sale value.
            tv_sale?.text = mContext?.getString(R.string.txt_sale_num)+it.sale
            // Visibility is set in both branches because a reused holder may come from a row that
            // showed the original price.
            if(!TextUtils.isEmpty(model.openAnchor)&&model.openAnchor.equals("1")){
                // Assigning flags replaces all existing paint flags with only strike-through and
                // anti-aliasing.
                tv_originalPrice?.getPaint()?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线
                tv_originalPrice?.text = unit+model.originalPrice
                tv_originalPrice?.visibility = View.VISIBLE
            } else {
                tv_originalPrice?.visibility = View.GONE
            }
            var urlLeft = it.pic
            // An empty URL cancels any Glide request on the view and shows the default image. It
            // then stores the position string as the tag, which keeps a later real URL on this
            // holder from being skipped.
            if (urlLeft.isEmpty()) {
                Glide.with(mContext).clear(iv_banner!!)
                iv_banner?.setImageResource(R.drawable.image_default2)
                iv_banner?.setTag(R.id.imageloader_url_search, position.toString())
            } else {
                // The tag holds the URL last loaded into this ImageView. Rebinding the same
                // URL skips the reload, which avoids flicker. The key is the URL, not
                // the position.
                val oldurl = (iv_banner?.getTag(R.id.imageloader_url_search) ?: "").toString()
                if (urlLeft != oldurl) { //该图片已加载过则跳过
                    iv_banner?.setTag(R.id.imageloader_url_search, urlLeft)
                    GlideManager.loadUrlLeft(model?.pic, iv_banner, R.drawable.image_default2, R.drawable.image_default2, 6)
                }
            }
        }
    }

    override fun onItemClickListener(itemView: View?, pos: Int, model: SearchResultBean.ListBean?) {
        // The !! throws if the item or its id is null, so every bound item needs an id.
        ProductDetailsAct.startAct(mContext, model?.id!!)
    }

    /**
     * Every row uses this one layout, whatever the viewType.
     */
    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.item_types_product
    }
}
