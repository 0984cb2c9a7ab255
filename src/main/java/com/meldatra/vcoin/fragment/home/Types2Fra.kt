/*
 * Shows a two-pane category browser: the left list holds the top-level categories fetched from the
 * server, and the right three-column grid shows the selected category followed by each of its
 * Category2List children and their own children, all in one flat list. initData sets up both lists
 * and starts the first fetch, and onHiddenChanged fetches again each time the fragment is shown.
 * The field pos holds the selected left index and is shared by the click handler, the fetch
 * callbacks and getTypeItems. Taps on nodes whose nodeType is 2 go through toMove, which picks the
 * target screen from pointType and themeType.
 */
package com.meldatra.vcoin.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.base.baseutillib.base.BaseListAdapter
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.view.XRecyclerView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.main.HomeIntegralAct
import com.meldatra.vcoin.activity.main.HomeMoreAct
import com.meldatra.vcoin.activity.main.ProductTypeListAct
import com.meldatra.vcoin.activity.main.SearchHomeAct
import com.meldatra.vcoin.activity.main.SearchResult2Act
import com.meldatra.vcoin.activity.main.SpikeAct
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.adapter.Types2Adapter
import com.meldatra.vcoin.adapter.TypesItemGropAdapter
import com.meldatra.vcoin.bean.Category1List
import com.meldatra.vcoin.bean.Category2List
import com.meldatra.vcoin.bean.Category3List
import com.meldatra.vcoin.bean.WithChildrenBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.utils.RecyViewHelper

class Types2Fra : RvBaseFragment() {
    /**
     * Holds the last successful top-level response, and is replaced as a whole so that its indices
     * match the rows of the left adapter.
     */
    private val listOne = ArrayList<Category1List>()
    /**
     * Mixed-type items for the right grid, in the order built by getTypeItems.
     */
    private val listItems = ArrayList<Any>()
    private var typesAdapter: Types2Adapter? = null
    private var typesItemAdapter: TypesItemGropAdapter? = null
    /**
     * Index of the selected top-level category; starts at 0 and is reset to 0 when a refresh
     * returns fewer entries.
     */
    private var pos = 0
    /**
     * Compared with the right adapter's view types: SITES items are read as Category2List and SITE
     * items as Category3List.
     */
    val SITES = 0
    val SITE = 1
    var isRef: Boolean? = false

    override fun initData(savedInstanceState: Bundle?) {
        RecyViewHelper.instance().setLvVertical(mActivity, requireView().findViewById(R.id.recy_left))
        typesAdapter = Types2Adapter(mActivity)
        (requireView().findViewById(R.id.recy_left) as XRecyclerView).adapter = typesAdapter
        typesAdapter!!.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                // Only a new selection rebuilds the right pane and may navigate; tapping the
                // selected row again only re-notifies at the end.
                if (this@Types2Fra.pos != pos) {
                    // This is the adapter's own copy of the selection; the fragment's pos is
                    // updated only after getTypeItems has run.
                    typesAdapter!!.pos=pos//要先设值再更新
                    getTypeItems(pos)
                    this@Types2Fra.pos = pos
                    val item = typesAdapter?.getData(pos)

                    // A nodeType 2 row both switches the grid and navigates. For example, tapping
                    // row 3 with pointType 2 rebuilds the grid for row 3 and opens search results
                    // using its parameter.
                    if (item != null && item.nodeType == 2) {
                        //跳转新页面
                        toMove(
                            item.pointType,
                            item.parameter,
                            item.themeType,
                            item.id,
                            item.name)
                    }
                }
                typesAdapter!!.notifyDataSetChanged()
            }
        })

        (requireView().findViewById(R.id.recy_right) as XRecyclerView).layoutManager = GridLayoutManager(mActivity, 3)
        typesItemAdapter = TypesItemGropAdapter(mActivity)
        (requireView().findViewById(R.id.recy_right) as XRecyclerView).adapter = typesItemAdapter
        // The first fetch; its callback fills both panes.
        getTypesData()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refetches each time the fragment becomes visible, and keeps the current selection when
        // it is still in range.
        if (!hidden) {
            isRef = true
            getTypesData()
        }
    }
    override fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.lin_search).setOnClickListener {
            startActivity(SearchHomeAct::class.java)
        }
        typesItemAdapter?.setOnItemClickListener(object : TypesItemGropAdapter.OnItemClickListener {
            override fun onClick(itemview: View, position: Int) {
                // The view type decides which bean class getData is cast to; any other view type
                // falls through and does nothing.
                val type = typesItemAdapter?.getItemViewType(position)
                if (type != null && type == SITES) {
                    val item: Category2List = typesItemAdapter?.getData(position) as Category2List
                    if (item.nodeType == 2) {
                        toMove(
                            item.pointType,
                            item.parameter,
                            item.themeType,
                            item.id,
                            item.name
                        )
                    }
                } else if (type != null && type == SITE) {
                    val item: Category3List = typesItemAdapter?.getData(position) as Category3List
                    if (item.nodeType == 2) {
                        toMove(
                            item.pointType,
                            item.parameter,
                            item.themeType,
                            item.id,
                            item.name
                        )
                    } else {//点击商品栏框
                        // A Category3List tap that is not nodeType 2 opens the product list with
                        // the same extras that toMove sends for pointType 1.
                        val categoryId = item.id
                        val categoryName = item.name
                        val intent = Intent(mActivity, ProductTypeListAct::class.java)
                        intent.putExtra("categoryId", categoryId)
                        intent.putExtra("categoryName", categoryName)
                        intent.putExtra("source", true)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * The request object is a VIPDao, which getTypesData casts to.
     */
    override fun onCreateRequestData() = VIPDao()

    /**
     * On success this only clamps pos and sets isRef; it does not touch listOne or either adapter.
     */
    fun getData() {
        (createRequestData as MainDao).getTypes(context, object : RxNetCallback<List<WithChildrenBean>>() {
            override fun onSuccess(s: List<WithChildrenBean>?) {
                if (s != null) {
                    // A null response leaves pos unchanged.
                    if (pos > s.size - 1) pos = 0
                }
                isRef=true
            }

            // Errors and failures are ignored, so both panes keep their previous data.
            override fun onError(e: ApiException) {
            }

            override fun onFail(failMsg: String, code: String) {
            }

        })
    }

    fun getTypesData() {
        (createRequestData as VIPDao).productCategory_front_list(mActivity, 1000, object : RxNetCallback<List<Category1List>>() {
            override fun onSuccess(s: List<Category1List>?) {
                if (s != null) {
                    // A null response skips this block, so the old list and grid stay as they
                    // were.
                    listOne.clear()
                    listOne.addAll(s)
                // If pos is 4 and three entries return, 4 > 2 sets pos to 0. An empty list gives
                // size - 1 = -1, so pos is set to 0, and getTypeItems then finds no index 0 and
                // clears the grid.
                if (pos > s.size - 1) pos = 0
                typesAdapter?.setData(listOne)
                    getTypeItems(pos)
                }
            }

            override fun onError(e: ApiException) {
            }

            override fun onFail(failMsg: String, code: String) {
            }

        })
    }

    /**
     * Flattens one branch: a top entry A with children B (b1, b2) and C (none) gives [A, B, b1,
     * b2, C]. A position outside listOne pushes an empty list to the adapter.
     */
    fun getTypeItems(position: Int) {
        listItems.clear()
        if (position in listOne.indices) {
            listItems.add(listOne[position])
            listOne[position].children.forEach {
                listItems.add(it)
                listItems.addAll(it.children)
            }
        }
        typesItemAdapter?.setData(listItems)
    }

    /**
     * Selects the screen from pointType: 1 opens the category product list, 2 opens search results
     * with parameter as the keyword, and 3 opens a theme screen chosen by the themeType string;
     * any other value does nothing.
     */
    fun toMove(pointType: Int,parameter: String?, themeType: String?,id: Int,name: String) {
        when (pointType) {
            1 -> {//品类页
                val intent = Intent(mActivity, ProductTypeListAct::class.java)
                intent.putExtra("categoryId", id)
                intent.putExtra("categoryName", name)
                intent.putExtra("source", true)
                // This branch starts the screen from the fragment, while the theme branches below
                // call mActivity.startActivity.
                startActivity(intent)
            }
            2 -> {//搜索页
                val intent = Intent(mActivity, SearchResult2Act::class.java)
                intent.putExtra("keyword", parameter)
                startActivity(intent)
            }
            3 -> {//主题页，按themeType跳转
                when (themeType) {
                    "3" -> {
                        val intent = Intent(mActivity, HomeIntegralAct::class.java)
                        mActivity.startActivity(intent)
                    }
                    "4" -> {
                        val intent = Intent(mActivity, SpikeAct::class.java)
                        mActivity.startActivity(intent)
                    }
                    "1" -> {
                        val intent = Intent(mActivity, HomeMoreAct::class.java)
                        // Theme "1" and theme "2" open the same screen with swapped id pairs: "1"
                        // sends typeId 2 with advTypeId 3, and "2" sends typeId 1 with advTypeId
                        // 2.
                        intent.putExtra("typeId", 2)
                        intent.putExtra("advTypeId", 3)
                        mActivity.startActivity(intent)
                    }
                    "2" -> {
                        val intent = Intent(mActivity, HomeMoreAct::class.java)
                        intent.putExtra("typeId", 1)
                        intent.putExtra("advTypeId", 2)
                        mActivity.startActivity(intent)
                    }
                    "5" -> {
                        val intent = Intent(mActivity, VIPHomeAct::class.java)
                        intent.putExtra("position", 0)
                        mActivity.startActivity(intent)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The layout must contain recy_left, recy_right and lin_search, because these are looked up by
     * id through requireView.
     */
    override fun setLayoutResID() = R.layout.fragment_types2
}
