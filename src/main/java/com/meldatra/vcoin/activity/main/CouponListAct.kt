/*
 * Shows a paged product list for one coupon category, either as a two-column waterfall or as a
 * single-column list, with three sort tabs and pull-to-refresh and load-more gestures. initData
 * reads the category from the intent, sets up the list and makes the first request. Each listener
 * changes the shared state first (pageNum, status, sort) and then calls getData. getData requests
 * page pageNum with the current sort. Its callback replaces the list for page 1, appends later
 * pages, and drops any response whose page no longer matches pageNum.
 */
package com.meldatra.vcoin.activity.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import butterknife.OnClick
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.view.XRecyclerView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.TypeProducts3Adapter
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.coupon.CouponDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CouponListAct : RvBaseActivity() {

    /**
     * Read from the "couponId" extra (0 if absent) and sent with every request.
     */
    private var categoryId: Int = 0
    private var categoryName: String? = null
    private val pageSize = 10
    /**
     * One-based page number: refresh and sort changes reset it to 1, load-more increments it, and
     * a failed load-more rolls it back.
     */
    private var pageNum = 1
    /**
     * 1 means waterfall grid and 0 means vertical list; the view-type toggle copies it into
     * adapter.type and relies on it matching the installed layout manager.
     */
    private var type = 1
    private var div: MyDiv? = null
    /**
     * Server sort code derived from status by getSort: 0→1, 1→5, 2→4, 3→3; the initial 1 matches
     * tab one being selected in initData.
     */
    private var sort = 1
    private val adapter: TypeProducts3Adapter by lazy {
        TypeProducts3Adapter(this)
    }
    /**
     * Selected tab: 0 is the first tab and 1 the second, while 2 and 3 are the two states of the
     * third tab that alternate on repeated taps.
     */
    private var status: Int = 0

    override fun setLayoutResID(): Int = R.layout.act_base_list

    override fun initData(savedInstanceState: Bundle?) {
        categoryId = intent.getIntExtra("couponId", 0)
        categoryName = intent.getStringExtra("couponName")
        div = MyDiv()
        findViewById<TextView>(R.id.tv_title).text = categoryName
        // Marks the first tab selected so the UI agrees with status 0 and sort 1.
        findViewById<TextView>(R.id.tv_status1).isSelected = true
        // Two columns, matching the initial type of 1.
        RecyViewHelper.instance().setWaterfallFlow(findViewById(R.id.recyView), 2)
        findViewById<XRecyclerView>(R.id.recyView).addItemDecoration(div!!)
        findViewById<XRecyclerView>(R.id.recyView).adapter = adapter
        getData()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }
        // Resetting to page 1 makes the callback replace the list instead of appending.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            pageNum = 1
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page number is advanced before the request, and getData records it with the
            // request to decide between append and replace.
            pageNum++
            getData()
        }
        findViewById<TextView>(R.id.tv_status1).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Nothing happens when this tab is already selected, so repeated taps do not send
                // duplicate requests.
                if (status != 0) {
                    findViewById<TextView>(R.id.tv_status1).isSelected = true
                    findViewById<TextView>(R.id.tv_status2).isSelected = false
                    findViewById<TextView>(R.id.tv_status3).isSelected = false
                    status = 0
                    getSort(status)
                }
            }
        })
        findViewById<TextView>(R.id.tv_status2).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (status != 1) {
                    findViewById<TextView>(R.id.tv_status2).isSelected = true
                    findViewById<TextView>(R.id.tv_status1).isSelected = false
                    findViewById<TextView>(R.id.tv_status3).isSelected = false
                    status = 1
                    getSort(status)
                }
            }
        })
        findViewById<TextView>(R.id.tv_status3).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The first tap coming from tab 0 or 1 selects this tab with status 2, and later
                // taps alternate between 2 and 3; every tap reloads. For example, taps starting at
                // status 0 give 2, then 3, then 2.
                if (status == 0 || status == 1) {
                    findViewById<TextView>(R.id.tv_status3).isSelected = true
                    findViewById<TextView>(R.id.tv_status2).isSelected = false
                    findViewById<TextView>(R.id.tv_status1).isSelected = false
                    status = 2
                } else if (status == 2) {
                    status = 3
                } else if (status == 3) {
                    status = 2
                }
                getSort(status)
            }
        })
        findViewById<ImageView>(R.id.image_search).setOnClickListener {
            startActivity(SearchHomeAct::class.java)
        }
        // The first fully visible item is read from the current layout manager before it is
        // swapped, so the same item can be scrolled to afterwards. The casts assume that type
        // matches the installed manager; otherwise they throw ClassCastException.
        findViewById<ImageView>(R.id.image_viewtype).setOnClickListener {
            val firstCompletelyItem: Int
            if (type == 0) {
                type = 1
                adapter.type = type
                val lv: LinearLayoutManager = findViewById<XRecyclerView>(R.id.recyView).layoutManager as LinearLayoutManager
                firstCompletelyItem = lv.findFirstCompletelyVisibleItemPosition()
                RecyViewHelper.instance().setWaterfallFlow(findViewById(R.id.recyView), 2)
                type = 1
                adapter.notifyDataSetChanged()
                findViewById<ImageView>(R.id.image_viewtype).setImageResource(R.drawable.image_grid2)
            } else {
                adapter.type = 0
                // A staggered grid reports one position per span, so the array is sized to the
                // span count.
                val lv: StaggeredGridLayoutManager = findViewById<XRecyclerView>(R.id.recyView).layoutManager as StaggeredGridLayoutManager
                val firstPositions: IntArray = IntArray(lv.getSpanCount())
                lv.findFirstCompletelyVisibleItemPositions(firstPositions)
                // Each span reports its own first fully visible item. For example [4, 5] gives 4.
                firstCompletelyItem = findMin(firstPositions)
                RecyViewHelper.instance().setLvVertical(mContext, findViewById(R.id.recyView))
                type = 0
                adapter.notifyDataSetChanged()
                findViewById<ImageView>(R.id.image_viewtype).setImageResource(R.drawable.image_linear2)
            }
            // The position taken from the old layout is applied to the new one.
            smoothMoveToPosition(findViewById(R.id.recyView), firstCompletelyItem)

        }
    }

    /**
     * Maps status to a sort code and a price icon, draws the icon at the right of the third tab,
     * then reloads from page 1. Status 0 and 1 share image_price1, while 2 and 3 get image_price2
     * and image_price3. The listeners only pass 0 to 3.
     */
    private fun getSort(sta: Int) {
        var drawable: Drawable? = null
        when (sta) {
            0 -> {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price1)
                sort = 1
            }
            1 -> {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price1)
                sort = 5
            }
            2 -> {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price2)
                sort = 4
            }
            3 -> {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price3)
                sort = 3
            }
        }
        assert(drawable != null)
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its minimum size first.
        drawable!!.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        findViewById<TextView>(R.id.tv_status3).setCompoundDrawables(null, null, drawable, null)
        pageNum = 1
        getData()
    }

    /**
     * getData casts createRequestData to CouponDao, so this must keep returning that type.
     */
    override fun onCreateRequestData(): CouponDao = CouponDao()

    @OnClick(R.id.image_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.image_back -> finish()

        }
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever gesture started the request.
     */
    fun finshSm() {
        if (findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    /**
     * These record the target and set a flag when the target lay beyond the last visible child and
     * scrollToPosition was used.
     */
    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false
    private fun getData() {
        // Captures the page this request is for, so that the callbacks can tell whether pageNum
        // has moved on since.
        val page = pageNum
        (createRequestData as CouponDao).coupon_product_list(mContext, pageSize, pageNum, categoryId, sort, object : RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(s: TypeProductsBean?) {
                // The response is stale when pageNum has changed since the request. For example, a
                // request for page 3 is still in flight when the user refreshes: pageNum becomes
                // 1, and the page 3 result is ignored.
                if (page != pageNum) return
                if (s != null) {
                    // An empty first page hides the sort menu and the list and shows the null_data
                    // view.
                    if (page == 1) {
                        if (s.list != null && s.list.size > 0) {
                            findViewById<LinearLayout>(R.id.rela_menu).visibility = View.VISIBLE
                            findViewById<View>(R.id.null_data).visibility = View.GONE
                            findViewById<XRecyclerView>(R.id.recyView).visibility = View.VISIBLE
                            adapter.notifyWithClear(s.list)
                        } else {
                            findViewById<LinearLayout>(R.id.rela_menu).visibility = View.GONE
                            findViewById<View>(R.id.null_data).visibility = View.VISIBLE
                            findViewById<XRecyclerView>(R.id.recyView).visibility = View.GONE
                        }
                    } else {
                        // Pages after the first are appended to what the adapter already holds.
                        adapter.notifyItems2(s.list)
                    }
                    // A page shorter than pageSize, or a null list, is taken as the last page and
                    // stops further load-more.
                    if (s.list == null || s.list.size < pageSize) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    }
                }
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                // A failed load-more is undone only if it is still the current page, so the next
                // load-more asks for the same page again. For example, if page 3 fails, pageNum
                // goes back to 2 and the next request is for page 3. Page 1 is never decremented.
                if (page > 1 && page == pageNum) pageNum--
                finshSm()
            }

            override fun onError(e: ApiException) {
                if (page > 1 && page == pageNum) pageNum--
                finshSm()
            }
        })
    }

    /**
     * 平滑移动到指定条目
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView
                .getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            // The child index is the offset from the first visible item. For example, firstItem 10
            // and position 12 select child 2, and scrolling by its top brings it to the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**
     * Returns the smallest value and assumes a non-empty array, which holds because its length is
     * the span count.
     */
    private fun findMin(firstPositions: IntArray): Int {
        var min = firstPositions[0]
        for (value in firstPositions) {
            if (value < min) {
                min = value
            }
        }
        return min
    }
}
