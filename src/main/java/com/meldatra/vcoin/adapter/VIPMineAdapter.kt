/*
 * Binds the VIP member page list, whose type 0 row is a gift-pack header and whose type 1 rows are
 * purchasable products. The layout comes from each entity's item type, and convert casts the
 * entity to the bean that type requires. The header fills two labels from HTML string resources
 * and routes taps on four child views through the item-child click listener. Product rows show an
 * image, a name and a price.
 */
package com.meldatra.vcoin.adapter

import android.os.Build
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.VIPMineProBean
import com.meldatra.vcoin.bean.VIPMineTopBean
import com.meldatra.vcoin.utils.GlideManager

/**
 * Items of type 0 must be VIPMineTopBean and of type 1 VIPMineProBean, or the cast in convert
 * throws.
 */
class VIPMineAdapter(data: List<MultiItemEntity>)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.adapter_vip_mine_top)//会员礼包信息
        addItemType(1, R.layout.item_vip_mine_pro)//购买商品
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when(helper.itemViewType){
            0->{
                if(null != item){
                    val topBean = item as VIPMineTopBean
                    // All four ids report through the same item-child click listener, so the
                    // owning screen tells them apart by view id.
                    helper.addOnClickListener(R.id.tv_label4, R.id.image_vip_v7, R.id.tv_huazhuan, R.id.rela_buyvip)
                    val txt3 = mContext.getString(R.string.vip_yin_txt10)
                    // replace swaps every X and every Y in the resource text, so those letters
                    // must appear only as placeholders. For example, a template "X off, Y back"
                    // becomes "20% off, 10% back".
                    val value3 = txt3.replace("X", "20%").replace("Y", "10%")
                    val tv_label1 = helper.getView<TextView>(R.id.tv_label1)
                    // API 24 and later use the flags overload of fromHtml. The single-argument
                    // form is used only on older devices that lack the newer overload.
                    tv_label1.text =  if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(value3, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(value3)
                    }

                    val txt2 = mContext.getString(R.string.vip_yin_txt11)
                    val tv_label3 = helper.getView<TextView>(R.id.tv_label3)
                    tv_label3.text =  if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(txt2, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(txt2)
                    }
                }

            }
            1->{
                if(null != item){
                    val proBean = item as VIPMineProBean
                    GlideManager.loadUrl(proBean.pic, helper.getView(R.id.image), R.drawable.image_default2, R.drawable.image_default2)
                    helper.setText(R.id.tv_name, proBean.name)
                    // The price is prefixed with the U+00A5 currency sign without any number
                    // formatting, so it appears exactly as the bean holds it.
                    helper.setText(R.id.tv_price, "\u00a5${proBean.price}")
                }
            }
        }

    }
}
