/*
 * Shows a paged ranking of subordinates' consumption loaded from InComeDao, with pull-to-refresh
 * and load-more. initData sets up the vertical list and adapter and requests the first page. The
 * refresh and load-more listeners only adjust pageNum before calling getData. The shared callback
 * replaces or appends rows, switches between list and empty view, stops load-more on a short page,
 * and rolls pageNum back on failure.
 */
package com.meldatra.vcoin.activity.promotion

import android.os.Bundle
import android.view.View
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.ConsumerListAdapter
import com.meldatra.vcoin.bean.ConsumerListActBase
import com.meldatra.vcoin.net.income.InComeDao
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_consumerlist.*

/** 下级消费总排行榜
 */
class ConsumerListAct : RvBaseActivity() {


    var pageSize = 10
    // Refresh resets this to 1 and load-more increments it before the request, so it always names
    // the page being requested.
    var pageNum = 1

    val adapter: ConsumerListAdapter by lazy {
        ConsumerListAdapter(this@ConsumerListAct)
    }

    override fun initData(savedInstanceState: Bundle?) {
        RecyViewHelper.instance().setLvVertical(mContext, recyView)
        recyView.adapter = adapter
        getData()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    // getData casts createRequestData to InComeDao, so this must keep returning an InComeDao.
    override fun onCreateRequestData(): InComeDao = InComeDao()


    private fun getData() {
        (createRequestData as InComeDao).profit_subordinateConsumptionRanking(
            mContext,
            pageSize, pageNum, object : RxNetCallback<ConsumerListActBase>() {
                override fun onSuccess(model: ConsumerListActBase?) {
                    // Only page 1 clears the adapter and chooses between the list and the empty
                    // view; later pages just append, so an empty later page leaves the shown rows
                    // as they are.
                    if (pageNum == 1) {
                        if (model?.subordinateConsumptionRanking?.list?.isNotEmpty() == true) {
                            recyView.visibility = View.VISIBLE
                            null_data.visibility = View.GONE
                            // pos is taken from numberOfSubordinates only when the first page is
                            // loaded.
                            adapter.pos = model.numberOfSubordinates
                            adapter.notifyWithClear(model.subordinateConsumptionRanking.list)
                        } else {
                            null_data.visibility = View.VISIBLE
                            recyView.visibility = View.GONE
                        }
                    } else {
                        adapter.notifyItems2(model?.subordinateConsumptionRanking?.list)
                    }
                    if ( model?.subordinateConsumptionRanking?.list.isNullOrEmpty() ){
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        // A page shorter than 10 rows counts as the last one; for example, 7 rows
                        // ends load-more. The literal 10 is separate from pageSize, and the !! is
                        // reached only when the list is known to be non-empty.
                        if (model?.subordinateConsumptionRanking?.list?.size!! < 10){
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                    }

                    finshRef()
                }

                override fun onError(e: ApiException?) {
                    // Undoes the load-more increment so the next attempt requests the same page
                    // again; page 1 is never lowered.
                    if (pageNum > 1) pageNum--
                    finshRef()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshRef()
                }
            })
    }

    private fun finshRef() {
        // Stops both the refresh and the load-more indicators after any outcome, whichever one was
        // running.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    override fun setLayoutResID(): Int {

        return R.layout.act_consumerlist
    }
}
