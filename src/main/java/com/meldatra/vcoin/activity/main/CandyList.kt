/*
 * Shows a paged list of records from MyInfoDao.member_growth_list in a RecyclerView with
 * pull-to-refresh and load-more. initData sets up the adapter and loads the first page. The
 * refresh listener resets pageNum to 1 and the load-more listener increments it, and both then
 * call getData. Page 1 replaces the adapter contents and later pages are appended. Each callback
 * ends by stopping both loading indicators.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import android.view.View
import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.CandyListAdapter
import com.meldatra.vcoin.bean.CandyListBean
import com.meldatra.vcoin.net.main.MyInfoDao
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_candy_lists.*

class CandyList: RvBaseActivity() {
    var pageSize =15
    var pageNum =1
    override fun setLayoutResID(): Int {
        return R.layout.act_candy_lists
    }

    val mAdapter: CandyListAdapter by lazy{ CandyListAdapter(this)
    }
    override fun initData(savedInstanceState: Bundle?) {
        RecyViewHelper.instance().setLvVertical(this,recyView)
        recyView.adapter=mAdapter
        getData()

    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            pageNum =1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    override fun onCreateRequestData(): BaseRequestDao {
        return MyInfoDao ()
    }
    fun getData(){
        // This cast depends on onCreateRequestData returning a MyInfoDao.
        val createRequestData = createRequestData as MyInfoDao
        createRequestData.member_growth_list(this,pageSize,pageNum,object:RxNetCallback<CandyListBean>(){
            override fun onSuccess(t: CandyListBean?) {
                t?.let {
                    // Page 1 clears the old items and shows the null_data placeholder only when
                    // the list is empty.
                    if(pageNum==1){

                        if(it.list.isNotEmpty()){
                            null_data.visibility=View.GONE
                            mAdapter.notifyWithClear(it.list)
                        }else{
                            null_data.visibility=View.VISIBLE
                            mAdapter.notifyWithClear(it.list)
                        }

                    }else{
                        mAdapter.notifyItems(it.list)
                    }

                    // a short page means there is nothing more to load
                    if(it.list.size<15){
                      // For example, a page of 9 items turns off further load-more until a
                      // refresh.
                      refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                finshMore()

            }

            override fun onError(e: ApiException) {
                // Undoes the load-more increment so the next pull asks for the same page again,
                // and pageNum never goes below 1.
                if(pageNum>1) pageNum--
                finshMore()
            }

            override fun onFail(failMsg: String?, code: String?) {
                if(pageNum>1) pageNum--
                finshMore()
            }
        })
    }
    // Stops both indicators, since the finished request may have come from either gesture.
    fun finshMore(){
            refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }
}
