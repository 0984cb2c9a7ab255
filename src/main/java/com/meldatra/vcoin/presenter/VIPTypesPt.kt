/*
 * Loads VIP product categories and category-filtered product pages for an IVIPTypesPt view.
 * getData requests the category list and forwards it only when it is non-null. getPros requests
 * one page by size, number, category and sort, and ends the view's refresh after success, error or
 * failure.
 */
package com.meldatra.vcoin.presenter

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.basemvp.BasePt
import com.meldatra.vcoin.basemvp.IBaseView
import com.meldatra.vcoin.bean.Category1List
import com.meldatra.vcoin.bean.VIPHomeProsBaseBean
import com.meldatra.vcoin.net.vip.VIPDao

class VIPTypesPt : BasePt<VIPTypesPt.IVIPTypesPt>() {

    interface IVIPTypesPt : IBaseView {
        fun setData(t: MutableList<Category1List>?)
        fun setPro(t: VIPHomeProsBaseBean?)
        fun dissRef()
    }

    fun getData() {
        (dao as VIPDao).productCategory_front_list(context, 1, object : RxNetCallback<Any>() {
            override fun onSuccess(t: Any?) {
                // The override receives the raw result, casts it to a category list and hands it
                // to the typed overload below.
                onSuccess(t as MutableList<Category1List>?)
            }

            fun onSuccess(t: MutableList<Category1List>?) {
                if (t != null) {
                    view.setData(t)
                }
            }

            override fun onError(e: ApiException?) {
            }

            override fun onFail(failMsg: String?, code: String?) {
            }
        } as RxNetCallback<List<Category1List>>)
    }

    fun getPros(pageSize: Int, pageNum: Int, categoryId: Int, sort: Int) {
        (dao as VIPDao).product_getVIPProductList(
            context,
            pageSize,
            pageNum,
            categoryId,
            sort,
            object : RxNetCallback<VIPHomeProsBaseBean>() {
                override fun onSuccess(t: VIPHomeProsBaseBean?) {
                    // The page bean is passed on even when null, unlike the home presenter, which
                    // unwraps the list first.
                    view.setPro(t)
                    view.dissRef()
                }

                override fun onError(e: ApiException?) {
                    view.dissRef()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    view.dissRef()
                }
            })

    }
}
