/*
 * Shows a paged, two-column product list for one home menu entry and picks which MainDao query to
 * run from that entry's type and parameter. initData(Bundle) reads the entry and session id from
 * the arguments, sets up the list and loads page 1. The load-more listener raises pageNum and
 * calls initData() again, which dispatches to one of four fetchers. Each fetcher follows the same
 * steps: page 1 replaces the adapter content, later pages are appended, a short page ends
 * load-more, a failure steps pageNum back, and finshSm closes the loading indicator. pageNum,
 * typeId, zoneId and sort are mutable fields that the fetchers read when they build a request.
 */
package com.meldatra.vcoin.fragment.home

import android.os.Bundle
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.view.XRecyclerView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.adapter.TypeProducts3Adapter
import com.meldatra.vcoin.bean.Home125MenuItem
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HomeTitleFra : RvBaseFragment() {
    /**
     * Menu entry read from the "model" argument; its type (2, 3 or 4) and its parameter string
     * decide which request is sent.
     */
    var model: Home125MenuItem? = null
    /**
     * Read only by getSpikeData; Bundle.getLong yields 0 when the key is absent, and the value is
     * null only when there are no arguments.
     */
    private var sessionId: Long? = null
    private var zoneId = 0
    private val pageSize = 10
    private var pageNum = 1
    private var typeId = 3
    /**
     * Passed unchanged to the search and category requests; nothing in this class changes it.
     */
    private var sort = 1//排序 默认是1
    private var baseContent: Home2Fra? = null
    override fun setLayoutResID(): Int = R.layout.fra_base_list
    override fun initData(savedInstanceState: Bundle?) {
        model = arguments?.getSerializable("model") as Home125MenuItem
        sessionId = arguments?.getLong("sessionId")
        // With pull-to-refresh turned off, the load-more gesture is the only thing that triggers
        // requests after the first page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        div = MyDiv()
        RecyViewHelper.instance().setWaterfallFlow(requireView().findViewById(R.id.recyView), 2)
        requireView().findViewById<XRecyclerView>(R.id.recyView).addItemDecoration(div!!)
        requireView().findViewById<XRecyclerView>(R.id.recyView).setAdapter(adapter)
        // Starting at 1 makes the first response go through notifyWithClear, so it replaces any
        // earlier items rather than appending to them.
        pageNum = 1
        initData()
    }

    override fun onCreateRequestData(): MainDao = MainDao()
    override fun initListener() {
        // pageNum is raised before the request is sent; the failure callbacks lower it again, so
        // the next load-more asks for the same page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            pageNum++
            initData()
        }
    }

    /**
     * For type 2, parameter "1" maps to typeId 2, "2" to typeId 1 and "3" to typeId 3, each with
     * zoneId 0; "4" loads the session list. Type 3 searches with the parameter, and type 4 loads a
     * category. Any other type or parameter sends no request.
     */
    fun initData() {

        if (model?.type == 2)
            when (model?.parameter) {
                "1" -> {
                    typeId = 2
                    zoneId = 0
                    getDataRdbk()
                }
                "2" -> {
                    typeId = 1
                    zoneId = 0
                    getDataRdbk()
                }
                "3" -> {
                    typeId = 3
                    zoneId = 0
                    getDataRdbk()
                }
                "4" -> getSpikeData()
            }
        else if (model?.type == 3)
            getDataSearch()
        else if (model?.type == 4)
            getDataTypes()

    }

    private fun getDataRdbk() {
        (createRequestData as MainDao).getHomeMore(mActivity, typeId, zoneId, pageSize, pageNum, object : RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(homeMoreBean: TypeProductsBean?) {
                if (homeMoreBean != null) {
                    // For example, pageNum 1 clears the list and shows the new items, while
                    // pageNum 3 adds its items after those already shown.
                    if (pageNum == 1) adapter.notifyWithClear(homeMoreBean.list) else adapter.notifyItems(homeMoreBean.list)
                    // A page shorter than 10 items is taken as the last one, so load-more stops.
                    if (homeMoreBean.list.size < pageSize) requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                // Runs whether or not the body is null, so the indicator is closed on every
                // successful response.
                finshSm()
            }

            override fun onError(e: ApiException) {
                // The guard keeps pageNum at 1 or more: if a load-more from page 1 to page 2
                // fails, pageNum goes back to 1.
                if (pageNum > 1) pageNum--
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum--
                finshSm()
            }
        })
    }

    /**
     * Needs sessionId to be non-null, which holds once initData(Bundle) has read it from non-null
     * arguments.
     */
    private fun getSpikeData() {
        (createRequestData as MainDao).getSpikes2(mActivity, sessionId!!, pageSize, pageNum, object : RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(homeMoreBean: TypeProductsBean?) {
                if (homeMoreBean != null) {
                    if (pageNum == 1)
                        adapter.notifyWithClear(homeMoreBean.list)
                    else
                        adapter.notifyItems(homeMoreBean.list)
                    if (homeMoreBean.list.size < pageSize)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                finshSm()
            }

            override fun onError(e: ApiException) {
                if (pageNum > 1) pageNum--
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum--
                finshSm()
            }
        })
    }

    /**
     * Sends the menu parameter as the search query, together with the page and the sort value.
     */
    fun getDataSearch() {
        (createRequestData as MainDao).getProduct_search(mActivity, model?.parameter, pageSize, pageNum, sort, object : RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(searchResultBean: TypeProductsBean?) {
                if (searchResultBean != null) {
                    if (pageNum == 1)
                        adapter.notifyWithClear(searchResultBean.list)
                    else
                        adapter.notifyItems(searchResultBean.list)
                    if (searchResultBean.list.size < pageSize)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                finshSm()
            }

            override fun onError(e: ApiException) {
                if (pageNum > 1) pageNum--
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum--
                finshSm()
            }
        })
    }

    private fun getDataTypes() {
        // the category id is the last entry of a comma-separated parameter
        val categoryID: Int = if (model?.parameter!!.contains(","))
            // For example, "12,34," splits to ["12","34",""]; dropLastWhile removes the trailing
            // empty entry, so the id is 34. A value without a comma, such as "7", gives 7. A
            // non-numeric value throws NumberFormatException.
            model?.parameter!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().last().toInt() else model?.parameter!!.toInt()
        (createRequestData as MainDao).product_getCategoryProductListHome(mActivity, pageSize, pageNum, categoryID, sort, object : RxNetCallback<TypeProductsBean>() {
            override fun onSuccess(searchResultBean: TypeProductsBean?) {
                if (searchResultBean != null) {
                    if (pageNum == 1)
                        adapter.notifyWithClear(searchResultBean.list)
                    else
                        adapter.notifyItems(searchResultBean.list)
                    if (searchResultBean.list.size < pageSize)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                finshSm()
            }

            override fun onFail(failMsg: String, code: String) {
                if (pageNum > 1) pageNum--
                finshSm()
            }

            override fun onError(e: ApiException) {
                if (pageNum > 1) pageNum--
                finshSm()
            }
        })
    }

    /**
     * Stops both the load-more and the refresh animations; every callback path of the four
     * fetchers ends here.
     */
    fun finshSm() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    private var div: MyDiv? = null
    /**
     * Created with mActivity on first access, which happens when initData(Bundle) attaches it to
     * the list view.
     */
    private val adapter: TypeProducts3Adapter by lazy { TypeProducts3Adapter(mActivity) }

    fun setBaseContent(content: Home2Fra) {
        baseContent = content
    }
}
