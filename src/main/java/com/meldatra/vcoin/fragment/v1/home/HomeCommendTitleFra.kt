/*
 * Shows one home tab's products as a paged, two-column waterfall list in a RecyclerView, with
 * load-more handled by the surrounding refresh layout. On creation it reads the tab model and
 * session id from the arguments, sets up the list and asks for page 1. The tab model's type (and,
 * for type 2, its parameter) picks one of four MainDao requests. All four share pageNum, pageSize,
 * the adapter and the same result handling: page 1 replaces the list, later pages are appended, a
 * short page ends paging, and a failure rolls pageNum back.
 */
package com.meldatra.vcoin.fragment.v1.home

import android.os.Bundle
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.adapter.TypeProducts3Adapter
import com.meldatra.vcoin.bean.Home125MenuItem
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.fra_base_list.*

// 用户点击tab栏目  刷新数据的视图 recyview+smartresh
 class HomeCommendTitleFra : RvBaseFragment() {

    // Tab descriptor read from the "model" argument; its type and parameter decide which request
    // initData() sends.
    var model: Home125MenuItem? = null

    // Read from the arguments and sent only by the flash-sale request, which unwraps it with !!.
    private var sessionId: Long? = null
    private var baseContent: HomeCommendFra? = null
     private var div: MyDiv? = null

     // zoneId and typeId are set in initData() before each ranking request; pageNum starts at 1,
     // load-more raises it and failed requests lower it; sort is passed unchanged to the search
     // and category requests.
     private var zoneId = 0
     private val pageSize = 10
     private var pageNum = 1
     private var typeId = 3
     private var sort = 1

     private val adapter: TypeProducts3Adapter by lazy { TypeProducts3Adapter(mActivity) }


    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    override fun setLayoutResID(): Int {
       return com.meldatra.vcoin.R.layout.fra_base_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        model = arguments?.getSerializable("model") as Home125MenuItem
        sessionId = arguments?.getLong("sessionId")
        // Pull-to-refresh is turned off, so load-more is the only thing that sends requests after
        // the first page.
        refreshLayout.setEnableRefresh(false)
        div= MyDiv()

        RecyViewHelper.instance()
            .setWaterfallFlow(recyView, 2)
        recyView.addItemDecoration(div!!)
        recyView.adapter = adapter
        // Starting from page 1 makes the first response replace the adapter contents instead of
        // appending to them.
        pageNum = 1
        initData()

    }

    override fun initListener() {

        // pageNum is raised before the request, and every failure callback lowers it again so the
        // same page is asked for next time.
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
    }

     fun initData() {
        // Type 2 is a ranking or flash-sale list, 3 a search and 4 a category list; any other type
        // or parameter sends no request.
        when (model?.type) {
            2 -> {
                 // The parameter maps to the typeId sent with the request: "1" sends typeId 2, "2"
                 // sends 1 and "3" sends 3, each with zoneId 0; "4" switches to the flash-sale
                 // request.
                 when( model?.parameter){
                     "1"->{
                         typeId=2
                         zoneId=0
                         getDataRdbk()}
                     "2"->{
                         typeId=1
                         zoneId=0
                         getDataRdbk()
                     }
                     "3"->{
                         typeId=3
                         zoneId=0
                         getDataRdbk()
                     }
                     "4"->{
                         getSpikeData()
                     }
                 }


            }
            3 -> {
                getDataSearch()
            }

            4 -> {
                getDataTypes()
            }
        }

    }
    private fun getDataRdbk(){
        (createRequestData as MainDao).getHomeMore(
            mActivity,
            typeId,
            zoneId,
            pageSize,
            pageNum,
            object : RxNetCallback<TypeProductsBean>(){
                override fun onSuccess(homeMoreBean: TypeProductsBean?) {
                    if (homeMoreBean != null) {
                        // With pageNum 1 the list is replaced; with pageNum 3 the new items go
                        // after the ones already shown.
                        if (pageNum == 1) {
                            adapter.notifyWithClear(homeMoreBean.list)
                        } else {
                            adapter.notifyItems(homeMoreBean.list)
                        }
                        // A page with fewer items than pageSize is treated as the last one; for
                        // example, 7 of 10 items disables load-more. A full page of exactly 10
                        // leaves load-more on.
                        if (homeMoreBean.list.size < pageSize) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }

                    }
                    finshSm()
                }

                override fun onError(e: ApiException?) {
                    // The guard keeps pageNum at 1 or more. If page 3 fails, pageNum goes back to
                    // 2, so the next load-more asks for page 3 again.
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

            }
        )
    }
     // Loads flash-sale products for sessionId, using the same paging and end-of-list handling as
     // the ranking request.
     private fun getSpikeData() {
         (createRequestData as MainDao).getSpikes2(
             mActivity,
             sessionId!!,
             pageSize,
             pageNum,
             object : RxNetCallback<TypeProductsBean>() {
                 override fun onSuccess(homeMoreBean: TypeProductsBean?) {
                     if (homeMoreBean != null) {
                         if (pageNum == 1) {
                             adapter.notifyWithClear(homeMoreBean.list)
                         } else {
                             adapter.notifyItems(homeMoreBean.list)
                         }
                         if (homeMoreBean.list.size <pageSize) {
                             refreshLayout?.finishLoadMoreWithNoMoreData()
                         }

                     }
                     finshSm()
                 }

                 override fun onError(e: ApiException?) {
                     if (pageNum > 1) pageNum--
                     finshSm()
                 }

                 override fun onFail(failMsg: String?, code: String?) {
                     if (pageNum > 1) pageNum--
                     finshSm()
                 }

             }
         )
     }
    // Sends the tab parameter string as the search argument, along with the paging values and
    // sort.
    fun getDataSearch() {
        (createRequestData as MainDao).getProduct_search(
            mActivity,
            model?.parameter,
            pageSize, pageNum, sort,
            object : RxNetCallback<TypeProductsBean>() {
                override fun onSuccess(searchResultBean: TypeProductsBean?) {
                    if (searchResultBean != null) {
                        if (pageNum == 1) {
                            adapter.notifyWithClear(searchResultBean.list)
                        } else {
                            adapter.notifyItems(searchResultBean.list)
                        }
                        if (searchResultBean.list.size < pageSize) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }

                    }
                    finshSm()
                }

                override fun onError(e: ApiException?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

            }
        )
    }

    //   获取类别的商品列表
    private fun getDataTypes() {
        // The parameter may be a comma list, and the last non-empty entry is used as the category
        // id: "12,34,56" gives 56, "12,34," gives 34 because the trailing empty part is dropped,
        // and "7" gives 7.
        val type = if (model?.parameter!!.contains(",")) {
            val splitType = model?.parameter!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            splitType.get(splitType.size - 1).toInt()
        } else {
            model?.parameter!!.toInt()
        }

        (createRequestData as MainDao).product_getCategoryProductListHome(
            mActivity,
            pageSize, pageNum, type, sort, object : RxNetCallback<TypeProductsBean>() {
                override fun onSuccess(searchResultBean: TypeProductsBean?) {
                    if (searchResultBean != null) {
                        if (pageNum == 1) {
                            adapter.notifyWithClear(searchResultBean.list)
                        } else {
                            adapter.notifyItems(searchResultBean.list)
                        }
                        if (searchResultBean.list.size < pageSize) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }

                    }
                    finshSm()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

                override fun onError(e: ApiException?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

            }
        )
    }

    // Stops both the load-more and refresh indicators; the null check skips this when the
    // synthetic view lookup finds no refreshLayout.
    fun finshSm(){
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    // Keeps a reference to the parent HomeCommendFra.
    fun setBaseContent(content: HomeCommendFra) {
        baseContent = content
    }
}
