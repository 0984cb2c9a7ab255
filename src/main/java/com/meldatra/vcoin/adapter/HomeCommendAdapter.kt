/*
 * Drives a home-screen list with exactly two rows: row 0 is a header inflated from home_banner2,
 * and row 1 holds a nested two-column product grid. Callers assign list_2 directly and call
 * setData1_3 to store list_1_3 and refresh every row. Binding fills only the grid row; the
 * header's views are looked up but never populated here.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.Home125Bean
import com.meldatra.vcoin.bean.Home125_1
import com.meldatra.vcoin.utils.GlideImageBannerLoader
import com.meldatra.vcoin.utils.GridItemDecoration
import com.meldatra.vcoin.utils.RecyViewHelper
import com.youth.banner.Banner

/**
HomeCommendAdapter 上半部分轮播图 第二部分是商品展示
 * */

class HomeCommendAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var type = 1
    var count = 0
    private var imageLoader: GlideImageBannerLoader? = null
    /**
     * Belongs to the whole adapter, not to a holder, so the grid divider is attached to at most
     * one inner RecyclerView.
     */
    var isInitDiv = false
    var mLayoutInflater: LayoutInflater? = null
    var mContext: Context? = null
    var list_1_3: Home125_1? = null
    /**
     * Assigning this does not notify the adapter, so the grid shows it only after a later rebind,
     * such as the one setData1_3 triggers.
     */
    var list_2: List<Home125Bean>? = null
    val TYPE_HEADER = 1001
    /**
     * Fixed at 2: position 0 is the header and position 1 is the grid row.
     */
    private var itemCount = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        var view: View? = null
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater?.inflate(R.layout.home_banner2, parent, false)
            // The inflater is set in init, so a null here means inflation failed, and the adapter
            // throws rather than return a holder without a view.
            view ?: throw NullPointerException()
            holder = HeaderViewHolder(view)
        } else {
            view = mLayoutInflater?.inflate(R.layout.home_menus, parent, false)
            view ?: throw NullPointerException()
            holder = ViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Positions other than 0 get the default type 0, which onCreateViewHolder turns into a
        // grid ViewHolder.
        return if (position == 0) TYPE_HEADER else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A HeaderViewHolder matches no branch, so nothing is bound to it.
        when (holder) {
            is ViewHolder -> {
                bindViewItemHolder(holder, position)
            }
        }
    }

    /**
     * Each bind builds a fresh two-column commodity adapter and passes it list_2, so earlier inner
     * adapters are dropped.
     */
    private fun bindViewItemHolder(holder: ViewHolder, position: Int) {
        if (list_2 != null) {
            RecyViewHelper.instance().setGridVertical2(mContext, holder.recyview, 2)
            val mCopyVipAdapter = Home1_2_5CommodityAdapter(mContext!!)
            holder.recyview.adapter = mCopyVipAdapter
            // the divider is added only once, to the first holder bound
            if (!isInitDiv) {
                val decoration = GridItemDecoration.Builder(mContext)
                    .setHorizontalSpan(R.dimen.dp_1)
                    .setVerticalSpan(R.dimen.dp_1)
                    .setShowLastLine(false)
                    .setColor(ContextCompat.getColor(mContext!!, R.color.cl_fbfbfb))
                    .build()
                holder.recyview.addItemDecoration(decoration)
                isInitDiv = true
            }
            mCopyVipAdapter.notifyWithClear(list_2)
        }
    }

    fun setData1_3(model: Home125_1) {
        list_1_3 = model
        // Rebinds both rows, which also reloads the grid from the current list_2.
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: Banner = itemView.findViewById(R.id.banner)
        var rl_bg: RelativeLayout = itemView.findViewById(R.id.rl_bg)
        var recyview: RecyclerView = itemView.findViewById(R.id.recyview)
        var seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var recyview: RecyclerView = itemView.findViewById(R.id.recyview)
    }

    /**
     * Runs after the property initializers, setting the inflater and context that
     * onCreateViewHolder and the grid binding rely on.
     */
    init {
        mLayoutInflater = LayoutInflater.from(context)
        mContext = context
    }

}
