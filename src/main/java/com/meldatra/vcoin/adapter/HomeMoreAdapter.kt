/*
 * Feeds a RecyclerView with one ad banner header at position 0, followed by product cards taken
 * from list, so adapter position p shows list[p - 1]. onCreateViewHolder picks the header layout
 * or, for products, a grid or row layout based on type. onBindViewHolder then fills each product's
 * price, unit, struck original price or discount, coupon tag and VIP price. setData, addData and
 * setTopData change the shown data and send the matching notify calls. In a staggered grid the
 * header is stretched across all columns when it is attached.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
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
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.bean.AdvBean
import com.meldatra.vcoin.bean.HotProductListBean
import com.meldatra.vcoin.utils.AdMoveUtils
import com.meldatra.vcoin.utils.BigDecimalUtil
import com.meldatra.vcoin.utils.GlideManager

class HomeMoreAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set once in init from the constructor context; the bind code dereferences it with !! for
     * strings and passes it to click handlers.
     */
    var mContext: Context? = null
    var mLayoutInflater: LayoutInflater? = null
    /**
     * A value of 1 selects the grid layout with top-rounded images of radius 10; any other value
     * selects the row layout with left-rounded images of radius 6. Set it before holders are
     * created, because the layout is chosen when a holder is inflated.
     */
    var type = 1// 1:大图  2：列表
    /**
     * When true, the secondary price field shows sales text, and the original-price and discount
     * branch is skipped.
     */
    private var isSale = false
    val list: ArrayList<HotProductListBean> = ArrayList()
    var adModel: AdvBean? = null
    /**
     * Only position 0 returns this type. Every other position uses the superclass default, and the
     * bind code tells the two apart by holder class.
     */
    val TYPE_HEADER = 1001

    /**
     * Read once when the adapter is built, so later changes to the stored switch are not seen by
     * this instance.
     */
    var discount = SharedPreferencesUtil.readInt(SharedPreferencesUtil.DiscountSwitch) // 0不打折  1打折

    var count = 0

    // 头部 + 商品数量
    override fun getItemCount(): Int = list.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else super.getItemViewType(position)
    }

    init {
        mLayoutInflater = LayoutInflater.from(context)
        mContext = context
    }

    // 头部在瀑布流中占满整行
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The type is resolved from the holder's current layout position, so only the holder at
        // position 0 gets a full span.
        val viewType = this.getItemViewType(holder.layoutPosition)
        if (viewType == TYPE_HEADER) {
            val lp = holder.itemView.layoutParams
            if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val header = mLayoutInflater!!.inflate(R.layout.adapter_homemore_top, parent, false)
            HeaderViewHolder(header)
        } else {
            val view = if (type != 1) {
                mLayoutInflater!!.inflate(R.layout.item_types_product, parent, false)
            } else {
                mLayoutInflater!!.inflate(R.layout.item_products_grid, parent, false)
            }
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Offset by one because position 0 is the header.
            val bean = list[position - 1]
            if (type != 1) {
                GlideManager.loadUrlLeft(
                    bean.pic,
                    holder.image,
                    R.drawable.image_default_6dp,
                    R.drawable.image_default_6dp,
                    6
                )
            } else {
                GlideManager.loadUrlTop(
                    bean.pic,
                    holder.image,
                    R.drawable.image_default_10dp,
                    R.drawable.image_default_10dp,
                    10
                )
            }
            holder.tvTitle.text = bean.name
            // A payType of "0" picks the rmb unit string; any other value picks the other unit.
            val strUnit = if (bean.payType == "0") {
                mContext!!.getString(R.string.rmb)
            } else {
                mContext!!.getString(R.string.hht)
            }
            holder.tvUnit.text = strUnit
            holder.tvPrice.text = bean.price
            holder.tv_sale.text = mContext?.getString(R.string.txt_sale_num) + bean.sale
            if (isSale) {
                // Setting the flags to anti-alias only clears a strike-through that a recycled
                // view may carry from the anchor branch.
                holder.tvPriceX.paint.flags = Paint.ANTI_ALIAS_FLAG
                holder.tvPriceX.text =
                    mContext?.getString(R.string.txt_sale_num) + bean.sale
                holder.tvPriceX.visibility = View.VISIBLE
            } else {
                // An openAnchor of "1" marks a product whose original price is shown struck
                // through.
                if (!TextUtils.isEmpty(bean.openAnchor) && bean.openAnchor == "1") {
                    holder.tvPriceX.paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    holder.tvPriceX.text = strUnit + bean.originalPrice
                    holder.tvPriceX.visibility = View.VISIBLE
                    if (discount == 1) {
                        var discount = BigDecimalUtil.div(
                            bean.price.toDouble(),
                            bean.originalPrice.toDouble(),
                            2
                        );
                        discount *= 10;
                        holder.tv_OfferV.text =
                            BigDecimalUtil.round(discount.toString(), 1) + mContext!!.getString(R.string.Discount_x)
                        holder.tv_OfferV.visibility = View.VISIBLE
                    } else {
                        holder.tv_OfferV.visibility = View.GONE
                    }
                } else {
                    holder.tvPriceX.visibility = View.GONE
                    holder.tv_OfferV.visibility = View.GONE
                }
            }

            if (bean.displayCoupon && bean.couponLabelDto != null) {
                holder.tv_coupon.visibility = View.VISIBLE
                val coupon_Txt: String
                // A positive minPoint gives the threshold text built from minPoint and amount.
                // Zero or less gives the no-threshold text built from amount alone.
                if (bean.couponLabelDto.minPoint.toDouble() > 0) {
                    coupon_Txt =
                        " 满" + bean.couponLabelDto.minPoint + "减" + bean.couponLabelDto.amount + "券 "
                } else {
                    coupon_Txt = " 减" + bean.couponLabelDto.amount + "无门槛 "
                }
                // Texts longer than seven characters, counting the padding spaces, get
                // discount_fram3; shorter ones get discount_fram2.
                if (coupon_Txt.length > 7) {
                    holder.tv_coupon.setBackgroundResource(R.drawable.discount_fram3);
                } else {
                    holder.tv_coupon.setBackgroundResource(R.drawable.discount_fram2);
                }
                holder.tv_coupon.text = coupon_Txt
            } else {
                holder.tv_coupon.visibility = View.GONE
            }

            // Captures this bind's bean, so a recycled view opens the product it was last bound
            // to.
            holder.lin_item.setOnClickListener {
                ProductDetailsAct.startAct(mContext, bean.id)
            }


            if (bean.vipproduct) {
                holder.lin_vip.visibility = View.VISIBLE
                holder.tv_vip_price.text = bean.vipPrice
                holder.tv_unit2.text = strUnit
            } else {
                holder.lin_vip.visibility = View.GONE
            }

        } else if (holder is HeaderViewHolder) {
            // Only the first ad entry is shown. With no ad model or an empty list, the banner
            // image is left as it was.
            val adList = adModel?.list
            if (adList != null && adList.size > 0) {
                GlideManager.loadUrl(
                    adList[0]?.pic,
                    holder.imageView,
                    R.drawable.image_default,
                    R.drawable.image_default,
                    6
                )
            }

            holder.imageView.setOnClickListener {
                // Reads adModel at click time rather than bind time, so a newer setTopData result
                // is used. Nothing happens when the list is empty or skipType is empty.
                adModel?.list?.apply {
                    if (this.size > 0) {
                        val skipBean = this[0]
                        if (!TextUtils.isEmpty(skipBean?.skipType)) {
                            AdMoveUtils.getInstance().setMove(
                                mContext,
                                skipBean?.skipType,
                                skipBean?.skipParam,
                                skipBean?.skipParam2
                            )

                        }
                    }
                }
            }
        }
    }


    // 替换全部商品数据
    fun setData(list: MutableList<HotProductListBean>) {
        // Replaces the content and redraws every row, including the header.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    // 追加商品数据
    fun addData(list: MutableList<HotProductListBean>) {
        this.list.addAll(list)
        // The start is the adapter position of the first new product. With 5 products and 3 added,
        // size becomes 8 and the range starts at 8 - 3 + 1 = 6 for 3 items, just past the header
        // and the old items.
        notifyItemRangeInserted(this.list.size - list.size + 1, list.size)
    }

    fun setTopData(adModel: AdvBean) {
        this.adModel = adModel
        // Only the header row is rebound.
        notifyItemChanged(0)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var tvUnit: TextView = itemView.findViewById(R.id.tv_unit)
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        var tvPriceX: TextView = itemView.findViewById(R.id.tv_price_x)
        var lin_item: LinearLayout = itemView.findViewById(R.id.lin_item)
        var tv_sale: TextView = itemView.findViewById(R.id.tv_sale)
        var tv_OfferV: TextView = itemView.findViewById(R.id.tv_OfferV)
        var tv_coupon: TextView = itemView.findViewById(R.id.tv_coupon)
        val tv_unit2: TextView = itemView.findViewById(R.id.tv_unit2)
        val tv_vip_price: TextView = itemView.findViewById(R.id.tv_vip_price)
        val lin_vip: LinearLayout = itemView.findViewById(R.id.lin_vip)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image_banner)
    }


    fun setSale(isSale: Boolean) {
        // Sends no notify, so only rows bound after this call reflect the new value.
        this.isSale = isSale
    }
}
