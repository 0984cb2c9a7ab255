/*
 * Lists mobile orders for the order_type argument in pages of 10, with pull-to-refresh and
 * load-more. orderByPage loads every page: a refresh resets pageNumber to 1 and clears mDataList
 * before appending, while load-more increments pageNumber first, and a failed load-more steps it
 * back. The fragment registers on the default EventBus in initData and unregisters in onDestroy,
 * and in between a WXPayEvent with code 2 reloads the first page.
 */
package com.meldatra.vcoin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.main.MobilePhoneRechargeAct
import com.meldatra.vcoin.adapter.MobileOrderListAdapter
import com.meldatra.vcoin.bean.MobileOrderBaseBean
import com.meldatra.vcoin.bean.MobileOrderItemBean
import com.meldatra.vcoin.event.WXPayEvent
import com.meldatra.vcoin.net.order.OrderDao
import com.meldatra.vcoin.view.ChoosePayTypePopwindow
import kotlinx.android.synthetic.main.fragment_mobile_order_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MobileOrderFra : RvBaseFragment() {

    private var orderType : String?=null
    private var mAdapter: MobileOrderListAdapter? = null
    /**
     * Passed to the adapter when it is created. orderByPage clears and appends to this list, then
     * calls notifyDataSetChanged.
     */
    private val mDataList = ArrayList<MobileOrderItemBean>()
    private var pageNumber = 1
    private val pageSize = 10
    private var popwindow :ChoosePayTypePopwindow?=null

    override fun setLayoutResID(): Int {
        return R.layout.fragment_mobile_order_list
    }

    override fun onCreateRequestData() = OrderDao()

    override fun initData(savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments.
        this.orderType = arguments!!.getString("order_type")
        popwindow = ChoosePayTypePopwindow(activity)
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView()
        orderByPage(true)
    }

    override fun initListener() {
        // mAdapter is created in initRecyclerView, so this throws unless initData has already run.
        mAdapter!!.setOnBtnClickListener(object :MobileOrderListAdapter.OnBtnClickListener{
            override fun onDoPay(position: Int, type: String) {
                val intent = Intent(mActivity,MobilePhoneRechargeAct::class.java)
                mActivity.startActivity(intent)
            }

            override fun onCancelOrder(position: Int, type: String) {}
        })
    }

    private fun initRecyclerView(){
        mAdapter = MobileOrderListAdapter(activity, mDataList)
        recyclerView.adapter = mAdapter
        smartRefreshLayout!!.setOnRefreshListener {
            pageNumber = 1
            // Re-enables load-more after an earlier last-page result turned it off.
            smartRefreshLayout!!.setNoMoreData(false)
            orderByPage(true)
        }
        smartRefreshLayout!!.setOnLoadMoreListener {
            pageNumber++
            orderByPage(false)
        }
    }


    /**
     * 刷新状态
     *
     * @param isRefresh
     */
    private fun completeRefresh(isRefresh: Boolean) {
        // Network callbacks can arrive after the view is destroyed, when the synthetic view is
        // null.
        if (smartRefreshLayout==null) return
        if (isRefresh) {
            smartRefreshLayout!!.finishRefresh()
        } else {
            smartRefreshLayout!!.finishLoadMore()
        }
    }

    private fun orderByPage(isRefresh:Boolean){
        (createRequestData as OrderDao)
                .mobileOrderList(mActivity,orderType,pageSize,pageNumber,object : RxNetCallback<MobileOrderBaseBean>(){
                    override fun onSuccess(orderFindPageBean:MobileOrderBaseBean?) {
                        if (smartRefreshLayout == null) return
                        orderFindPageBean?.let {
                            if (isRefresh) {
                                // Clearing only when the response arrives keeps the old rows
                                // visible until the refreshed page is ready.
                                mDataList.clear()
                            }
                            // Marks the last page. With totalPage 3, receiving page 3 stops
                            // further load-more.
                            if (pageNumber >= it.totalPage) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            mDataList.addAll(it.list)
                            if (mAdapter != null) {
                                mAdapter!!.notifyDataSetChanged() //刷新数据
                            }
                            // Checked after appending, so the empty placeholder replaces the list
                            // only when no orders are held at all.
                            if (mDataList.size <= 0) {
                                null_data.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            } else {
                                null_data.visibility = View.GONE
                                recyclerView.visibility = View.VISIBLE
                            }
                        }
                        completeRefresh(isRefresh)
                    }

                    override fun onFail(failMsg: String, code: String) {
                        // Only load-more moved pageNumber, so only load-more steps it back, and
                        // the next load-more retries the same page.
                        if (!isRefresh) pageNumber--
                        completeRefresh(isRefresh)
                    }

                    override fun onError(e: ApiException) {
                        ToastUtil.showShortToast(e.message)
                        if (!isRefresh) pageNumber--
                        completeRefresh(isRefresh)
                    }
                })
    }

    @Subscribe
    public fun onWxPayBack(event: WXPayEvent) {
        // Other event codes are ignored. setNoMoreData(false) re-enables load-more before page 1
        // is reloaded.
        if (event.code == 2){
            pageNumber = 1
            smartRefreshLayout?.setNoMoreData(false)
            orderByPage(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
