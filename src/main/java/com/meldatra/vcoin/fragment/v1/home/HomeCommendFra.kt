package com.meldatra.vcoin.fragment.v1.home

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.google.android.material.tabs.TabLayout
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.adapter.HomeCommendAdapter
import com.meldatra.vcoin.adapter.HomeLabelTabAdapter
import com.meldatra.vcoin.bean.BussDataBean
import com.meldatra.vcoin.bean.EventStatus
import com.meldatra.vcoin.bean.Home125_1
import com.meldatra.vcoin.net.login.LoginDao
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.AppUserData
import kotlinx.android.synthetic.main.fra_home_commend.*
import org.greenrobot.eventbus.EventBus

class HomeCommendFra : RvBaseFragment() {
    private var tabAdapter: HomeLabelTabAdapter? = null
    private var pageListener: TabLayout.TabLayoutOnPageChangeListener? = null
    var pageSize = 10
    var pageNum = 1
    private val rtCode = 1234

    private var framents = ArrayList<Fragment>()
    private var listTitles = ArrayList<String>()

    val adapter1_2_5 by lazy { HomeCommendAdapter(mActivity) }

    private var isLunbo = false
    private var isMessage = false
    private var isMineMsg = false

    val loginDao = LoginDao()

    override fun initData(savedInstanceState: Bundle?) {
        // Only pull-to-refresh is enabled; the navigation list is loaded whole.
        refreshLayout.setEnableLoadMore(false)

        getHomeNavigation1_3()
    }


    override fun initListener() {

        refreshLayout.setOnRefreshListener {
            pageNum = 1
            getHomeNavigation1_3()
        }


    }

    override fun onCreateRequestData(): MainDao {
        return MainDao();
    }

    fun finSm() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister only when registered, since this class does not always register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so badge state is refreshed whenever the page becomes visible
        // again, but only for a logged-in user.
        if (AppUserData.getInstance().isLogin) {
            findDetail()
        }
    }

    private fun findDetail() {
        loginDao.findDetail(activity, object : RxNetCallback<BussDataBean>() {
            override fun onSuccess(bussDataBean: BussDataBean?) {
                // Reset both flags on each response so that a badge shown earlier does not persist
                // after the count drops.
                isMineMsg = false
                isMessage = false
                val list: ArrayList<EventStatus> = ArrayList()

                if (bussDataBean != null) {
                    if (!TextUtils.isEmpty(bussDataBean.pendingPayment)) {
                        if (Integer.parseInt(bussDataBean.pendingPayment) > 0) {
                            isMineMsg = true
                        }
                    } else {
                        isMineMsg = false
                    }
                    // Event 1001 carries the pending-payment flag and 1002 the message-counter
                    // flag, posted together as one list, and only when a body arrived.
                    list.add(EventStatus(1001, isMineMsg))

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
     * 获取首页导航数据
     */
    fun getHomeNavigation1_3() {
        (createRequestData as MainDao).home_navigation_list(mActivity, object : RxNetCallback<Home125_1>() {
            override fun onSuccess(t: Home125_1?) {

                if (t != null) {
                    // Clear the old titles, fragments and tabs first so that a pull-to-refresh
                    // rebuilds the pager instead of appending duplicates.
                    listTitles.clear()
                    framents.clear()
                    enhance_tab_layout.clearTabs()
                    t.listsan.forEach({
                        listTitles.add(it.title)

                        val fra = HomeCommendTitleFra()
                        var bundle = Bundle()
                        bundle.putSerializable("model", it)
                        // Every tab fragment gets its own item plus the same flash promotion
                        // session id from the response.
                        bundle.putLong("sessionId", t.flashPromotionSessionId)
                        fra.arguments = bundle
                        fra.setBaseContent(this@HomeCommendFra)
                        framents.add(fra)

                        enhance_tab_layout.addTab(it.title, it.viceTitle)
                    })
                    // Titles and fragments are filled in the same loop, so index i of each refers
                    // to the same tab.
                    tabAdapter = HomeLabelTabAdapter(
                        framents,
                        listTitles.toList().toTypedArray(),
                        fragmentManager,
                        mActivity,
                        t.listsan
                    )


                    commend_pager.adapter = tabAdapter
                    pageListener?.let { commend_pager.removeOnPageChangeListener(it) }
                    val listener = TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.tabLayout)
                    pageListener = listener
                    commend_pager.addOnPageChangeListener(listener)
                    enhance_tab_layout.setupWithViewPager(commend_pager)

                }
                // Called on every outcome, including a null body, so the refresh indicator always
                // stops.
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

    override fun setLayoutResID(): Int {
        return R.layout.fra_home_commend
    }

}
