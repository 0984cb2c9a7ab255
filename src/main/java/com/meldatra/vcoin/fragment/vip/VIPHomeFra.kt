/*
 * Shows a VIP home list: one header item and paged product items, held in a single
 * `VIPHomeAdapter`. `initData` sets up the RecyclerView and asks the presenter for both the header
 * and the first page. The presenter answers through `setHomeData`, `setHomePros` and
 * `dissRefresh`. Pull-to-refresh resets to page 1 and clears the list, and load-more asks for the
 * next page. Child clicks switch the host `VIPHomeAct` to view 1 or 2.
 */
package com.meldatra.vcoin.fragment.vip

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.base.baseutillib.base.BaseRequestDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.adapter.VIPHomeAdapter
import com.meldatra.vcoin.basemvp.BaseFra
import com.meldatra.vcoin.bean.VIPHomeItemBean
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.presenter.VIPHomePt
import com.meldatra.vcoin.utils.RecyViewHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class VIPHomeFra : BaseFra<VIPHomePt>() , VIPHomePt.IVIPHomePt {
    /**
     * Passed unchanged, together with `categoryId`, in every product request.
     */
    val sort=1
    var categoryId:Int=0
    var homeAdapter:VIPHomeAdapter?=null
    var pageSize:Int=10
    /**
     * One-based page index, reset to 1 on refresh and raised by one before each load-more request.
     */
    var pageNum:Int=1


    override fun setLayoutResID(): Int {
        return R.layout.fra_vip_home
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateRequestData(): BaseRequestDao {
        return VIPDao()
    }

    override fun initData(savedInstanceState: Bundle?) {
        RecyViewHelper.instance().setLvVertical(
                this.mActivity,
                requireView().findViewById(R.id.recyview)
        )
        // `homeAdapter` stays null until this runs, so every `homeAdapter?.` call before then does
        // nothing.
        homeAdapter= VIPHomeAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.recyview).apply {
            adapter=homeAdapter
        }
        mPresenter.getHomeData()
        // Both requests go out together; the header is inserted at index 0, so it stays first
        // whichever answer arrives first.
        mPresenter.getVIPPros(pageSize,pageNum,categoryId,sort)
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                pageNum=1
                // The list is cleared before the new requests, so page 1 never mixes with old
                // items; `notifyDataSetChanged` is needed because the data list is changed
                // directly.
                homeAdapter?.data?.clear()
                homeAdapter?.notifyDataSetChanged()
                mPresenter.getHomeData()
                mPresenter.getVIPPros(pageSize,pageNum,categoryId,sort)
            }
            setOnLoadMoreListener {
                pageNum++
                mPresenter.getVIPPros(pageSize,pageNum,categoryId,sort)
            }
        }
        homeAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                when(view.id){
                    R.id.tv_vip_label4->{
                        (mActivity as VIPHomeAct).let {
                            it.checkoutView(1)
                        }
                    }
                    R.id.tv_vip_status_txt->{
                        (mActivity as VIPHomeAct).let {
                            it.checkoutView(2)
                        }

                    }
                }
            }
        })
    }

    override fun getPresenter(): VIPHomePt {
        val viphomept= VIPHomePt()
        viphomept.attachFragment(this)
        viphomept.setDao(createRequestData)
        // The presenter is bound to this fragment as both its fragment and its view, and it gets
        // the DAO from `createRequestData`.
        return viphomept.attachView<VIPHomePt>(this)
    }


    override fun setHomeData(t: VIPHomeItemBean?) {
        t?.let {
            // Type 0 marks the header; product items get type 1 in `setHomePros`.
            it.itemType=0
            homeAdapter?.addData(0,it)
        }

    }

    override fun setHomePros(t: List<VIPHomeItemBean>?) {
        t?.let {
            for (bean in it) {
                bean.itemType=1
            }
            homeAdapter?.addData(it)
            // A page shorter than the literal 10 ends paging, for example 7 items shows "no more
            // data". A full page of 10 keeps load-more enabled, even when it is the last one.
            if (it.size < 10) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Stops both indicators at once, so it works whether a refresh or a load-more was running.
     */
    override fun dissRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let {
            it.finishLoadMore()
            it.finishRefresh()
        }
    }
}
