package com.meldatra.vcoin.activity.vip

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.VIPSearchAdapter
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.dao.SQLiteUtils
import com.meldatra.vcoin.dao.SearchBean
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_vip_search_result.*

class VIPSearchResultAct : RvBaseActivity() {

    // Item decoration created in initData and added to the list once; it stays null until then,
    // which is why initData dereferences it with !!.
    private var div: MyDiv? = null
    // Built on first access, which happens in initData when it is set as the list's adapter, with
    // this activity as its context.
    private val adapter by lazy { VIPSearchAdapter(this) }
    // Starts as the "keyword" intent extra, is replaced by search() with the typed text, and is
    // sent with every request from getData.
    private var keyword: String? = null

    // Current layout mode: 1 is the two-column waterfall grid and 0 is the vertical list. It
    // starts at 1 to match the layout that initData applies.
    private var type = 1
    // Sort-tab state: 0 is the default tab, and 2 and 3 alternate on repeated taps of tv_status3.
    // getSort turns it into the sort value.
    private var status = 0
    // Request sort value, set only by getSort. The initial 1 is the value getSort gives for status
    // 0.
    private var sort = 1
    // 1-based page sent by getData. The failure callbacks roll it back after a load-more that does
    // not succeed.
    private var pageNum = 1
    // A response with fewer rows than this marks the end of paging.
    private val pageSize = 10
    // Set together with mShouldScroll by smoothMoveToPosition when the target lies past the last
    // attached child.
    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false

    override fun setLayoutResID(): Int {
        return R.layout.act_vip_search_result
    }

    // Shows the passed keyword, selects the default sort tab, installs the two-column waterfall to
    // match type = 1, and loads page 1.
    override fun initData(savedInstanceState: Bundle?) {
        keyword = intent.getStringExtra("keyword")

        div = MyDiv()
        et_content.setText(keyword)
        tv_status1.isSelected = true
        RecyViewHelper.instance().setWaterfallFlow(recyview, 2)
        recyview.addItemDecoration(div!!)
        recyview.adapter = adapter
        getData()
    }

    override fun initListener() {
        image_back.setOnClickListener { finish() }
        tv_edit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                search()
            }
        })
        image_clear.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                et_content.setText("")
            }
        })
        // Refresh restarts at page 1. Load-more advances the page before fetching, and onError or
        // onFail undo that step.
        refreshLayout.setOnRefreshListener { pageNum = 1;getData() }
        refreshLayout.setOnLoadMoreListener{ pageNum++;getData() }

        //点击搜索
        et_content.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden before searching. Returning true consumes the search
                // action, and other actions fall through.
                hideKeyboard(et_content)
                search()
                true
            } else {
                false
            }
        }
        tv_status1.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // A tap while already on status 0 does nothing, so no duplicate request is sent.
                if (status != 0) {
                    tv_status1.isSelected = true
                    tv_status3.isSelected = false
                    status = 0
                    getSort(status)
                }
            }
        })
        tv_status3.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The first tap from the default tab selects this tab and goes to 2. Later taps
                // toggle 2 and 3, and every tap refetches through getSort.
                if (status == 0) {
                    tv_status3.isSelected = true
                    tv_status1.isSelected = false
                    status = 2
                } else if (status == 2) {
                    status = 3
                } else if (status == 3) {
                    status = 2
                }
                getSort(status)
            }
        })
        image_viewtype.setOnClickListener {
            // The first fully visible position is read from the current layout manager before it
            // is replaced, so the same item can be scrolled back into view after the switch.
            var firstVisibileItem = 0
            if (type == 0) {
                type = 1//1瀑布流 0列表
                adapter.type = 1
                // This cast relies on type 0 only being set right after setLvVertical.
                val lvly =
                    recyview.layoutManager as LinearLayoutManager
                firstVisibileItem = lvly.findFirstCompletelyVisibleItemPosition()
                RecyViewHelper.instance().setWaterfallFlow(recyview, 2)
                type = 1
                adapter.notifyDataSetChanged()
                image_viewtype.setImageResource(R.drawable.image_grid2)
            } else {
                adapter.type = 0
                val layoutManager =recyview.layoutManager as StaggeredGridLayoutManager
                // The staggered grid reports one first-visible position per span. The smallest is
                // kept, so with spans showing 4 and 5, position 4 is restored.
                val firstVisibleItemPositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions)
                firstVisibileItem = findMin(firstVisibleItemPositions)
                RecyViewHelper.instance().setLvVertical(mContext, recyview)
                type = 0
                adapter.notifyDataSetChanged()
                image_viewtype.setImageResource(R.drawable.image_linear2)
            }
            smoothMoveToPosition(recyview, firstVisibileItem)
        }
    }

    // Maps status to an icon and sort value: 0 gives 1, 2 gives 4, 3 gives 3. Any other value
    // leaves the drawable null, which removes the right icon and keeps the old sort. Paging then
    // restarts at page 1.
    fun getSort(sta: Int) {
        var drawable: Drawable? = null
        if (sta == 0) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price1)
            sort = 1
        } else if (sta == 2) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price2)
            sort = 4
        } else if (sta == 3) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.image_price3)
            sort = 3
        }
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its intrinsic
        // minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_status3.setCompoundDrawables(null, null, drawable, null)
        pageNum = 1
        getData()
    }

    override fun onCreateRequestData(): VIPDao {
        return VIPDao()
    }

    fun search() {
        val content = et_content.text.toString()
        // Blank input only shows a toast. Keyword, page and history stay unchanged.
        if (!TextUtils.isEmpty(content)) {
            //向sqlite中插入数据
            val searchBean = SearchBean()
            searchBean.name = content
            val contactsList: List<SearchBean> = SQLiteUtils.getInstance().selectAllContacts()
            // The text is saved to history only if no stored name contains it. For example, with
            // "phone case" stored, "phone" is not saved but "case2" is.
            if ((contactsList.isNullOrEmpty()).or(contactsList.all { it.name.contains(content).not() }))
                SQLiteUtils.getInstance().addContacts(searchBean)
            pageNum = 1
            keyword = content
            getData()
        } else {
            ToastUtil.showShortToast(getString(R.string.txt_search_plase1))
        }
    }

    //搜索请求
    fun getData() {
        (createRequestData as VIPDao).product_getVIPProductSearch(
            mContext,
            pageSize,
            pageNum,
            keyword,
            sort,
            object : RxNetCallback<TypeProductsBean>() {
                override fun onSuccess(searchResultBean: TypeProductsBean) {
                    // Only page 1 decides between the empty view and the list. Non-empty results
                    // replace the adapter contents and re-enable load-more.
                    if (pageNum == 1) {
                        if ((searchResultBean.list.isNullOrEmpty())) {
                            rela_menu.visibility = View.GONE
                            null_data.visibility = View.VISIBLE
                            recyview.visibility = View.GONE
                        } else {
                            rela_menu.visibility = View.VISIBLE
                            null_data.visibility = View.GONE
                            recyview.visibility = View.VISIBLE
                            adapter.notifyWithClear(searchResultBean.list)
                            refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // Later pages are appended to the rows already shown.
                        adapter.notifyItems2(searchResultBean.list)
                    }
                    // A null list counts as 0. For example, 7 rows is fewer than 10, so load-more
                    // is disabled; an empty page 1 disables it as well.
                    if ((searchResultBean.list?.size ?: 0) < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Both finish calls run, so whichever indicator started this request stops.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun onError(e: ApiException) {
                    // A failed first page shows the empty view. A failed later page steps pageNum
                    // back so the next load-more asks for the same page again.
                    if (pageNum == 1) {
                        null_data.visibility = View.VISIBLE
                        recyview.visibility = View.GONE
                    } else {
                        pageNum--
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun onFail(failMsg: String, code: String) {
                    // Only a page past the first is rolled back. Page 1 stays at 1.
                    if (pageNum > 1) pageNum--
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            }
        )
    }

    // 隐藏键盘
    fun hideKeyboard(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Compares the target with the first and last attached children. If it is before them, it
    // jumps there. If it is among them, it scrolls by that child's top offset so the child lands
    // at the top; for example, with children 4 to 9 and target 6, the child at index 2 is used. If
    // it is past them, it jumps there and records the target.
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        val firstItem: Int = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem: Int =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top: Int = mRecyclerView.getChildAt(movePosition).getTop()
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }


    // Reads element 0 first, so the array must be non-empty. The spanCount-sized array passed in
    // above meets this.
    private fun findMin(firstPositions: IntArray): Int {
        var min = firstPositions[0]
        for (value in firstPositions) {
            if (value < min) {
                min = value
            }
        }
        return min
    }
}
