/*
 * Feeds a RecyclerView of points-exchange products with one header row on top. Position 0 always
 * binds the header, which shows the user's integration value and a recharge button. Positions 1..n
 * bind list[position - 1]. The item layout is chosen from the type field (1 is a large-image grid
 * card, anything else a small row), not from the view type, so type should be set before item
 * views are created. Callers fill the products with setData or addData and the header with
 * setTopData or setTopDataNull. The discount switch is read once at construction, and setSale only
 * takes effect on the next bind.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.baseutillib.tool.SharedPreferencesUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.activity.mine.HHTCharge1_2_5Activity
import com.meldatra.vcoin.bean.BussDataBean
import com.meldatra.vcoin.bean.HotProductListBean
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.BigDecimalUtil
import com.meldatra.vcoin.utils.GlideManager

/**
 * 积分兑换 页面
 */
class HomeJiFenAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type returned for position 0. Every other position uses the default type from super, so
     * only this value and the default ever reach onCreateViewHolder.
     */
    val TYPE_HEADER = 1001

    /**
     * When true, the secondary price text shows the sales count instead of a struck-through
     * original price, and the discount label is left as it is. setSale changes it without
     * triggering a refresh.
     */
    private var isSale = false
    /**
     * Global discount switch read once in init. Only the value 1 shows the computed discount
     * label.
     */
    var discount: Int
    var type = 1//1 大图  2小图
    var mLayoutInflater: LayoutInflater?
    var mContext: Context?

    var model: BussDataBean = BussDataBean()

    /**
     * Holds products only. Adapter positions are shifted by one because of the header, so position
     * p maps to list[p - 1].
     */
    val list = ArrayList<HotProductListBean>()

    init {
        this.mLayoutInflater = LayoutInflater.from(context)
        this.mContext = context
        discount = SharedPreferencesUtil.readInt(SharedPreferencesUtil.DiscountSwitch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View?
        if (viewType == TYPE_HEADER) { //头布局
            view = mLayoutInflater?.inflate(R.layout.adapter_homemore_jsdh, parent, false)
            if (null != view) {
                return HeaderViewHolder(view)
            }
        } else if (type == 1) {
            view = mLayoutInflater?.inflate(R.layout.item_products_grid, parent, false)
            if (null != view) {
                return ViewHolder(view)
            }
        } else {
            view = mLayoutInflater?.inflate(R.layout.item_types_product, parent, false)
            if (null != view) {
                return ViewHolder(view)
            }
        }
        // Reached only if inflation produced no view, for example when mLayoutInflater is null.
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        // The extra one is the header, so the count is 1 even when the list is empty.
        return list.size+1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return super.getItemViewType(position)
    }

    // 在item可见的时候进行一些判断
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // In a staggered grid the header is made full-span so it covers a whole row while products
        // fill the columns. Other layout managers are left untouched.
        if (getItemViewType(holder.layoutPosition) == TYPE_HEADER && null != lp && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
            //  设置为true，让头部占满一整行，其余部分按列显示
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Offset by one to skip the header at position 0.
            val itemBean = list!![position - 1]
            if (type == 1) {
                GlideManager.loadUrlTop(itemBean.pic, holder.image,
                        R.drawable.image_default_10dp,
                        R.drawable.image_default_10dp, 10)
            } else {
                GlideManager.loadUrlLeft(itemBean.pic, holder.image,
                        R.drawable.image_default_6dp,
                        R.drawable.image_default_6dp, 6)
            }

            holder.tvTitle.text = itemBean.name
            // payType "0" selects the rmb unit string and any other value selects the hht string.
            // The same unit is reused for the original and VIP prices.
            val str_unit = if (itemBean.payType == "0") mContext?.getString(R.string.rmb)!! else mContext?.getString(R.string.hht)!!
            holder.tvUnit.text = str_unit
            holder.tvPrice.text = itemBean.price

            holder.tv_sale.text = mContext?.getString(R.string.txt_sale_num) + itemBean.sale

            if (isSale) {
                // Resets the paint flags to anti-alias only, which clears any strike-through left
                // by a recycled holder.
                holder.tvPriceX.paint.flags = Paint.ANTI_ALIAS_FLAG
                holder.tvPriceX.text = mContext?.getString(R.string.txt_sale_num) + itemBean.sale
                holder.tvPriceX.visibility = View.VISIBLE
            } else {
                // The original price is shown struck through only when openAnchor is exactly "1".
                if (!TextUtils.isEmpty(itemBean.openAnchor) && itemBean.openAnchor == "1") {
                    holder.tvPriceX.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    holder.tvPriceX.text = str_unit + itemBean.originalPrice
                    holder.tvPriceX.visibility = View.VISIBLE
                    if (discount == 1){//开启全局折扣
                        val discount = BigDecimalUtil.div(itemBean.price.toDouble(),itemBean.originalPrice.toDouble(),2)*10
                        holder.tv_OfferV.text = BigDecimalUtil.round( discount.toString(),1) + mContext!!.getString(R.string.Discount_x)
                        holder.tv_OfferV.visibility = View.VISIBLE
                    } else {
                        holder.tv_OfferV.visibility = View.GONE
                    }
                } else {
                    holder.tvPriceX.visibility = View.GONE
                    holder.tv_OfferV.visibility = View.GONE
                }
            }
            // Opens the product details screen for this item's id.
            holder.lin_item.setOnClickListener { ProductDetailsAct.startAct(mContext, itemBean.id) }

            // The VIP row shows vipPrice with the same unit as the main price.
            if (itemBean.vipproduct!!) {//开启VIP折扣
                holder.lin_vip.visibility = View.VISIBLE
                holder.tv_vip_price.text = itemBean.vipPrice
                holder.tv_unit2.text = str_unit
            } else {
                holder.lin_vip.visibility = View.GONE
            }

        } else if (holder is HeaderViewHolder) {
            // Null or empty integration, as left by setTopDataNull, shows "---".
            if (model!!.integration.isNullOrEmpty()) {
                holder.tvValue.text = "---"
            } else {
                holder.tvValue.text = model!!.integration
            }
            // Recharge requires login. A logged-out user is sent to LoginActivity; otherwise the
            // recharge activity is started.
            holder.tvRecharge.setOnClickListener {
                //充值
                if (!AppUserData.getInstance().isLogin) {
                    LoginActivity.startResultAct(mContext)
                } else mContext?.let { it.startActivity(Intent(it, HHTCharge1_2_5Activity::class.java)) }
            }

        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvValue: TextView
        var tvRecharge: TextView

        init {
            tvValue = itemView.findViewById(R.id.tv_value) as TextView
            tvRecharge = itemView.findViewById(R.id.tv_Recharge) as TextView
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image:ImageView
        var tvTitle:TextView
        var tvUnit:TextView
        var tvPrice:TextView
        var tvPriceX:TextView
        var lin_item:LinearLayout
        var tv_sale:TextView
        var tv_OfferV:TextView   // 折扣
        val tv_unit2:TextView
        val tv_vip_price:TextView
        val lin_vip:LinearLayout

        init {
            this.image = itemView.findViewById(R.id.image) as ImageView
            this.tvTitle = itemView.findViewById(R.id.tv_title) as TextView
            this.tvUnit = itemView.findViewById(R.id.tv_unit) as TextView
            this.tvPrice = itemView.findViewById(R.id.tv_price) as TextView
            this.tvPriceX = itemView.findViewById(R.id.tv_price_x) as TextView
            this.lin_item = itemView.findViewById(R.id.lin_item) as LinearLayout
            this.tv_sale = itemView.findViewById(R.id.tv_sale) as TextView
            this.tv_OfferV = itemView.findViewById(R.id.tv_OfferV) as TextView
            this.tv_unit2 = itemView.findViewById(R.id.tv_unit2) as TextView
            this.tv_vip_price = itemView.findViewById(R.id.tv_vip_price) as TextView
            this.lin_vip = itemView.findViewById(R.id.lin_vip) as LinearLayout

        }
    }

    /**
     * Replaces the whole list and redraws every row, header included.
     */
    fun setData(list: List<HotProductListBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends for paging, and also refreshes every row rather than only the inserted range.
     */
    fun addData(list: List<HotProductListBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setTopData(model: BussDataBean) {
        this.model = model
        // Only the header row at position 0 is rebound.
        notifyItemChanged(0)
    }

    /**
     * Clears integration on the current model so the header falls back to "---".
     */
    fun setTopDataNull() {
        this.model.integration = ""
        notifyItemChanged(0)
    }

    fun setSale(sale :Boolean){
        this.isSale = sale
    }

    var count = 0
}
