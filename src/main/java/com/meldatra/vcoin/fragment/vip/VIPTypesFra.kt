/*
 * Shows a category browser with a product list for the VIP section. On the left is an expandable
 * list of first- and second-level categories. Third-level categories sit in a horizontal strip,
 * with a pop-up grid holding the same items, and a paged product list sits below. The presenter
 * delivers categories to setData and product pages to setPro, and calls dissRef to end loading.
 * Each selection resolves to the deepest category the tree offers, stores that id in categoryId,
 * resets pageNum to 1 and requests products; load-more and sorting then reuse categoryId and sort.
 */
package com.meldatra.vcoin.fragment.vip

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.base.baseutillib.base.BaseRequestDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.main.HomeIntegralAct
import com.meldatra.vcoin.activity.main.HomeMoreAct
import com.meldatra.vcoin.activity.main.ProductTypeListAct
import com.meldatra.vcoin.activity.main.SearchHomeAct
import com.meldatra.vcoin.activity.main.SearchResult2Act
import com.meldatra.vcoin.activity.main.SpikeAct
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.adapter.VIPTypesCThreeAdapter
import com.meldatra.vcoin.adapter.VIPTypesLeftAdapter
import com.meldatra.vcoin.adapter.VIPTypesProAdapter
import com.meldatra.vcoin.basemvp.BaseFra
import com.meldatra.vcoin.bean.Category1List
import com.meldatra.vcoin.bean.Category2List
import com.meldatra.vcoin.bean.Category3List
import com.meldatra.vcoin.bean.VIPHomeProsBaseBean
import com.meldatra.vcoin.listener.OnVipTypesLeftItemClickListener
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.presenter.VIPTypesPt
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.fra_vip_types.*

/*
** 分类
*/
class VIPTypesFra : BaseFra<VIPTypesPt>(), VIPTypesPt.IVIPTypesPt,
    OnVipTypesLeftItemClickListener {

    // Supplies the request object that getPresenter passes to the presenter through
    // createRequestData.
    override fun onCreateRequestData(): BaseRequestDao {
        return VIPDao()
    }

    // Wires the presenter to this fragment both as host and as the view that receives the setData,
    // setPro and dissRef callbacks.
    override fun getPresenter(): VIPTypesPt {
        val pt = VIPTypesPt()
        pt.attachFragment(this)
        pt.setDao(createRequestData)
        return pt.attachView<VIPTypesPt>(this)
    }

    //左侧侧边栏adapter
    val adapter_left by lazy { VIPTypesLeftAdapter(arrayListOf()) }

    //第三位
    val adapterThree by lazy { VIPTypesCThreeAdapter(R.layout.item_vip_types_three_level, arrayListOf()) }

    //第三位弹出列表
    val adapterThreeAll by lazy { VIPTypesCThreeAdapter(R.layout.item_vip_types_three_level_all, arrayListOf()) }

    //商品列表adapter
    val adapterPros by lazy { VIPTypesProAdapter(R.layout.item_vip_home_pro, arrayListOf()) }

    //分页参数
    var categoryId: Int = 0
    // Also serves as the threshold in setPro: a page with fewer than 10 items ends load-more.
    var pageSize: Int = 10
    // When this is 1, setPro replaces the product list; any higher value makes setPro append.
    var pageNum: Int = 1
    // The price button moves this from 1 or 4 to 3, and from 3 to 4; only tv_status1 and
    // onHiddenChanged put it back to 1.
    var sort: Int = 1//价格排序：1：默认排序，3：升序，4：降序

    override fun initData(savedInstanceState: Bundle?) {
        RecyViewHelper.instance().setLvVertical(mActivity, recy_left)
        recy_left.adapter = adapter_left
        RecyViewHelper.instance().setGridHorizontal(recyview_san, 1)
        recyview_san.adapter = adapterThree
        // One divider instance decorates both the third-level strip and the pop-up grid.
        val div = MyDiv()
        recyview_san.addItemDecoration(div)
        RecyViewHelper.instance().setGridVertical(mActivity, recyview_down, 4)
        recyview_down.adapter = adapterThreeAll
        recyview_down.addItemDecoration(div)

        RecyViewHelper.instance().setLvVertical(mActivity, recy_pros)
        recy_pros.adapter = adapterPros

        // Categories are requested only after every adapter is attached, because setData fills the
        // left list, the strip and the grid.
        mPresenter.getData()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun setLayoutResID(): Int {
        return R.layout.fra_vip_types
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, it returns to default sort and the first page,
        // resets the price icon and closes the pop-up. It then reloads categories, and setData
        // re-selects the first category.
        if (!hidden) {
            pageNum = 1
            sort = 1
            restoreView()
            goneLinDown()
            mPresenter.getData()
        }
    }

    override fun initListener() {
        image_down.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                visibilityLinDown()
                // Copies the strip's highlighted position into the grid before it is seen, so the
                // opened grid marks the current choice.
                adapterThreeAll.posi = adapterThree.posi
                adapterThreeAll.notifyDataSetChanged()
            }
        })

        adapter_left.setOnVipTypesLeftItemClickListener(this)
        //第三等级筛选
        adapterThree.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // Highlights the tapped item and loads the first page for it; categoryId is stored
                // so later load-more and sort taps use the same category.
                adapterThree.posi = position
                adapterThree.notifyDataSetChanged()
                pageNum = 1
                categoryId = adapterThree.data?.get(position)?.id!!
                mPresenter.getPros(
                    pageSize,
                    pageNum,
                    adapterThree.data?.get(position)?.id!!,
                    sort
                )
            }
        })
        //点击下拉箭头跳出的第三等级选择
        adapterThreeAll.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // A choice in the grid is mirrored into the strip. The position indexes
                // adapterThree.data because both adapters are always given the same list, in
                // setData and in onItemClickListener.
                adapterThreeAll.posi = position
                adapterThreeAll.notifyDataSetChanged()
                adapterThree.posi = position
                adapterThree.notifyDataSetChanged()
                pageNum = 1
                categoryId = adapterThree.data?.get(position)?.id!!
                mPresenter.getPros(
                    pageSize,
                    pageNum,
                    adapterThree.data?.get(position)?.id!!,
                    sort
                )
                val three = adapterThreeAll.data?.get(position) as Category3List
                goneLinDown()
            }
        })

        // setPro appends this page because pageNum is now above 1; it keeps categoryId and sort
        // from the last selection.
        smartRefresh.setOnLoadMoreListener {
            pageNum += 1
            mPresenter.getPros(
                pageSize,
                pageNum,
                categoryId,
                sort
            )
        }

        lin_down.setOnClickListener {
            goneLinDown()
        }
        image_diss.setOnClickListener {
            goneLinDown()
        }

        //搜索栏
        titleBar.setRightImageClickListener({
            // Opens search with source 2.
            startActivity(
                Intent(mActivity, SearchHomeAct::class.java).putExtra(
                    "source",
                    2
                )
            )
        })

        //综合点击
        tv_status1.setOnClickListener {
            // Reloads only when another sort is active, so repeated taps on the default sort do
            // nothing.
            if (sort != 1) {
                restoreView()
                sort = 1
                pageNum = 1
                mPresenter.getPros(
                    pageSize,
                    pageNum,
                    categoryId,
                    sort
                )
            }
        }

        //价格排序
        rela_sele_price.setOnClickListener {
            // Cycle example: from sort 1, a tap gives 3 with image_price3, the next tap gives 4
            // with image_price2, and the one after gives 3 again.
            pageNum = 1
            var drawable: Drawable? = null
            when (sort) {
                1, 4 -> {
                    sort = 3
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.image_price3)
                }
                3 -> {
                    sort = 4
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.image_price2)
                }
            }

            assert(drawable != null)
            // setCompoundDrawables draws the drawable within its own bounds, so the bounds must be
            // set to its intrinsic minimum size or the icon has no size.
            drawable!!.setBounds(
                0,
                0,
                drawable!!.minimumWidth,
                drawable!!.minimumHeight
            )
            tv_status3.setCompoundDrawables(null, null, drawable, null)
            mPresenter.getPros(
                pageSize,
                pageNum,
                categoryId,
                sort
            )
        }
    }

    /*
  * 跳转路由
  */
    fun toMove(
        pointType: Int,
        parameter: String?,
        themeType: String?, id: Int, name: String
    ) {
        // Routes by pointType: 1 opens a category list, 2 opens keyword search results, and 3
        // opens a theme screen chosen by themeType. Other values start nothing.
        when (pointType) {
            1 -> {//跳转商品分类
                // Here source is a boolean, while the search screen opened from the title bar
                // receives the integer 2.
                startActivity(
                    Intent(mActivity, ProductTypeListAct::class.java).putExtra(
                        "categoryId",
                        id
                    ).putExtra("categoryName", name)
                        .putExtra("source", true)
                )
            }
            2 -> {
                startActivity(
                    Intent(mActivity, SearchResult2Act::class.java).putExtra(
                        "keyword",
                        parameter
                    )
                )
            }
            3 -> {//跳转主题
                // themeType is matched as the strings "1" to "5"; any other value, including null,
                // starts nothing.
                when (themeType) {
                    "1" -> {//新品推荐
                        mActivity.startActivity(
                            Intent(mActivity, HomeMoreAct::class.java).putExtra(
                                "typeId",
                                2
                            ).putExtra("advTypeId", 3)
                        )
                    }
                    "2" -> {//精品推荐
                        mActivity.startActivity(
                            Intent(mActivity, HomeMoreAct::class.java).putExtra(
                                "typeId",
                                1
                            ).putExtra("advTypeId", 2)
                        )
                    }
                    "3" -> {//会员积分
                        mActivity.startActivity(Intent(mActivity, HomeIntegralAct::class.java))
                    }
                    "4" -> {//每日秒杀
                        mActivity.startActivity(Intent(mActivity, SpikeAct::class.java))
                    }
                    "5" -> {//VIP
                        mActivity.startActivity(Intent(mActivity, VIPHomeAct::class.java).putExtra("position", 0))
                    }
                }
            }
        }
    }

    // Puts back the neutral price icon image_price1, with bounds set for the same reason as in the
    // price button handler.
    private fun restoreView() {
        var drawable = ContextCompat.getDrawable(mActivity, R.drawable.image_price1)
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        tv_status3.setCompoundDrawables(null, null, drawable, null)
    }

    // Example: for categories [A(5) with child B(12) with children C(30), D(31)], A and B become
    // selected, the strip shows C and D with C highlighted, and products load for 30. If A has no
    // children, products load for 5 and the strip is hidden.
    override fun setData(t: MutableList<Category1List>?) {
        // A null or empty response leaves the screen unchanged.
        if (!t.isNullOrEmpty()) {
            //首先都把一级的返回值给二级
            t.forEach {
                // The expandable left adapter shows second-level rows from subItems, so each
                // first-level item's children are copied there.
                it.setSubItems(it.children)
            }
            t[0].isSelect = true
            categoryId = t[0].id
            if (t[0].subItems.size > 0) {//有二级菜单
                //再查询二级下面还有没有三级，有的话就把三级的值付给第三层，没有的话直接把二级的处理给第三层
                (t[0].subItems[0] as Category2List).isExpanded = true
                (t[0].subItems[0] as Category2List).isSelect = true
                // The strip is shown only when the first second-level category has children.
                if (t[0].children[0].children.isNullOrEmpty()) {//二级选中状态下第三级没有值
                    goneRelaSan()
                } else {
                    visibilityRelaSan()
                }
                adapterThree.posi = 0
                adapterThree.setNewData(t[0].children[0].children)
                adapterThreeAll.setNewData(t[0].children[0].children)
                // Chooses the deepest id along the first branch: first-level id, then second-level
                // id, then the first third-level id.
                categoryId = if (t[0].children.isNullOrEmpty()) {
                    t[0].id
                } else if (t[0].children[0].children.isNullOrEmpty()) {
                    t[0].children[0].id
                } else {
                    t[0].children[0].children[0].id
                }
            } else {//二级都没有
                goneRelaSan()
            }
            // The data is set before expand(0) so that the first category's second-level rows
            // exist when it opens.
            adapter_left.setNewData(t)
            adapter_left.expand(0)
            pageNum = 1
            mPresenter.getPros(
                pageSize,
                pageNum,
                categoryId,
                sort
            )
        }
    }

    // A null response changes nothing.
    override fun setPro(t: VIPHomeProsBaseBean?) {
        if (t != null) {
            if (pageNum == 1) {
                adapterPros.setNewData(t.list)
                // Clears an earlier no-more state so that load-more works again for the new
                // category or sort.
                smartRefresh.setNoMoreData(false)
            } else {
                adapterPros.addData(t.list)
            }

            // With pageSize 10, a page of 7 items ends load-more. A full page of 10 allows another
            // request, which may come back empty.
            if (t.list.size < pageSize) {//没有更多
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    // The synthetic view can be null once the fragment's view is gone, so it is checked before the
    // spinner is stopped.
    override fun dissRef() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore()
        }
    }

    /*
      item点击回调
      一级
      二级
     */
    override fun onItemClickListener(
        layoutType: Int,
        firstBean: Category1List?,
        lastBean: Category2List?
    ) {
        // layoutType 0 is a first-level row and 1 is a second-level row; other values are ignored.
        when (layoutType) {
            0 -> {//一级
                //查询商品
                pageNum = 1
                // Follows the same deepest-id order as setData: the first-level id, else the first
                // child's id, else that child's first child's id.
                if (firstBean?.children.isNullOrEmpty()) {//如果一级没有二级菜单
                    categoryId = firstBean?.id!!
                    mPresenter.getPros(
                        pageSize,
                        pageNum,
                        firstBean.id,
                        sort
                    )
                    goneLinDown()//不显示弹出层
                    goneRelaSan()//不显示第三层菜单
                } else {
                    if (firstBean?.children!![0].children.isNullOrEmpty()) {
                        categoryId = firstBean?.children[0].id!!
                        mPresenter.getPros(
                            pageSize,
                            pageNum,
                            firstBean?.children!![0].id,
                            sort
                        )
                        goneLinDown()//不显示弹出层
                        goneRelaSan()//不显示第三层菜单
                    } else {
                        categoryId = firstBean?.children[0].children[0].id
                        mPresenter.getPros(
                            pageSize,
                            pageNum,
                            firstBean?.children!![0].children[0].id,
                            sort
                        )
                        // Both adapters get the same list with position 0, keeping the strip and
                        // the grid in step for the click handlers.
                        adapterThree.posi = 0
                        adapterThree.setNewData(firstBean?.children[0].children)
                        adapterThreeAll.posi = 0
                        adapterThreeAll.setNewData(firstBean?.children[0].children)
                        visibilityRelaSan()
                        // The arrow is shown only for more than three third-level items: 4 items
                        // show it, 3 hide it.
                        image_down.visibility = if (firstBean.children[0].children.size > 3) View.VISIBLE else View.GONE
                    }
                }

            }
            1 -> {//二级
                // A null second-level item is ignored.
                if (lastBean != null) {
                    // The same rule as for first-level taps: more than three third-level items
                    // show the pop-up arrow.
                    if (lastBean.children.size > 3) {
                        image_down.visibility = View.VISIBLE
                    } else {
                        image_down.visibility = View.GONE
                    }
                    adapterThree.posi = 0
                    adapterThree.setNewData(lastBean.children)
                    adapterThreeAll.posi = adapterThree.posi
                    adapterThreeAll.setNewData(lastBean.children)
                    pageNum = 1
                    // With no third-level items, the strip and pop-up are hidden and products load
                    // for the second-level id itself.
                    if (lastBean.children.isNullOrEmpty()) {
                        goneRelaSan()
                        goneLinDown()
                        categoryId = lastBean.id
                        mPresenter.getPros(
                            pageSize,
                            pageNum,
                            lastBean.id,
                            sort
                        )
                    } else {
                        visibilityRelaSan()
                        // The first third-level item is loaded, matching the position 0 highlight
                        // set above.
                        categoryId = lastBean.children[0].id
                        mPresenter.getPros(
                            pageSize,
                            pageNum,
                            lastBean.children[0].id,
                            sort
                        )
                    }
                }
            }
        }
    }

    private fun goneRelaSan() {
        // Hides the third-level strip only when it is currently visible.
        if (rela_san.visibility == View.VISIBLE) {
            rela_san.visibility = View.GONE
        }
    }

    private fun visibilityRelaSan() {
        rela_san.visibility = View.VISIBLE
    }

    //不显示展开层
    private fun goneLinDown() {
        // Closes the pop-up grid; it is called on every tap on its backdrop, on the close icon,
        // and after a grid choice.
        if (lin_down.visibility == View.VISIBLE) {
            lin_down.visibility = View.GONE
        }
    }

    //显示展开层
    private fun visibilityLinDown() {
        // Shown only from the arrow tap, after which the grid's highlight is synced.
        lin_down.visibility = View.VISIBLE
    }

}
