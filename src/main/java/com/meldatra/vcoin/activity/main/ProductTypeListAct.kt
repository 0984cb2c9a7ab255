/*
 * Shows a paged product list for one category that arrives in the launching intent, as a two-span
 * staggered grid or a single-column list. A flag from the intent picks which of two request
 * objects loads the pages. initData reads the extras, builds the list and makes the first request.
 * Refresh, load-more and the three sort tabs each set pageNum and sort, then call the same loader.
 * A first page replaces the adapter's contents and later pages are appended. The view-type button
 * swaps layout managers and tries to keep the first fully visible item on screen.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import butterknife.OnClick
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.TypeProducts3Adapter
import com.meldatra.vcoin.bean.TypeProductsBean
import com.meldatra.vcoin.bean.VIPTypesProBase
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_base_list.*

class ProductTypeListAct : RvBaseActivity() {
    // Item decoration created in initData before it is attached, so the non-null assertion there
    // holds.
    private var div: MyDiv? = null


    // A response with fewer items than this ends paging, and pageNum is 1-based.
    private val pageSize = 10
    private var pageNum = 1
    // Set only in the branch of smoothMoveToPosition where the target lies past the last attached
    // child.
    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false
    // True sends requests through getData1_3_1 and vipDao, false through getData and the MainDao
    // request object.
    private var source = false
    // 1 means the staggered grid and 0 the linear list; the value is copied into adapter.type so
    // items bind to match.
    private var type = 1
    private val adapter: TypeProducts3Adapter by lazy {
        TypeProducts3Adapter(
            this
        )
    }


    // Value sent with each request; getSort sets it from status (0 to 1, 1 to 5, 2 to 4, 3 to 3),
    // and the default of 1 matches status 0.
    private var sort = 1
    // Selected tab: 0 or 1 for the first two tabs, and 2 or 3 for the two directions of the third.
    private var status = 0

    override fun setLayoutResID(): Int {
        return R.layout.act_base_list;
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to 0 when the extra is absent.
        categoryId = intent.getIntExtra("categoryId", 0)
        categoryName = intent.getStringExtra("categoryName")
        source = intent.getBooleanExtra("source", false)
        div = MyDiv();
        tv_title.text = categoryName
        tv_status1.isSelected = true
        // The grid is set up first so that it matches type = 1, because the view-type handler
        // casts to StaggeredGridLayoutManager whenever type is not 0.
        RecyViewHelper.instance().setWaterfallFlow(recyView, 2)
        recyView.addItemDecoration(div!!)
        recyView.adapter = adapter

        if (source)
            getData1_3_1()
        else
            getData()
    }


    private var categoryId: Int = 0
    private var categoryName: String? = null
    override fun initListener() {

        image_back.setOnClickListener {
            finish()
        }
        // Going back to page 1 makes the response replace the list instead of adding to it.
        refreshLayout.setOnRefreshListener {
            pageNum = 1;
            if (source)
                getData1_3_1()
            else
                getData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; the failure callbacks undo this so a retry asks for the
            // same page.
            pageNum++
            if (source)
                getData1_3_1()
            else
                getData()
        }

        tv_status1.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Tapping the tab that is already selected does nothing, so there is no repeated
                // request.
                if (status != 0) {
                    tv_status1.isSelected = true
                    tv_status2.isSelected = false
                    tv_status3.isSelected = false
                    status = 0
                    getSort(status)
                }
            }
        })

        tv_status2.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (status != 1) {
                    tv_status2.isSelected = true
                    tv_status1.isSelected = false
                    tv_status3.isSelected = false
                    status = 1
                    getSort(status)
                }
            }
        })

        tv_status3.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The third tab always makes a request: the first tap selects it as status 2 (sort
                // 4), and later taps flip between 3 (sort 3) and 2 (sort 4).
                if (status == 0 || status == 1) {
                    tv_status3.isSelected = true
                    tv_status2.isSelected = false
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
        image_search.setOnClickListener {
            startActivity(SearchHomeAct::class.java)
        }
        // The first visible position is read from the old layout manager before it is replaced,
        // and the scroll uses it once the new manager is in place.
        image_viewtype.setOnClickListener {
            val manager: LinearLayoutManager
            val firstVItemPosition: Int
            if (type == 0) {
                type = 1;
                adapter.type = type
                manager = recyView.layoutManager as LinearLayoutManager
                firstVItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                RecyViewHelper.instance().setWaterfallFlow(recyView, 2)

                type = 1;
                // A full rebind is needed because item layouts depend on adapter.type, which has
                // just changed.
                adapter.notifyDataSetChanged()
                image_viewtype.setImageResource(R.drawable.image_grid2);
            } else {
                adapter.type = 0
                val staggeredGridLayoutManager = recyView.layoutManager as StaggeredGridLayoutManager
                val firstPositions = IntArray(staggeredGridLayoutManager.spanCount)
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions)
                // Each span reports its own first fully visible item and the smaller one is kept.
                // For example, spans showing 4 and 5 give 4.
                firstVItemPosition = findMin(firstPositions)

                RecyViewHelper.instance().setLvVertical(mContext, recyView)
                type = 0;
                adapter.notifyDataSetChanged()
                image_viewtype.setImageResource(R.drawable.image_linear2);

            }
            smoothMoveToPosition(recyView, firstVItemPosition);

        }

    }

    // Maps the tab state to a sort value and an indicator icon, then reloads from the first page.
    private fun getSort(sta: Int) {
        // 在 TextView 旁绘制一个图片
        val drawable = when (sta) {
            0 -> {
                sort = 1
                ContextCompat.getDrawable(mContext, R.drawable.image_price1);
            }
            1 -> {
                sort = 5
                ContextCompat.getDrawable(mContext, R.drawable.image_price1);
            }
            2 -> {
                sort = 4
                ContextCompat.getDrawable(mContext, R.drawable.image_price2);
            }
            3 -> {
                sort = 3
                ContextCompat.getDrawable(mContext, R.drawable.image_price3);
            }
            else -> null
        }
        assert(drawable != null)
        // setCompoundDrawables draws nothing without bounds, so the drawable gets its intrinsic
        // minimum size here; a status outside 0 to 3 leaves it null and the non-null assertion
        // throws.
        drawable!!.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        ); // 设置大小位置
        // Places the icon after the third tab's text.
        tv_status3.setCompoundDrawables(
            null,
            null,
            drawable,
            null
        )
        pageNum = 1
        if (source)
            getData1_3_1()
        else
            getData()
    }


    // getData casts createRequestData to MainDao, so it relies on this return type.
    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    @OnClick(R.id.image_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.image_back -> finish()
        }
    }


    private fun getData() {
        (createRequestData as MainDao).product_getCategoryProductListHome(
            mContext, pageSize, pageNum, categoryId, sort, object :
                RxNetCallback<TypeProductsBean?>() {
                override fun onSuccess(s: TypeProductsBean?) {
                    // A null body skips every list update but still stops the refresh and
                    // load-more indicators.
                    if (s != null) {
                        if (pageNum == 1) {
                            // An empty first page hides the sort bar and the list and shows the
                            // empty-state view.
                            if (s.list != null && s.list.size > 0) {
                                rela_menu.visibility = View.VISIBLE
                                null_data.visibility = View.GONE
                                recyView.visibility = View.VISIBLE
                                adapter.notifyWithClear(s.list)
                            } else {
                                rela_menu.visibility = View.GONE
                                null_data.visibility = View.VISIBLE
                                recyView.visibility = View.GONE
                            }

                        } else {
                            // Pages after the first are appended to the items already shown.
                            adapter.notifyItems2(s.list)
                        }
                        // For example, with pageSize 10 a reply of 7 items turns off load-more,
                        // while a full 10 leaves it on.
                        if (s.list == null || s.list.size < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    finshSm()
                }

                override fun onFail(failMsg: String, code: String) {
                    // Undoes the increment made by load-more, and never lowers page 1.
                    if (pageNum > 1) pageNum--
                    finshSm()

                }

                override fun onError(e: ApiException) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }
            })
    }


    val vipDao = VIPDao()
    // Same paging and visibility logic as getData, but through vipDao and with a VIPTypesProBase
    // response.
    private fun getData1_3_1() {
        vipDao.productCategory_front_products(
            mContext, pageSize, pageNum, categoryId, sort, object :
                RxNetCallback<VIPTypesProBase?>() {
                override fun onSuccess(s: VIPTypesProBase?) {
                    if (s != null) {
                        if (pageNum == 1) {
                            if (s.list != null && s.list.size > 0) {
                                rela_menu.visibility = View.VISIBLE
                                null_data.visibility = View.GONE
                                recyView.visibility = View.VISIBLE
                                adapter.notifyWithClear(s.list)
                            } else {
                                rela_menu.visibility = View.GONE
                                null_data.visibility = View.VISIBLE
                                recyView.visibility = View.GONE
                            }
                        } else {
                            adapter.notifyItems2(s.list)
                        }
                        if (s.list == null || s.list.size < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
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

    // Stops both indicators because the caller does not record whether a refresh or a load-more
    // began the request.
    fun finshSm() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()

        }
    }


    // Handles three cases from the attached children's layout positions. Example: children show
    // items 8 to 13. A target of 3 jumps there directly. A target of 10 gives movePosition 2, and
    // scrolling by that child's top brings it to the top smoothly. A target of 20 jumps there and
    // records the target.
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        val lastItem = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(
                mRecyclerView.getChildCount() - 1
            )
        );
        if (position < firstItem) {
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                val top = mRecyclerView.getChildAt(movePosition).top;
                mRecyclerView.smoothScrollBy(0, top);

            }

        } else {
            mRecyclerView.scrollToPosition(position)
            // 记住当前要自动滑动的位置
            mToPosition = position;
            // 标记为需要滑动
            mShouldScroll = true

        }


    }

    private fun findMin(firstPositions: IntArray): Int {
        // Starts at NO_POSITION (-1), skips negative span results, and returns -1 when no span
        // reports a fully visible item; for example, spans giving -1 and 6 return 6.
        var min = RecyclerView.NO_POSITION
        for (value in firstPositions) {
            if (value >= 0 && (min < 0 || value < min)) {
                min = value
            }
        }
        return min
    }


}
