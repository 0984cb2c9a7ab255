/*
 * Shows a paged list of the member's coupons, filtered by a use status taken from the fragment
 * arguments, with pull-to-refresh, load-more and a button that jumps back to the top. Both refresh
 * listeners adjust pageNum and then call getData, which asks CouponDao for that page. Page 1
 * replaces the adapter contents and toggles the empty view, while later pages are appended. A
 * failed request steps pageNum back so the next load-more asks for the same page again. Item
 * clicks from the adapter come back through the listener methods and pick a screen by useType.
 */
package com.meldatra.vcoin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.MainActivity
import com.meldatra.vcoin.activity.main.CouponListAct
import com.meldatra.vcoin.adapter.MyCouponAdapter
import com.meldatra.vcoin.bean.MyCouponBase
import com.meldatra.vcoin.listener.OnCouponAdapterListener
import com.meldatra.vcoin.net.coupon.CouponDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fra_mycoupon_list.*

class MyCouponFra : RvBaseFragment(), OnCouponAdapterListener {

    /**使用状态*/
    var useStatus = 0
    var pageSize = 10
    // One-based page index: refresh resets it to 1, load-more raises it before the request, and
    // failures undo that raise.
    var pageNum = 1



    // Lazy, so the adapter is built on first use in initData, after mActivity is available.
    val adapter: MyCouponAdapter by lazy {
        MyCouponAdapter(mActivity!!)
    }


    override fun initData(savedInstanceState: Bundle?) {

        // If the "order_type" argument is missing, status 0 is requested.
        useStatus = arguments!!.getInt("order_type", 0)

        //实例化RecyclerView
        RecyViewHelper.instance().setLvVertical(mActivity, recyView)
        val div = MyDiv()
        recyView.adapter = adapter
        recyView.addItemDecoration(div)
        // Set before the first request so that clicks on loaded items reach this fragment.
        adapter.onCouponListener = this
        getData()
    }

    override fun initListener() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                // Clears the no-more-data state a short page may have set, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false)
                getData()
            }
        })
        //加载更多
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                getData()
            }
        })
        recyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pos = layoutManager.findFirstVisibleItemPosition()
                // The button is toggled only once scrolling stops, based on the first visible row
                // at that moment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pos == 0) {
                        floatButton.visibility = View.GONE
                    } else {
                        floatButton.visibility = View.VISIBLE
                    }
                }
            }
        })
        //置顶
        floatButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                floatButton.visibility = View.GONE
                recyView.scrollToPosition(0)
            }
        })
    }

    override fun setLayoutResID(): Int {
        return R.layout.fra_mycoupon_list
    }

    override fun onCreateRequestData(): CouponDao {
        return CouponDao()
    }


    fun getData() {
        (createRequestData as CouponDao).member_coupon_list(mActivity, useStatus, pageSize, pageNum, object : RxNetCallback<MyCouponBase>() {
            override fun onSuccess(t: MyCouponBase?) {
                // Returns before touching any views if the fragment's view is gone; the refresh
                // indicators are then left unfinished.
                if (view == null) return
                if (null != t) {
                    if (pageNum == 1) {
                        if (t.list.isEmpty()) {
                            null_data.visibility = View.VISIBLE
                        } else {
                            null_data.visibility = View.GONE
                        }
                        adapter.notifyWithClear(t.list)
                    } else {
                        adapter.notifyItems(t.list)
                    }
                    // A page shorter than 10 items, for example 7, means the list has ended, so
                    // load-more is switched off until the next refresh.
                    if (t.list.size < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                finshSmartRefresh()
            }

            override fun onError(e: ApiException) {
                // Example: load-more raised pageNum from 2 to 3 and the request failed, so it goes
                // back to 2. Page 1 is never lowered.
                if (pageNum > 1) pageNum -= 1
                finshSmartRefresh()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum -= 1
                finshSmartRefresh()
            }
        })

    }

    fun finshSmartRefresh() {
        // Stops the refresh and load-more indicators only while the fragment's view still contains
        // the refresh layout.
        if (view?.findViewById<View>(R.id.refreshLayout) != null) {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    // useType 0 opens MainActivity, and 1 and 2 both open CouponListAct with the coupon id and
    // name. Any other value does nothing.
    override fun onItemClickLitener(position: Int, useType: Int, id: Int, couponName: String) {
        when (useType) {
            0 -> {
                mActivity!!.startActivity(Intent(mActivity, MainActivity::class.java))
            }
            1 -> {
                val intent = Intent(mActivity, CouponListAct::class.java)
                intent.putExtra("couponId", id)
                intent.putExtra("couponName", couponName)
                startActivity(intent)
            }
            2 -> {
                val intent = Intent(mActivity, CouponListAct::class.java)
                intent.putExtra("couponId", id)
                intent.putExtra("couponName", couponName)
                startActivity(intent)
            }

        }
    }

    override fun onItemSubmitClickListener(position: Int, id: Int) {

    }

}
