/*
 * Fetches VIP home data through VIPDao and pushes the results to an IVIPHomePt view. getHomeData
 * loads a single home item bean, while getVIPPros loads one page of products filtered by category
 * and sort. Both calls cast the inherited dao to VIPDao and pass the inherited context, so the
 * presenter must be set up with a VIPDao before either is called. Only the product request tells
 * the view to stop refreshing, and it does so on success, error and failure alike.
 */
package com.meldatra.vcoin.presenter

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.basemvp.BasePt
import com.meldatra.vcoin.basemvp.IBaseView
import com.meldatra.vcoin.bean.VIPHomeItemBean
import com.meldatra.vcoin.bean.VIPHomeProsBaseBean
import com.meldatra.vcoin.net.vip.VIPDao

/**
 * VIP首页数据
 */
class VIPHomePt : BasePt<VIPHomePt.IVIPHomePt>() {

    interface IVIPHomePt : IBaseView {
        fun setHomeData(t: VIPHomeItemBean?)
        fun setHomePros(t: List<VIPHomeItemBean>?)
        fun dissRefresh()
    }

    fun getHomeData() {
        (dao as VIPDao).product_memberAreaHome(context, object : RxNetCallback<VIPHomeItemBean>() {
            override fun onSuccess(t: VIPHomeItemBean?) {
                view.setHomeData(t)
            }

            // Errors and failures leave the view unchanged, and no refresh callback is sent.
            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    fun getVIPPros(pageSize: Int, pageNum: Int, categoryId: Int, sort: Int) {
        (dao as VIPDao).product_getVIPProductList(
            context,
            pageSize,
            pageNum,
            categoryId,
            sort,
            object : RxNetCallback<VIPHomeProsBaseBean>() {
                override fun onSuccess(t: VIPHomeProsBaseBean?) {
                    // A null body skips setHomePros but still ends the refresh below.
                    if (t != null) {
                        view.setHomePros(t.list)
                    }
                    view.dissRefresh()
                }

                override fun onError(e: ApiException?) {
                    view.dissRefresh()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    view.dissRefresh()
                }
            })
    }


}
