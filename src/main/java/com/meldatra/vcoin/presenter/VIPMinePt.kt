/*
 * Loads the VIP equity page: a top summary via product_memberEquityHome and a paged list of
 * threshold products via product_getThresholdProductList, both through the inherited dao cast to
 * VIPDao. Results reach the IVIPMinePt view through safe calls, so they are dropped when view is
 * null. The two requests are independent and can be made in either order.
 */
package com.meldatra.vcoin.presenter

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.basemvp.BasePt
import com.meldatra.vcoin.basemvp.IBaseView
import com.meldatra.vcoin.bean.VIPMineProBaseBean
import com.meldatra.vcoin.bean.VIPMineProBean
import com.meldatra.vcoin.bean.VIPMineTopBean
import com.meldatra.vcoin.net.vip.VIPDao

class VIPMinePt : BasePt<VIPMinePt.IVIPMinePt>() {

    fun getQuanYiData() {
        //"权益首页获取"
        (dao as VIPDao).product_memberEquityHome(context, object : RxNetCallback<VIPMineTopBean>() {

            override fun onSuccess(t: VIPMineTopBean?) {
                view?.setTopData(t)
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    fun getPros(pageSize: Int, pageNum: Int) {
        //"高门槛专区商品"
        (dao as VIPDao).product_getThresholdProductList(context, pageSize, pageNum, object : RxNetCallback<VIPMineProBaseBean>() {

            override fun onSuccess(t: VIPMineProBaseBean?) {
                // A null body or list reaches the view as null; otherwise the list is copied into
                // a new mutable list.
                view?.setProsData(t?.list?.toMutableList())
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    interface IVIPMinePt : IBaseView {
        fun setTopData(t: VIPMineTopBean?)
        fun setProsData(t: MutableList<VIPMineProBean>?)
        fun dissRefresh()
    }

}
