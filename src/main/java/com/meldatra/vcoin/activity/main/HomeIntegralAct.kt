/*
 * Shows a paged product list from MainDao.getHomeMore in a RecyclerView that starts as a
 * two-column waterfall grid and can be switched to a vertical list. Pull-to-refresh resets pageNum
 * to 1, reloads the user detail and fetches the first page, while load-more advances pageNum and
 * appends, rolling it back if the request fails. Each time the screen resumes, LoginDao.findDetail
 * fills the adapter's top data if the user is logged in; otherwise that data is cleared. Switching
 * layouts reads the first fully visible position from the old layout manager, swaps managers, then
 * scrolls back to that position.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.HomeJiFenAdapter
import com.meldatra.vcoin.bean.BussDataBean
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.net.login.LoginDao
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_homemore.*

class HomeIntegralAct : RvBaseActivity() {
    // Current layout: 1 means waterfall grid and 0 means vertical list. It is copied into
    // adapter.type so the items render to match the layout manager.
    private var type = 1
    // typeId and zoneId are sent unchanged with every page request, and nothing in this class
    // changes them.
    private var typeId = 3
    private val pageSize = 10
    // One-based page index. Load-more raises it before the request, and a failed request lowers it
    // again, never below 1.
    private var pageNum = 1
    private var zoneId = 0
    private var advTypeId = 0
    // Holds the last findDetail result, including a null result.
    var model: BussDataBean? = null


    val adapter: HomeJiFenAdapter by lazy {
        HomeJiFenAdapter(this)
    }
    override fun setLayoutResID(): Int {
        return R.layout.act_homemore
    }


    val loginDao: LoginDao = LoginDao()

    override fun initData(savedInstanceState: Bundle?) {
        tv_titile.text = this.getString(R.string.txt_home_jfdh)
        // div must be created before addItemDecoration runs, because that call unwraps it with !!.
        div = MyDiv()
        RecyViewHelper.instance().setWaterfallFlow(this.recyclerView, 2)
        recyclerView.addItemDecoration(div!!)
        recyclerView.adapter = adapter
        getData()
    }

    private var div: MyDiv? = null

    override fun initListener() {
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadMoney()
            getData()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            pageNum += 1
            getData()
        }
        image_back.setOnClickListener {
            finish()
        }
        image_search.setOnClickListener {
            startActivity(SearchHomeAct::class.java)
        }

        image_sort.setOnClickListener {
            var firstCompletelyItem: Int
            // In list mode the manager is a LinearLayoutManager, so it must be cast before
            // setWaterfallFlow replaces it with a staggered grid. Casting afterwards would throw.
            if (type == 0) {
                type = 1
                adapter.type = 1
                type = 1
                val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                firstCompletelyItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                RecyViewHelper.instance().setWaterfallFlow(this.recyclerView, 2)
                recyclerView.adapter = adapter
                image_sort.setImageResource(R.drawable.image_grid2)
            } else {
                adapter.type = 0
                type = 0
                val staggeredGridLayoutManager: StaggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // A staggered grid reports one position per span. With spans [4, 5], findMin
                // returns 4.
                val firstPositions: IntArray = IntArray(staggeredGridLayoutManager.spanCount)
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions)
                firstCompletelyItem = findMin(firstPositions)

                RecyViewHelper.instance().setLvVertical(mContext, this.recyclerView)
                recyclerView.adapter = adapter

                image_sort.setImageResource(R.drawable.image_linear2)

            }
            // The position was taken from the layout that was just replaced, so the same item
            // stays in view after the switch.
            smoothMoveToPosition(recyclerView, firstCompletelyItem)
        }

    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the top data follows any login change made on another
        // screen.
        loadMoney()
    }

    fun loadMoney() {
        var appUserData = AppUserData.getInstance()
        if (appUserData.isLogin) {
            findDetail()
        } else {
            adapter.setTopDataNull()
        }

    }

    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    private fun getData() {
        (createRequestData as MainDao).getHomeMore(mContext, typeId, zoneId, pageSize, pageNum, object : RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(homeMoreBean: TypeProductsBean) {
                // Page 1 replaces the list and later pages append to it, so a refresh never
                // duplicates items.
                if (pageNum == 1) {
                    adapter.setData(homeMoreBean.list)
                } else {
                    adapter.addData(homeMoreBean.list)
                }
                var records = homeMoreBean.list
                // A short page marks the end. For example, 7 records with pageSize 10 turn off
                // further load-more.
                if (records.size < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData() //底部显示没有更多数据
                }
                finshSm()
            }

            override fun onError(e: ApiException) {
                // Undoes the increment made by load-more, so the next attempt requests the same
                // page again.
                if (pageNum > 1) pageNum -= 1
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum -= 1
                finshSm()
            }

        })


    }

    // Ends both indicators whichever one started the request, so neither stays spinning.
    fun finshSm() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }


    private fun findDetail() {
        loginDao.findDetail(mContext, object : RxNetCallback<BussDataBean>() {
            override fun onSuccess(bussDataBean: BussDataBean?) {
                model = bussDataBean
                // model is set even when the result is null, but the adapter's top data only
                // changes for a non-null result.
                if (bussDataBean !== null) {
                    adapter.setTopData(bussDataBean)
                }
            }

            override fun onError(e: ApiException) {
                ToastUtil.showShortToast(e.message)
            }

            override fun onFail(failMsg: String, code: String) {

            }
        })
    }

    // Chooses how to scroll by comparing the target with the first and last visible child
    // positions.
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            // For example, firstItem 4 and position 6 give child index 2. Scrolling by that
            // child's top offset brings it to the top of the list.
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.scrollToPosition(position)
            // 记录需要滚动的位置
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**取数组里的最小值
     */
    private fun findMin(arr: IntArray): Int {
        // Needs a non-empty array, which spanCount provides here. For [7, 3] it returns 3.
        var min: Int = arr.get(0)
        for (value in arr) {
            if (value < min) {
                min = value
            }
        }
        return min
    }

    // Both fields are only set by the third branch of smoothMoveToPosition.
    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false
}
