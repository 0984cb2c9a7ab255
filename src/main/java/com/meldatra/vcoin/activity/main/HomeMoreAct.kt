/*
 * Shows a paged product list with an advertisement header, loaded through MainDao using the typeId
 * and advTypeId passed in the intent. Pull-to-refresh goes back to page 1 and reloads both the
 * list and the header. Load-more advances pageNum before each request, and getData moves it back
 * when the request fails. The sort button switches between a two-column staggered grid and a
 * single-column list and keeps the first fully visible item in view. initData must install the
 * grid layout manager first, because the sort handler casts the current layout manager according
 * to type.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.HomeMoreAdapter
import com.meldatra.vcoin.bean.AdvBean
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_homemore.*

class HomeMoreAct : RvBaseActivity() {


    private var typeId = 0

    private var advTypeId = 0

    private var zoneId = 0

    // 1 means the two-column grid and 0 means the single-column list. It must match the installed
    // layout manager, because the sort click casts recyclerView.layoutManager based on this value.
    private var type = 1

    val adapter: HomeMoreAdapter by lazy {
        HomeMoreAdapter(this)
    }
    private val pageSize = 10
    private var pageNum = 1


    private var mShouldScroll = false
    private var mToPosition = 0

    override fun setLayoutResID(): Int {
        return R.layout.act_homemore
    }

    private var div: MyDiv? = null

    override fun initData(savedInstanceState: Bundle?) {

        typeId = intent.getIntExtra("typeId", 0)
        advTypeId = intent.getIntExtra("advTypeId", 0)

        if (typeId == 2) {
            tv_titile.text = getString(R.string.home_selling)
        } else {
            tv_titile.text = getString(R.string.txt_home_sptj)
        }

        div = MyDiv()
        RecyViewHelper.instance().setWaterfallFlow(recyclerView, 2)
        recyclerView.addItemDecoration(div!!)
        recyclerView.adapter = adapter

        getAdv()
        getData()

    }

    override fun initListener() {
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getData()
            getAdv()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            // The page number rises before the request. getData then appends for any page above 1,
            // or rolls the number back if the request fails.
            pageNum++
            getData()
        }

        image_back.setOnClickListener { finish() }
        image_search.setOnClickListener { startActivity(SearchHomeAct::class.java) }
        image_sort.setOnClickListener {
            //屏幕中第一个可见的条目
            var findFirstCompletelyVisibleItemPosition: Int = 0

            //当前是单排,切换为双排
            if (type == 0) {
                adapter.type = 1
                type = 1
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                RecyViewHelper.instance().setWaterfallFlow(recyclerView, 2)
                // The adapter is reattached after the layout manager changes so that every item is
                // bound again with the adapter.type value set just above.
                recyclerView.adapter = adapter
                image_sort.setImageResource(R.drawable.image_grid2)
            } else {
                adapter.type = 0
                type = 0
                // Each span reports its own first fully visible item. For two spans showing [4,
                // 5], the smallest, 4, is used.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val first = IntArray(layoutManager.spanCount)
                layoutManager.findFirstCompletelyVisibleItemPositions(first)
                findFirstCompletelyVisibleItemPosition = first.min()

                RecyViewHelper.instance().setLvVertical(mContext, recyclerView)
                recyclerView.adapter = adapter
                image_sort.setImageResource(R.drawable.image_linear2)
            }
            smoothMoveToPosition(recyclerView, findFirstCompletelyVisibleItemPosition)
        }

    }


    // getData and getAdv cast createRequestData to MainDao, so this override has to return that
    // type.
    override fun onCreateRequestData(): MainDao {
        return MainDao()

    }

    private fun getData() {
        (createRequestData as MainDao).getHomeMore(mContext, typeId, zoneId, pageSize, pageNum, object :
            RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(homeMoreBean: TypeProductsBean) {
                // Page 1 comes from the first load or from pull-to-refresh and replaces the list.
                // Any later page is appended.
                if (pageNum == 1) {
                    adapter.setData(homeMoreBean.list)
                } else {
                    adapter.addData(homeMoreBean.list)
                }
                // A short page marks the end. With a page size of 10, a page of 7 items stops
                // load-more, while a full page of 10 keeps it enabled even if the next page is
                // empty.
                if (homeMoreBean.list.size < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                finshSm()
            }

            override fun onError(e: ApiException) {
                // Moving back keeps the next load-more on the page that failed. Page 1 is never
                // reduced.
                if (pageNum > 1) pageNum--
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum--
                finshSm()
            }

        })
    }

    // Both indicators are closed because this callback runs after either a refresh or a load-more.
    fun finshSm() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    private var modelAdv: AdvBean? = null

    private fun getAdv() {
        (createRequestData as MainDao).getAdvertiseList(mContext, advTypeId, object : RxNetCallback<AdvBean>() {
            override fun onSuccess(advBean: AdvBean) {
                // The latest successful result is kept. A failed request leaves the current header
                // as it is.
                modelAdv = advBean
                adapter.setTopData(advBean)

            }

            override fun onError(e: ApiException) {

            }

            override fun onFail(failMsg: String, code: String) {

            }

        })
    }

    /**
     * @param mRecyclerView RecyclerView
     * @param position Item的下标
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // These are the adapter positions of the first and last child views attached to the
        // RecyclerView.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))

        if (position < firstItem) {
            //第一种可能:跳转的位置在第一个可见项之前
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            //第二种可能:跳转的位置在第一个可见项和最后一个可见项之间
            val movePosition = position - firstItem
            // The index is relative to the attached children. For example, position 12 with
            // firstItem 10 gives child 2, and scrolling by that child's top brings it to the top
            // of the list.
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            //第三种可能:跳转的位置在最后可见项之后
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

}
