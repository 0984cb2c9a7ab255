/*
 * Drives a two-row home screen list. Position 0 is a header with an auto-rotating image banner, a
 * tinted background and a horizontal menu grid with a scroll indicator. Position 1 is a two-column
 * product grid. Data arrives through setData1_3 and setData2, which each store their model and
 * call notifyDataSetChanged, after which onBindViewHolder sends each holder to its bind method.
 * Each row stays empty until its model is set, and the banner's page listeners read per-image
 * colors from the loader created during header binding.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.AdvertiseListBean
import com.meldatra.vcoin.bean.Home125Bean
import com.meldatra.vcoin.bean.Home125_1
import com.meldatra.vcoin.utils.AdMoveUtils
import com.meldatra.vcoin.utils.GlideImageBannerLoader
import com.meldatra.vcoin.utils.GridItemDecoration
import com.meldatra.vcoin.utils.RecyViewHelper
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

class Home1_2_5Adapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var type = 1
    val TYPE_HEADER = 1001
    /**
     * Fixed at 2 for one header row and one list row, and returned by getItemCount whether or not
     * any data has been set.
     */
    private var itemCount = 2//总数
    var list_1_3: Home125_1? = null
    var list_2: List<Home125Bean>? = null
    var mLayoutInflater: LayoutInflater? = null
    var mContext: Context? = null
    var count = 0
    /**
     * Set after the divider is added, so rebinding the list row does not stack a second decoration
     * on the same RecyclerView.
     */
    var isInitDiv = false
    private var imageLoader: GlideImageBannerLoader? = null

    init {
        mLayoutInflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val headerViewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val view = mLayoutInflater!!.inflate(R.layout.home_banner2, parent, false)
            headerViewHolder = HeaderViewHolder(view)
        } else {
            val view = mLayoutInflater!!.inflate(R.layout.home_menus, parent, false)
            headerViewHolder = ViewHolder(view)
        }
        return headerViewHolder
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Only position 0 gets TYPE_HEADER, and position 1 falls back to the default view type, which
     * onCreateViewHolder inflates with the menus layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            bindViewBanner(holder, position)
        } else if (holder is ViewHolder) {
            bindViewItemHolder(holder, position)
        }
    }

    /***
     * 绑定顶部轮播数据
     */
    private fun bindViewBanner(holder: HeaderViewHolder, position: Int) {
        list_1_3?.let {
            // A new loader is built from the advertise list on every header bind, and the page
            // listeners below index its colorList by banner page, so that list is expected to line
            // up with advertiseList.
            imageLoader = GlideImageBannerLoader(it.advertiseList)
            holder.banner.setIndicatorGravity(6)
            holder.banner.setImageLoader(imageLoader) //设置图片加载器
            holder.banner.setBannerAnimation(Transformer.Default)
            holder.banner.setImages(list_1_3?.advertiseList)
            holder.banner.setDelayTime(5000)
            holder.banner.start()
            holder.banner.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    var link: String? = null
                    val advertiseList = list_1_3?.advertiseList
                    // A banner click with no ads loaded returns without doing anything.
                    if (advertiseList == null || advertiseList.isEmpty())
                        return
                    val bean: AdvertiseListBean? = advertiseList[position]
                    link = bean?.skipType
                    // Navigation happens only when skipType is non-empty, and then the skip type
                    // and both skip params are handed to AdMoveUtils.
                    if (!TextUtils.isEmpty(link))
                        AdMoveUtils.getInstance().setMove(
                            mContext,
                            bean?.skipType,
                            bean?.skipParam,
                            bean?.skipParam2
                        )
                }
            })
            holder.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    val h = Handler()
                    // After a 500 ms delay the background is set to the selected page's own color,
                    // replacing whatever blend onPageScrolled left behind, and an empty colorHex
                    // falls back to the fixed default.
                    h.postDelayed({
                        var endColor = imageLoader!!.colorList[position]
                        val endColorFloat = endColor!!.colorHex
                        val endgrad = Color.parseColor(if (endColorFloat.isNullOrEmpty())"#ff6633" else endColorFloat)

                        val currentDrawable = holder.rl_bg.background
                        val currentColor = currentDrawable as GradientDrawable
                        currentColor.setColor(endgrad)
                    }, 500)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The next page wraps to 0 past the last ad, so swiping off the last page
                    // blends toward the first page's color, e.g. with 3 ads, position 2 gives
                    // nextPosition 0.
                    var nextPosition = position + 1
                    if (nextPosition >= list_1_3?.advertiseList!!.size)
                        nextPosition = 0

                    var startColor = imageLoader!!.colorList[position]
                    val startColorFloat = startColor!!.colorHex
                    val startgrad = Color.parseColor(if (startColorFloat.isNullOrEmpty())"#ff6633" else startColorFloat)

                    var endColor = imageLoader!!.colorList[nextPosition]
                    val endColorFloat = endColor!!.colorHex
                    val endgrad = Color.parseColor(if (endColorFloat.isNullOrEmpty())"#ff6633" else endColorFloat)

                    // Mixes the two colors linearly by positionOffset: 0 keeps the current page's
                    // color, 0.5 gives the midpoint, and values near 1 give almost the next page's
                    // color.
                    val ari = ColorUtils.blendARGB(startgrad, endgrad, positionOffset)


                    val currentDrawable = holder.rl_bg.background
                    // This assumes rl_bg's background is a GradientDrawable, and setColor changes
                    // that drawable in place instead of assigning a new background.
                    val currentColor = currentDrawable as GradientDrawable
                    currentColor.setColor(ari)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            //menus
            RecyViewHelper.instance().setGridHorizontal(holder.recyview, 2)
            val mNewsVeriticicalHomeAdapter =
                HomeMenusAdapter(mContext!!, holder.recyview.layoutManager!!.width)
            holder.recyview.setAdapter(mNewsVeriticicalHomeAdapter)
            mNewsVeriticicalHomeAdapter.notifyWithClear(list_1_3?.list)

            // The indicator is shown only when there are more than 10 menu entries, and it is
            // disabled so that it only mirrors the scroll position and cannot be dragged.
            if (list_1_3?.list!!.size > 10)
                holder.seekBar.visibility = View.VISIBLE
            else
                holder.seekBar.visibility = View.GONE
            holder.seekBar.isEnabled = false

            // The previous listener is removed before a new one is added, so a rebound header does
            // not pile up several listeners all writing to the same seek bar.
            holder.scrollListener?.let { holder.recyview.removeOnScrollListener(it) }
            holder.scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //当前RecyclerView显示区域的宽度
                    val computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
                    //当前RecyclerView的实际长度，包括看不到的区域
                    val computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange()
                    //已经向右滚动的X轴的距离
                    val computeHorizontalScrollOffset =
                        recyclerView.computeHorizontalScrollOffset()

                    // Gives the fraction of the scrollable distance already travelled, e.g. range
                    // 1500, extent 1000 and offset 250 give 250 / 500 = 0.5, so progress becomes
                    // 50.
                    var dxs =
                        computeHorizontalScrollOffset.toFloat() / (computeHorizontalScrollRange - computeHorizontalScrollExtent)
                    holder.seekBar.progress = (dxs * 100).toInt()

                }
            }
            holder.recyview.addOnScrollListener(holder.scrollListener!!)
        }
    }

    /***
     * 绑定列表数据
     */
    private fun bindViewItemHolder(holder: ViewHolder, position: Int) {
        list_2?.let {
            // Sets up a vertical grid with two columns for the product list.
            RecyViewHelper.instance()
                .setGridVertical2(mContext, holder.recyview, 2)
            // A fresh commodity adapter is attached on every bind and then filled from list_2
            // through notifyWithClear.
            var mNewsVeriticicalHomeAdapter = Home1_2_5CommodityAdapter(mContext!!)
            holder.recyview.setAdapter(mNewsVeriticicalHomeAdapter)
            if (!isInitDiv) {
                // 添加分割线
                val divider = GridItemDecoration.Builder(mContext)
                    .setHorizontalSpan(R.dimen.dp_1)
                    .setVerticalSpan(R.dimen.dp_1)
                    .setShowLastLine(false)
                    .setColor(ContextCompat.getColor(mContext!!, R.color.cl_fbfbfb))
                    .build()
                holder.recyview.addItemDecoration(divider)
                isInitDiv = true
            }
            mNewsVeriticicalHomeAdapter.notifyWithClear(list_2)
        }
    }

    fun setData2(list: List<Home125Bean>) {
        list_2 = list
        // notifyDataSetChanged rebinds both rows, so setting either model also rebuilds and
        // restarts the header banner.
        notifyDataSetChanged()
    }

    fun setData1_3(model: Home125_1) {
        list_1_3 = model
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: Banner = itemView.findViewById(R.id.banner)
        var rl_bg: RelativeLayout = itemView.findViewById(R.id.rl_bg)
        var recyview: RecyclerView = itemView.findViewById(R.id.recyview)
        var seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
        /**
         * Remembers the listener attached to this holder's recyview, so the next bind can detach
         * it.
         */
        var scrollListener: RecyclerView.OnScrollListener? = null
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyview: RecyclerView = itemView.findViewById(R.id.recyview)
    }
}
