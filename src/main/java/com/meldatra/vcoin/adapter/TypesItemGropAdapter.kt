/*
 * Shows a category tree flattened into one mixed list: Category2List entries become title rows,
 * Category3List entries become icon-and-name cells, and Category1List entries become banner
 * images. getItemViewType maps each entry's class to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the entry back by holder class to fill
 * it. When the adapter is attached to a GridLayoutManager, titles and banners take three spans
 * while cells take one. Every holder forwards taps to a single listener with its layout position,
 * which callers can resolve through getData.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.Category1List
import com.meldatra.vcoin.bean.Category2List
import com.meldatra.vcoin.bean.Category3List
import com.meldatra.vcoin.utils.GlideManager

class TypesItemGropAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context?
    val SITE = 1
    /**
     * SITE (1) marks Category3List cells, SITES (0) marks Category2List titles, and TOP (3) marks
     * Category1List banners.
     */
    private var SITES = 0
    val TOP : Int = 3

    /**
     * Holds the flattened entries in display order; setData replaces the whole list.
     */
    private val items: ArrayList<Any> = ArrayList()
    var mLayoutInflater: LayoutInflater?
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 builds a title holder and 1 builds a cell holder. Any other value, including 3
        // and the -1 returned for unknown entries, builds a banner holder.
        if (SITES == viewType) {
            val view = mLayoutInflater!!.inflate(R.layout.item_types_top, parent, false)
            val sitesHolder = HodelTitle(view)
            // The listener is looked up at click time, so it may be set after holders exist.
            // layoutPosition gives the row's position at the moment of the tap.
            sitesHolder.itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onClick(
                        sitesHolder.itemView,
                        sitesHolder.layoutPosition
                    )
                }
            }
            return sitesHolder
        } else if (SITE == viewType) {
            val view = mLayoutInflater!!.inflate(R.layout.item_types_first_level_item, parent, false)
            val siteHolder = HodelItem(view)
            siteHolder.itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onClick(
                        siteHolder.itemView,
                        siteHolder.layoutPosition
                    )
                }
            }
            return siteHolder
        } else {
            val view = mLayoutInflater!!.inflate(R.layout.adapter_type2_top, parent, false)
            val hodel  = HodelImage(view)
            hodel.itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onClick(
                        hodel.itemView,
                        hodel.layoutPosition
                    )
                }
            }
            return hodel
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The class of each entry decides its view type; entries of any other class get -1.
        if (items[position] is Category2List) {
            return SITES
        } else if (items[position] is Category3List) {
            return SITE
        } else if (items[position] is Category1List) {
            return TOP
        }
        return -1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Picks the branch by holder class and casts the entry at the same position, relying on
        // getItemViewType having paired entry class and holder.
        if (holder is HodelTitle) {
            holder.tv_title.text = (items[position] as Category2List).name
        } else if (holder is HodelItem) {
            holder.tvName.text = (items[position] as Category3List).name
            GlideManager.loadUrl(
                (items[position] as Category3List).icon, holder.image,
                R.drawable.image_default2, R.drawable.image_default2
            )
        } else if (holder is HodelImage) {
            GlideManager.loadUrl(
                (items[position] as Category1List).icon,
                holder.image_banner,
                R.drawable.image_default2,
                R.drawable.image_default2
            )
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Titles and banners take three spans and cells take one. In a three-span grid, a
            // title fills its row and three cells share the next row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    return if (type == SITES || type == TOP) {
                        3
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Exposes the title view type so callers can compare it with getItemViewType results.
     */
    fun getSITES(): Int {
        return SITES
    }

    private var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onClick(itemview: View, position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Copies the contents instead of keeping the caller's list, then notifies so every row is
     * rebound.
     */
    fun setData(list: ArrayList<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the raw entry; callers cast it by class, as onBindViewHolder does.
     */
    fun getData(position: Int): Any {
        return items[position]
    }

    /**
     * Title holder; its TextView id comes from the base library's resources.
     */
    inner class HodelTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView

        init {
            tv_title =
                itemView.findViewById<View>(com.base.baseutillib.R.id.tv_title) as TextView
        }
    }

    inner class HodelItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var image : ImageView =
            itemView.findViewById<View>(R.id.image) as ImageView
         var tvName: TextView =
            itemView.findViewById<View>(R.id.tvName) as TextView
    }
    inner class HodelImage(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var image_banner : ImageView =
            itemView.findViewById<View>(R.id.image_banner) as ImageView
    }

    /**
     * Runs after the property initializers and sets the inflater that onCreateViewHolder
     * dereferences with !!.
     */
    init {
        mContext = context
        mLayoutInflater = LayoutInflater.from(context)
    }
}
