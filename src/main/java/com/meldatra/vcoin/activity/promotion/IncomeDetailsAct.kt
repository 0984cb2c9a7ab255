/*
 * Shows income details for one income source as tabbed pages. The "source" extra sets the title
 * and is passed to every page. One MyIncomeFra is built per entry of income_titles, with its own
 * "status" argument, and the pages are bound through TabAdapter to viePager and segmentTabLayout.
 * listTitles must be loaded before initFrms runs.
 */
package com.meldatra.vcoin.activity.promotion

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.MyIncomeAdapter
import com.meldatra.vcoin.adapter.TabAdapter
import com.meldatra.vcoin.fragment.MyIncomeFra
import com.meldatra.vcoin.net.income.InComeDao
import kotlinx.android.synthetic.main.activity_my_order.*

/**收益详情页面
 */
class IncomeDetailsAct : RvBaseActivity() {
    private var listTitles: Array<String>? = null
    private var tabAdapter: TabAdapter? = null
    var adapter: MyIncomeAdapter? = null
    var source = "0"

    private val framents: ArrayList<Fragment> = ArrayList()
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null", which matches no branch, so the title is left
        // unchanged.
        source = intent.extras?.getString("source").toString()
        when (source) {
            "0" -> titleBar.setCenterText("自购返利")
            "1" -> titleBar.setCenterText("下级返佣")
            "2" -> titleBar.setCenterText("推荐奖励")
        }
        listTitles = resources.getStringArray(R.array.income_titles)
        initFrms()
        tabAdapter = TabAdapter(
            supportFragmentManager,
            framents, listTitles?.toList()
        )
        viePager.adapter = tabAdapter
        // Tabs and fragments both come from listTitles, so each title lines up with its page by
        // index.
        segmentTabLayout.setViewPager(viePager, listTitles?.toList()?.toTypedArray())

    }

    override fun initListener() {}

    override fun onCreateRequestData(): InComeDao = InComeDao()

    private fun initFrms() {
        // Clearing first means a repeat call rebuilds the pages instead of adding duplicates.
        if (framents.size > 0) {
            framents.clear()
        }
        // Throws if listTitles is unset. Tab index maps to status as 0 → "", 1 → "1", 2 → "0", 3 →
        // "3"; any index past 3 gets no status argument.
        for (i in listTitles?.indices!!) {
            val mFragment = MyIncomeFra()
            val mBundle = Bundle()
            when (i) {
                0 -> {
                    mBundle.putString("status", "")
                }
                1 -> {
                    mBundle.putString("status", "1")
                }
                2 -> mBundle.putString("status", "0")
                3 ->
                    mBundle.putString("status", "3")
            }
            mBundle.putString("source", source)
            mFragment.arguments = mBundle
            framents.add(mFragment)
        }
    }

    override fun setLayoutResID(): Int {
        return R.layout.activity_my_order

    }
}
