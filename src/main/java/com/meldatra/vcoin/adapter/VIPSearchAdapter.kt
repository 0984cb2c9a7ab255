/*
 * Binds search-result products for the VIP area through the app's own BaseAdapter, which calls
 * inflaterItemLayout, bindData and onItemClickListener. A single type field drives getItemViewType
 * for every position, so all rows share either the grid layout (type 1) or the list layout (any
 * other value); setMyType changes that field. Each bind fills the image, title, units, prices and
 * an optional coupon badge. A click opens ProductDetailsAct for that product.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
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
import com.meldatra.vcoin.utils.GlideManager

class VIPSearchAdapter(context: Context) : BaseAdapter<HotProductListBean>(context) {

    var discount = SharedPreferencesUtil.readInt(SharedPreferencesUtil.DiscountSwitch)
    /**
     * Starts at 1, so the grid layout and the top-rounded image loader are used until setMyType
     * passes another value.
     */
    var type = 1

    override fun inflaterItemLayout(viewType: Int): Int {
        return when(viewType){
            1->{R.layout.item_vip_search_pro_grid}
            else->{R.layout.item_vip_search_pro}
        }
    }

    /**
     * Every view lookup is null-safe, so a layout lacking one of these ids simply skips that
     * field.
     */
    override fun bindData(holder: BaseViewHolder?, position: Int, model: HotProductListBean?) {
        val image = holder?.getView<ImageView>(R.id.image)
        val tv_title = holder?.getView<TextView>(R.id.tv_title)
        val tv_unit = holder?.getView<TextView>(R.id.tv_unit)
        val tv_sale = holder?.getView<TextView>(R.id.tv_price)
        val tv_coupon = holder?.getView<TextView>(R.id.tv_coupon)
        val lin_vip = holder?.getView<LinearLayout>(R.id.lin_vip)
        val tv_unit2 = holder?.getView<TextView>(R.id.tv_unit2)
        val tv_vip_price = holder?.getView<TextView>(R.id.tv_vip_price)

        if(null != model){

            // The image view keeps the last requested URL as a tag and reloads only when the URL
            // differs. An untagged view yields the string "null", so its first bind loads unless
            // pic is that same text.
            if(image?.getTag(R.id.imageloader_url).toString() != model!!.pic){
                image?.setTag(R.id.imageloader_url, model!!.pic)
                // Any type other than 1 uses loadUrl with 6dp placeholders, and type 1 uses
                // loadUrlTop with 10dp placeholders. The trailing argument differs in the same
                // way.
                if(type != 1){
                    GlideManager.loadUrl(model!!.pic, image, R.drawable.image_default_6dp, R.drawable.image_default_6dp,6)
                }else{
                    GlideManager.loadUrlTop(model!!.pic, image, R.drawable.image_default_10dp, R.drawable.image_default_10dp,10)
                }

            }

            tv_title?.text = model!!.name
            val typeStr = if(model!!.payType == "1"){
                mContext.getString(R.string.hht)
            }else{
                mContext.getString(R.string.rmb)
            }
            tv_unit?.text = typeStr
            tv_sale?.text = model!!.price
            // lin_vip is set visible on every bind, so the member-price row always shows in search
            // results.
            lin_vip?.visibility = View.VISIBLE
            tv_vip_price?.text = model!!.vipPrice
            tv_unit2?.text = typeStr

            // This uses the same badge rules as the home product card. The badge shows only with
            // displayCoupon and a couponLabelDto, minPoint must parse as a number, and labels
            // longer than 7 characters get the discount_fram3 background.
            if (model!!.displayCoupon && model!!.couponLabelDto != null) {
                tv_coupon?.visibility = View.VISIBLE
                val minprice = if (model!!.couponLabelDto.minPoint.toDouble() > 0) {
                    " 满${model!!.couponLabelDto.minPoint}减${model!!.couponLabelDto.amount}券 "
                } else {
                    " 减${model!!.couponLabelDto.amount}无门槛 "
                }
                if (minprice.length > 7) {
                    tv_coupon?.setBackgroundResource(R.drawable.discount_fram3)
                } else {
                    tv_coupon?.setBackgroundResource(R.drawable.discount_fram2)
                }
                tv_coupon?.text = minprice
            } else {
                tv_coupon?.visibility = View.GONE
            }
        }
    }

    override fun onItemClickListener(itemView: View?, pos: Int, model: HotProductListBean?) {
        // The !! throws NullPointerException if the base adapter passes a null model or one whose
        // id is null.
        ProductDetailsAct.startAct(mContext,model?.id!!)
    }

    /**
     * 切换布局样式 1 上下布局  0  左右布局
     */
    fun setMyType(viewType:Int){
        this.type = viewType
    }

    override fun getItemViewType(position: Int): Int {
        // The shared type is returned whatever the position, so the list shows only one layout at
        // a time.
        return type
    }


}
