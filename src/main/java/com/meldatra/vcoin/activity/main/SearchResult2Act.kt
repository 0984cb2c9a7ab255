/*
 * Shows product search results for a keyword passed in through the intent, with paging, four sort
 * modes and a switch between a two-column waterfall grid and a vertical list. initData reads the
 * keyword, sets up the grid and fetches page 1, and every later fetch goes through getData using
 * the shared fields keyword, sort, pageNum and pageSize. The sort tabs change status, and getSort
 * maps it to a sort code and refetches from page 1. search may save the term to the local SQLite
 * history before querying. Pull to refresh resets pageNum, load more increments it, and getData
 * undoes that increment when the latest page fails.
 */
package com.meldatra.vcoin.activity.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.TypeProducts3Adapter
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.dao.SQLiteUtils
import com.meldatra.vcoin.dao.SearchBean
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.act_search_result2.*

class SearchResult2Act : RvBaseActivity() {
    // Built lazily on first use, which is the setAdapter call in initData.
    private val adapter: TypeProducts3Adapter by lazy { TypeProducts3Adapter(this@SearchResult2Act) }
    private var keyword: String? = null
    // Value 2 is one price direction and 3 the other; repeated taps on the price tab switch
    // between them.
    private var status = 0 //0综合，1销量，2、3价格
    // Server sort code sent with each request; getSort maps status 0→7, 1→5, 2→4 and 3→3, so the
    // starting 7 matches the starting status 0.
    private var sort = 7
    // Must match the current layout manager, because the view-type toggle casts it to
    // LinearLayoutManager when 0 and to StaggeredGridLayoutManager otherwise; 1 matches the
    // waterfall set up in initData.
    private var type = 1 //列表样式 0=垂直排列；1=瀑布流
    private var pageNum = 1
    private val pageSize = 10
    // Set together with mShouldScroll by smoothMoveToPosition when the target lies beyond the last
    // visible item.
    private var mToPosition = 0
    private var mShouldScroll = false
    private var div: MyDiv? = null

    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Can be null when the extra is absent, and it is still passed to getData as is.
        keyword = intent.getStringExtra("keyword")
        div = MyDiv()
        et_content.setText(keyword)
        // Marks the first tab selected so the tab state matches the initial status 0.
        tv_status1.setSelected(true)
        RecyViewHelper.instance().setWaterfallFlow(recyview, 2)
        recyview.addItemDecoration(div!!)
        recyview.setAdapter(adapter)
        // First request is page 1 with sort 7.
        getData()
    }

    override fun initListener() {
        image_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        tv_edit.setOnClickListener(object: OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                search()
            }
        })

        image_clear.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                et_content.setText("")
            }

        })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getData()
            }

        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; the failure callbacks in getData roll it back if
                // this page fails.
                pageNum++
                getData()
            }
        })


        et_content.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_content)
                    search()
                    return true
                }
                return false
            }
        })

        tv_status1.setOnClickListener(object: OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // Tapping the tab that is already selected does nothing and triggers no refetch.
                if(status!=0){
                    tv_status1.setSelected(true)
                    tv_status2.setSelected(false)
                    tv_status3.setSelected(false)
                    status = 0
                    getSort(status)
                }
            }
        })

        tv_status2.setOnClickListener(object: OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                if(status!=1){
                    tv_status2.setSelected(true)
                    tv_status1.setSelected(false)
                    tv_status3.setSelected(false)
                    status = 1
                    getSort(status)
                }
            }
        })

        tv_status3.setOnClickListener(object: OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // Coming from another tab selects price as status 2; later taps alternate between
                // 2 and 3, and every tap refetches.
                if(status ==0 || status==1){
                    tv_status3.setSelected(true)
                    tv_status2.setSelected(false)
                    tv_status1.setSelected(false)
                    status = 2
                }else if (status == 2){
                    status = 3
                }else if (status == 3){
                    status = 2
                }
                getSort(status)
            }
        })

        image_viewtype.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Position is read before the layout manager is replaced so the same item can be
                // brought back into view afterwards.
                var pos = 0
                if (type == 0) {
                    type = 1
                    adapter.type = 1
                    val linearLayoutManager = recyview.getLayoutManager() as LinearLayoutManager
                    pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    RecyViewHelper.instance().setWaterfallFlow(recyview, 2)
                    type = 1
                    // Rebinds all items so the adapter draws them in the style set by
                    // adapter.type.
                    adapter.notifyDataSetChanged()
                    image_viewtype.setImageResource(R.drawable.image_grid2)
                } else {
                    adapter.type = 0
                    val lm = recyview.getLayoutManager() as StaggeredGridLayoutManager
                    // One slot per span; each span reports its own first fully visible item.
                    val firstVisiblePositions = IntArray(lm.spanCount)
                    lm.findFirstCompletelyVisibleItemPositions(firstVisiblePositions)
                    // Each span reports its own first fully visible item, and the smallest one is
                    // kept. For example, spans [4, 5] give 4.
                    pos = findMin(firstVisiblePositions)
                    RecyViewHelper.instance().setLvVertical(mContext, recyview)
                    type = 0
                    adapter.notifyDataSetChanged()
                    image_viewtype.setImageResource(R.drawable.image_linear2)
                }

                smoothMoveToPosition(recyview, pos)
            }

        })
    }

    // Picks the price icon and sort code for a status, then reloads from page 1. Example: status 3
    // gives image_price3 and sort 3, while statuses 0 and 1 both show image_price1.
    fun getSort(sta: Int){
        var drawable: Drawable?=null
        when (sta) {
            0 -> {
                drawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.image_price1
                )
                sort = 7
            }
            1 -> {
                drawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.image_price1
                )
                sort = 5
            }
            2 -> {
                drawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.image_price2
                )
                sort = 4
            }
            3 -> {
                drawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.image_price3
                )
                sort = 3
            }
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum size is
        // applied first.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) //设置边界
        }
        // A status outside 0..3 leaves drawable null, which removes the icon.
        tv_status3.setCompoundDrawables(null, null, drawable, null) //画在右边

        pageNum = 1
        getData()
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_search_result2
    }

    // Empty input only shows a toast and sends no request. Otherwise the term may be saved to
    // history, and the list reloads from page 1 with it.
    fun search(){
        val s =
            et_content!!.getText().toString()
        if (!TextUtils.isEmpty(s)) {
            val bean = SearchBean()
            bean.name = s
            val allContacts = SQLiteUtils.getInstance().selectAllContacts()
            var isExit: Boolean = false
            if (allContacts.isNotEmpty()) {
                for (i in 0 until allContacts.size) {
                    // The match is by substring. Example: with "phone case" saved, searching
                    // "phone" finds a match and saves nothing. Searching "phone case" with only
                    // "phone" saved finds no match, so it is added.
                    if (allContacts[i].name.contains(s)
                    ) {
                        isExit = true
                        break
                    }
                }
            }
            if (!isExit) {
                SQLiteUtils.getInstance().addContacts(bean!!)
            }
            // Both fields are updated before getData so that the request and its captured snapshot
            // use the new term.
            pageNum = 1
            keyword = s
            getData()
        } else {
            ToastUtil.showShortToast(getString(R.string.txt_search_plase1))
        }
    }

    /**
     * 搜索类型查询获取数据
     */
    fun getData(){
        // The values this request was sent with, compared in the callbacks against the current
        // fields.
        val reqPage = pageNum
        val reqSort = sort
        val reqKeyword = keyword
        (createRequestData as MainDao).getProduct_search(mContext, keyword, pageSize, pageNum, sort,object: RxNetCallback<TypeProductsBean>(){
            override fun onSuccess(searchResultBean: TypeProductsBean) {
                // A response for a page, sort or keyword that is no longer current is dropped.
                if (reqPage != pageNum || reqSort != sort || reqKeyword != keyword) {
                    return
                }
                // Page 1 replaces the list. setNoMoreData(false) reopens load more after an
                // earlier end of list, and an empty result hides the menu and list and shows the
                // empty view.
                if(pageNum==1){
                    if(searchResultBean.list!=null&&searchResultBean.list.size>0){
                        rela_menu.visibility = View.VISIBLE
                        null_data.visibility = View.GONE
                        recyview.visibility = View.VISIBLE
                        adapter.notifyWithClear(searchResultBean.list)
                        refreshLayout.setNoMoreData(false)
                    }else{
                        rela_menu.visibility = View.GONE
                        null_data.visibility = View.VISIBLE
                        recyview.visibility = View.GONE
                    }
                }else{
                    // Later pages are appended to what is already shown.
                    adapter.notifyItems2(searchResultBean.list)
                }
                // A short page ends paging. Example: 7 items with pageSize 10 shows no more data,
                // while a full page of 10 leaves load more open.
                if (searchResultBean.list == null || searchResultBean.list.size < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Both are finished because either a refresh or a load more may have started this
                // request.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }

            override fun onFail(failMsg: String, code: String) {
                // The page number is rolled back only if this request is still the latest page.
                // Example: page 3 fails while pageNum is 3, so it drops to 2 and the next load
                // more asks for 3 again. A refresh that reset pageNum to 1 in the meantime is left
                // alone.
                if (reqPage > 1 && reqPage == pageNum) {
                    pageNum--
                }
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }

            override fun onError(e: ApiException) {
                if (reqPage > 1 && reqPage == pageNum) {
                    pageNum--
                }
                // Unlike onFail, an error shows the empty view and hides the list, whatever page
                // was requested.
                null_data.visibility = View.VISIBLE
                recyview.visibility = View.GONE
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    // Uses the view's window token to close the soft keyboard that belongs to that window.
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Chooses how to scroll by comparing the target with the layout positions of the first and
    // last attached children. Example: children show items 4..9 and the target is 6, so child
    // index 2 is scrolled by its top to sit at the top. A target of 12 jumps with scrollToPosition
    // and records the target.
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollBy 来滑动到指定位置
            val movePosition = position - firstItem
            // Guards against a child index outside the attached children, where getChildAt would
            // return null.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.scrollToPosition(position)
            // 记录需要滑动的位置
            mToPosition = position
            // 标记true表示执行滑动
            mShouldScroll = true
        }
    }
    // 找到数组中的最小值
    private fun findMin(firstPositions: IntArray): Int {
        // Reads element 0, so the array must not be empty; the caller sizes it by spanCount.
        var min = firstPositions[0]
        for (value in firstPositions) {
            if (value < min) {
                min = value
            }
        }
        return min
    }
}
