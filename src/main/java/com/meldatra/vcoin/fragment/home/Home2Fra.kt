/*
 * A home screen fragment that, on init and on every pull-to-refresh, fires three independent
 * MainDao requests: one fills the recycler adapter, one rebuilds the tab strip and pager with a
 * HomeTitleFra per entry, and one builds the scrolling tip banner. The first two call finSm on
 * success, error and failure so the refresh spinner always stops. On each resume while logged in,
 * a LoginDao call turns business counters into EventStatus flags posted over EventBus. The app bar
 * offset drives the toolbar colour and the back-to-top button, and a QR scan result is parsed for
 * a product id to open.
 */
package com.meldatra.vcoin.fragment.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.activity.main.QRCodeAct
import com.meldatra.vcoin.activity.main.SearchHomeAct
import com.meldatra.vcoin.activity.mine.GetCouponAct
import com.meldatra.vcoin.activity.mine.MyCouponAct
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.adapter.Home1_2_5Adapter
import com.meldatra.vcoin.adapter.HomeLabelTabAdapter
import com.meldatra.vcoin.bean.BussDataBean
import com.meldatra.vcoin.bean.EventStatus
import com.meldatra.vcoin.bean.Home125Bean
import com.meldatra.vcoin.bean.Home125_1
import com.meldatra.vcoin.bean.MainMsgBean
import com.meldatra.vcoin.bean.MainMsgMap
import com.meldatra.vcoin.event.RefershStatusEvent
import com.meldatra.vcoin.net.login.LoginDao
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.view.AutoScrollTextView
import kotlinx.android.synthetic.main.fra_home2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Home2Fra : RvBaseFragment(){

    private var tabAdapter: HomeLabelTabAdapter? = null
    /**
     * Kept so each tab rebuild can remove the previous listener before adding a new one; without
     * this, listeners would pile up on the pager with every refresh.
     */
    private var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    var pageSize = 10
    var pageNum = 1
    /**
     * Request code for the QR scanner; onActivityResult acts only when it matches and the result
     * code is 200.
     */
    private val rtCode= 1234

    /**
     * framents and listTitles are parallel lists, one entry per tab at the same index, cleared and
     * refilled together in getHomeNavigation1_3.
     */
    private var framents = java.util.ArrayList<Fragment>()
    private var listTitles = java.util.ArrayList<String>()


    /**
     * Lazy, so the adapter is built on first use in initData, when mActivity is available.
     */
    val adapter1_2_5:Home1_2_5Adapter by lazy { Home1_2_5Adapter(mActivity) }


    /**
     * Both flags are reset at the start of each findDetail success; isLunbo records whether the
     * banner has items, so onHiddenChanged restarts scrolling only then.
     */
    private var isMineMsg = false
    private var isMessage = false
    private var isLunbo = false

    override fun setLayoutResID(): Int {
        return R.layout.fra_home2
    }


    /**
     * The casts `createRequestData as MainDao` in the request methods depend on this returning
     * MainDao.
     */
    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Only pull-to-refresh is used here; load-more stays off.
        refreshLayout.setEnableLoadMore(false)

        RecyViewHelper.instance().setLvVertical(mActivity,recyclerView)
        recyclerView.adapter=adapter1_2_5

        // The three requests complete in no fixed order, and finSm may be called by whichever
        // navigation request finishes first.
        getHomeNavigation2()     //获取主页导航1 2 5 模块的 接口
        getHomeNavigation1_3()   //获取主页导航 3模块
        getLunboTv()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            pageNum=1
            getHomeNavigation2()     //获取主页导航1 2 5 模块的 接口
            getHomeNavigation1_3()   //获取主页导航 3模块
            getLunboTv()
        }

        lin_search.setOnClickListener {
            startActivity(SearchHomeAct::class.java)
        }

        image_qr.setOnClickListener {
            val intent = Intent(mActivity, QRCodeAct::class.java)
            // Started for a result so onActivityResult receives the scanned URL.
            startActivityForResult(intent, rtCode)
        }

        floatButton.setOnClickListener {
            backToTop()
        }

        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val abs = Math.abs(i)
            val productTabHeight: Int = enhance_tab_layout.height
            val totalHeight: Int = toolbar.getHeight()
            val ratio: Float
            // Example: abs 50 gives ratio 0.5, so the toolbar is blended halfway from transparent
            // (0) to the orange colour; 100 or more gives a fully opaque toolbar.
            ratio = if (abs > 100) {
                1f
            } else {
                abs.toDouble().div( 100.0).toFloat()
            }

            toolbar.setBackgroundColor(ColorUtils.blendARGB(
                    0,
                    ContextCompat.getColor(mActivity,R.color.cl_FF6633),
                    ratio))
            // Shows the button once 400 px or less of the app bar remains visible; for example,
            // height 1000 with abs 650 leaves 350, so it shows.
            if (appBarLayout.height - abs <= 400) {
                setFloatingVISIBLE()
            } else {
                setFloatingGONE()
            }
        })

        // position indexes the list set in getLunboTv, and type is the code given there: 4 for
        // newUserTip, 0 for couponWelfare, 1 and 2 for the VIP tips, and 3 for vipCouponNotify.
        autoscroll.setClickLisener(object : AutoScrollTextView.ItemClickLisener {
            override fun onClick(position: Int) {
                val model = autoscroll.getList().get(position)
                val type = model.type
                when (type) {
                    0 -> {
                        //获取优惠券
                        startActivity(GetCouponAct::class.java)
                    }
                    1 -> {
                        val intent = Intent(mActivity, VIPHomeAct::class.java)
                        intent.putExtra("position", 2)
                        startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(mActivity, VIPHomeAct::class.java)
                        intent.putExtra("position", 2)
                        startActivity(intent)
                    }
                    // The coupon list needs a login; otherwise the login screen is started with
                    // this fragment as the result target.
                    3 -> {
                        val instance = AppUserData.getInstance()
                        if (instance.isLogin) {
                            startActivity(MyCouponAct::class.java)
                        } else {
                            LoginActivity.startFraResultAct(this@Home2Fra)
                        }
                    }
                    4 -> {
                        //新人专享券
                        startActivity(MyCouponAct::class.java)
                    }
                }
            }
        })

        // Closing swaps the banner for the small image_bottom and stops scrolling; isLunbo is left
        // unchanged, and the visibility check in onHiddenChanged keeps a closed banner still.
        image_close_bottom.setOnClickListener(View.OnClickListener {
            rela_lunbo.setVisibility(View.GONE)
            image_bottom.setVisibility(View.VISIBLE)
            autoscroll.stopScroll()
        })

        image_bottom.setOnClickListener(View.OnClickListener {
            image_bottom.setVisibility(View.GONE)
            rela_lunbo.setVisibility(View.VISIBLE)
            autoscroll.startScroll()
        })
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one is running.
     */
    fun finSm(){
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Setting the behaviour offset to 0 returns the app bar to its fully expanded position; the
     * button is hidden at once.
     */
    fun backToTop() {
        floatButton.setVisibility(View.GONE)
        val mCoordinatorLayoutParams: CoordinatorLayout.LayoutParams = appbar.getLayoutParams() as CoordinatorLayout.LayoutParams
        val mAppBarBehavior = mCoordinatorLayoutParams.getBehavior()
        if (mAppBarBehavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = mAppBarBehavior.getTopAndBottomOffset()
            if (topAndBottomOffset != 0) {
                mAppBarBehavior.setTopAndBottomOffset(0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (rtCode == requestCode && resultCode == 200) {
            val url = data?.getStringExtra("url")
            // lastIndexOf returns -1 when the marker is absent, which ends here; a null url yields
            // null and is caught later by the productIdInt check.
            val maihaproductId = url?.lastIndexOf("?maihaproductId=")
            if (maihaproductId == -1) {
                ToastUtil.showShortToast(getString(R.string.qrcode_msg1))
                return
            }
            var productId: String? = null
            // 16 is the length of "?maihaproductId="; for example, "...?maihaproductId=42&x=1"
            // becomes "42&x=1", then "42" before '&', then 42.
            if (maihaproductId != null) {
                productId = url?.substring(maihaproductId + 16)?.substringBefore('&')
            }
            val productIdInt = productId?.toIntOrNull()
            if (productIdInt == null) {
                ToastUtil.showShortToast(getString(R.string.qrcode_msg1))
                return
            }
            startActivity(Intent(mActivity, ProductDetailsAct::class.java).putExtra("productId", productIdInt))

        }
    }

    /**
     * Pairs with the registration in initData; the safe call on autoscroll allows for the view
     * already being gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        autoscroll?.stopScroll()
    }

    @Subscribe
    fun refresh(event: RefershStatusEvent) {

    }

    /**
     * Runs on every resume, so the badge flags follow the login state and counters each time the
     * screen returns.
     */
    override fun onResume() {
        super.onResume()

        val instance = AppUserData.getInstance()
        if(instance.isLogin){
            findDetail()
        }
    }

    private fun findDetail() {
        // pendingPayment above 0 sets the pending-payment flag, and sysCounter above 0 sets the
        // message flag; both are posted as one list with codes 1001 and 1002. For example, "3" and
        // 0 post [1001 true, 1002 false]. A null bean posts nothing.
        loginDao.findDetail(activity, object : RxNetCallback<BussDataBean?>() {
            override fun onSuccess(bussDataBean: BussDataBean?) {
                isMineMsg = false
                isMessage = false
                val list = ArrayList<EventStatus>()
                if (bussDataBean != null) {

                    if (!TextUtils.isEmpty(bussDataBean.pendingPayment)) {

                        //获取待支付状态
                        if (bussDataBean.pendingPayment.toInt() > 0) {
                            isMineMsg = true
                        }
                    } else {
                        isMineMsg = false
                    }

                    list.add(EventStatus(1001, isMineMsg))
                    //获取sysCounter 数量
                    if (bussDataBean.sysCounter > 0) {
                        isMessage = true
                    }
                    list.add(EventStatus(1002, isMessage))
                    EventBus.getDefault().post(list)
                }
            }

            override fun onError(e: ApiException) {

            }

            override fun onFail(failMsg: String, code: String) {

            }
        })
    }

    /**
     * Created with the fragment; findDetail uses it, while the other requests go through the base
     * class's MainDao.
     */
    val loginDao=LoginDao()


    /*
      主页导航一与主页导航 2 5 的对应关系
     */
     fun getHomeNavigation2() {
        (createRequestData as MainDao).home_navigation_lister(mActivity, object :RxNetCallback<List<Home125Bean>?>(){
            // A null list leaves the adapter's current data unchanged, but the spinner is still
            // stopped.
            override fun onSuccess(t: List<Home125Bean>?) {
                if(t!=null){
                    adapter1_2_5.setData2(t)
                }
                finSm()
            }

            override fun onError(e: ApiException?) {
                finSm()
            }

            override fun onFail(failMsg: String?, code: String?) {
                finSm()
            }

        })
    }

    /*
    主页导航3
     */
     fun getHomeNavigation1_3() {
        (createRequestData as MainDao).home_navigation_list(mActivity, object:RxNetCallback<Home125_1?>(){
            override fun onSuccess(t: Home125_1?) {
                if (t != null) {
                    // Clearing the lists and the tabs first keeps repeated refreshes from
                    // duplicating tabs.
                    listTitles.clear()
                    framents.clear()
                    enhance_tab_layout.clearTabs()
                    adapter1_2_5.setData1_3(t)
                    for (listsan in t.listsan) {
                        listTitles.add(listsan.title)
                        // Each tab gets its own HomeTitleFra, carrying its serialized entry and
                        // the shared flash promotion session id.
                        val homeTitleFra = HomeTitleFra()
                        val bundle = Bundle()
                        bundle.putSerializable("model", listsan)
                        bundle.putLong("sessionId", t.flashPromotionSessionId)

                        homeTitleFra.arguments = bundle
                        homeTitleFra.setBaseContent(this@Home2Fra)
                        framents.add(homeTitleFra)
                        enhance_tab_layout.addTab(listsan.title, listsan.viceTitle)
                    }
                    tabAdapter = HomeLabelTabAdapter(framents, listTitles.toTypedArray(),
                            fragmentManager, mActivity, t.listsan)
                    // A new adapter replaces the old pages; the tab layout is then linked in both
                    // directions, so pager swipes move the tab and tab taps move the pager.
                    pager.setAdapter(tabAdapter)
                    pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
                    val newPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout())
                    pageChangeListener = newPageChangeListener
                    pager.addOnPageChangeListener(newPageChangeListener)
                    enhance_tab_layout.setupWithViewPager(pager)
                }
                finSm()
            }

            override fun onError(e: ApiException?) {
                finSm()
            }

            override fun onFail(failMsg: String?, code: String?) {
                finSm()
            }
        })
    }

    /*
    获取轮播文字新人专享 优惠券
     */
    fun getLunboTv() {
        (createRequestData as MainDao).home_q_homecoupon(mActivity, object :RxNetCallback<MainMsgBean?>(){
            override fun onSuccess(t: MainMsgBean?) {
                if (t != null) {
                    // Insertion order sets the scroll order: the new-user tip comes first, then
                    // types 0 to 3, and empty fields are skipped.
                    val mainMsgMaps: MutableList<MainMsgMap> = ArrayList()
                    if (!t.newUserTip.isNullOrEmpty()) {
                        val mainMsgMap4 = MainMsgMap(4, t.newUserTip, "")
                        mainMsgMaps.add(mainMsgMap4)
                    }
                    if (!t.couponWelfare.isNullOrEmpty()) {
                        val mainMsgMap = MainMsgMap(0, t.couponWelfare, "")
                        mainMsgMaps.add(mainMsgMap)
                    }
                    if (!t.cpctMemberVIP.isNullOrEmpty()) {
                        val mainMsgMap1 = MainMsgMap(1, t.cpctMemberVIP, "")
                        mainMsgMaps.add(mainMsgMap1)
                    }
                    if (!t.normalMemberVIP.isNullOrEmpty()) {
                        val mainMsgMap2 = MainMsgMap(2, t.normalMemberVIP, "")
                        mainMsgMaps.add(mainMsgMap2)
                    }
                    if (!t.vipCouponNotify.isNullOrEmpty()) {
                        val mainMsgMap3 = MainMsgMap(3, t.vipCouponNotify, "")
                        mainMsgMaps.add(mainMsgMap3)
                    }
                    // With no items the banner is hidden; otherwise the first item is shown at
                    // once, before scrolling starts. This request never calls finSm, and on error
                    // the banner keeps its previous state.
                    if (mainMsgMaps.size == 0) {
                        isLunbo = false
                        rela_lunbo.setVisibility(View.GONE)
                    } else {
                        rela_lunbo.setVisibility(View.VISIBLE)
                        isLunbo = true
                        autoscroll.setText(mainMsgMaps[0].name)
                        autoscroll.setList(mainMsgMaps)
                        autoscroll.startScroll()
                    }
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {
            }
            })
    }

   fun setFloatingVISIBLE() {
        floatButton.setVisibility(View.VISIBLE)
    }

    fun setFloatingGONE() {
        floatButton.setVisibility(View.GONE)
    }

    /**
     * Called on show and hide fragment transactions; hiding always stops scrolling, while showing
     * restarts it only when the banner is visible and holds items.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (rela_lunbo.getVisibility() == View.VISIBLE) {
                if (isLunbo) {
                    autoscroll.startScroll()
                }
            }
        } else {
            autoscroll.stopScroll()
        }
    }
}
