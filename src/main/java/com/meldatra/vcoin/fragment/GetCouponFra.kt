/*
 * Shows a paged list of claimable coupons, filtered by the useType and productCategoryId
 * arguments, and lets the user claim one or follow it to where it can be used. getData loads every
 * page: pull-to-refresh, becoming visible and the public initData reset pageNum to 1 before
 * calling it, and load-more increments it first. Its callbacks drop responses whose page no longer
 * matches pageNum and undo the increment on failure. Claiming a coupon posts its id and then
 * updates the matching adapter item in place instead of reloading the list.
 */
package com.meldatra.vcoin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.MainActivity
import com.meldatra.vcoin.activity.main.CouponListAct
import com.meldatra.vcoin.adapter.GetCouponAdapter
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.bean.GetCouponBase
import com.meldatra.vcoin.listener.OnCouponAdapterListener
import com.meldatra.vcoin.net.coupon.CouponDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.fra_base_list.*

class GetCouponFra :RvBaseFragment(),OnCouponAdapterListener{

    // Set at the end of initData so setUserVisibleHint does not load before the views and
    // arguments exist.
    var isCreate = false
    var useType: String? = null
    var productCategoryId: String? = null
    var pageSize = 10
    var pageNum = 1
    val adapter: GetCouponAdapter by lazy { GetCouponAdapter(mActivity) }

    override fun setLayoutResID(): Int {
        return R.layout.fra_base_list
    }

    override fun onCreateRequestData() = CouponDao()

    override fun initData(savedInstanceState: Bundle?) {
        useType = arguments?.getString("useType")
        productCategoryId = arguments?.getString("productCategoryId")
        RecyViewHelper.instance().setLvVertical(mActivity, recyView)
        recyView.adapter = adapter
        recyView.addItemDecoration(MyDiv())
        adapter.onCouponListener = this
        isCreate = true
        getData()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Advanced before the request, and getData's failure callbacks step it back so the
            // next load-more retries the same page.
            pageNum++
            getData()
        }

        //RecyclerView监听滚动位置
        recyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast requires a LinearLayoutManager. The button changes only when scrolling
                // stops: it is hidden when the first item is visible and shown otherwise.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstItemPosition == 0){
                        floatButton.visibility = View.GONE
                    }else{
                        floatButton.visibility = View.VISIBLE;
                    }
                }
            }
        })
        floatButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                floatButton.visibility = View.GONE;
                recyView.scrollToPosition(0)
            }
        })
    }

    fun initData() {
        pageNum = 1
        getData()
    }

    fun getData() {
        // Captures the page this request is for, so the callbacks can tell whether a later refresh
        // or load-more has replaced it.
        val requestPage = pageNum
        (createRequestData as CouponDao)
                .coupon_listAll(mActivity,pageSize,pageNum,useType,productCategoryId,object :RxNetCallback<GetCouponBase>(){
                    override fun onSuccess(t: GetCouponBase?) {
                        // Drops stale results. If load-more set pageNum to 3 and a refresh then
                        // reset it to 1, the page-3 response has requestPage 3 != 1 and is
                        // ignored. A null refreshLayout means the view is gone.
                        t?.takeIf { requestPage == pageNum && refreshLayout != null }?.let {
                            // Page 1 replaces the adapter contents and toggles the empty
                            // placeholder, and later pages are appended.
                            if (pageNum == 1){
                                if (it.list.isEmpty()){
                                    null_data.visibility = View.VISIBLE
                                }else{
                                    null_data.visibility = View.GONE
                                }
                                adapter.notifyWithClear(it.list)
                            }else{
                                adapter.notifyItems(it.list)
                            }
                            // A page with fewer than 10 items is taken as the last one, so a page
                            // of 7 items stops further load-more.
                            if (it.list.size < 10){
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        // Runs even when the result was dropped, so the refresh or load-more
                        // spinner stops.
                        endSm()
                    }

                    override fun onError(e: ApiException?) {
                        // Steps back a failed load-more. If page 3 fails while pageNum is still 3,
                        // pageNum goes back to 2. Page 1 and superseded requests are left alone.
                        if (requestPage > 1 && requestPage == pageNum) pageNum--
                        endSm()
                    }

                    override fun onFail(failMsg: String?, code: String?) {
                        if (requestPage > 1 && requestPage == pageNum) pageNum--
                        endSm()
                    }
                })
    }

    fun endSm() {
        // Guards against the view having been destroyed before a network callback arrives.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun onItemClickLitener(position: Int, useType: Int, id: Int, couponName: String) {
        // useType 0 opens MainActivity, and 1 and 2 open CouponListAct with the coupon id and name
        // as extras. Any other value does nothing.
        when (useType) {
            0 -> { // 不带门槛（去首页使用）
                mActivity.startActivity(Intent(mActivity,MainActivity::class.java))
            }
            1 -> { // 带门槛跳转
                startActivity(Intent(mActivity, CouponListAct::class.java).apply {
                    putExtra("couponId",id)
                    putExtra("couponName",couponName)
                })
            }
            2->{ // 配置分类优惠券跳转
                startActivity(Intent(mActivity, CouponListAct::class.java).apply {
                    putExtra("couponId", id)
                    putExtra("couponName", couponName)
                })
            }
        }
    }

    override fun onItemSubmitClickListener(position: Int, id: Int) {
        // Keeps the clicked object rather than its index, because a refresh may reorder or replace
        // the list before the claim response arrives.
        val clicked = adapter.datas[position]
        (createRequestData as CouponDao)
                .member_coupon_add(mActivity,id,object :RxNetCallback<CouponItemBean>(){
                    override fun onSuccess(t: CouponItemBean?) {
                        ToastUtil.showShortToast(mActivity.getString(R.string.get_coupon_txt))
                        t?.let {
                            val index = adapter.datas.indexOf(clicked)
                            if (index < 0) return
                            val bean = adapter.datas[index] as CouponItemBean
                            // Copies the counts, limit flags and times returned by the claim onto
                            // the existing bean, then redraws only that row.
                            bean.count = it.count
                            bean.perDayLimitStatus = it.perDayLimitStatus
                            bean.perLimitStatus = it.perLimitStatus
                            bean.perStatus = it.perStatus
                            bean.startTime = it.startTime
                            bean.endTime = it.endTime
                            bean.createTime = it.createTime
                            adapter.notifyItemChanged(index)
                        }
                    }

                    override fun onError(e: ApiException?) {

                    }

                    override fun onFail(failMsg: String?, code: String?) {

                    }
                })
    }

    /**
     *FragmentViewPager嵌套fragment
     * 懒加载 setUserVisibleHint isVisibleToUser=true
     * 因为view在onViewCreated创建 所以在setUserVisibleHint中需要判断view是否已创建
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads page 1 each time the fragment becomes visible, but only after initData has run.
        if(isCreate && isVisibleToUser){
            pageNum = 1
            getData()
        }
    }

}
