/*
 * Shows the charge-order screen, where a segment tab bar sits over a ViewPager of pages built from
 * the mobile_order_tab_title array. Two listeners keep the tab bar and the pager in step in both
 * directions, and orderType chooses the page shown first.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.MobileOrderPagerAdapter
import com.meldatra.vcoin.net.order.OrderDao
import kotlinx.android.synthetic.main.activity_my_order.*

class MobileOrderAct : RvBaseActivity() {

    override fun setLayoutResID(): Int {
        return R.layout.activity_my_order
    }

    override fun onCreateRequestData(): OrderDao? {
        return OrderDao()
    }

    private var orderType: String = ""

    private lateinit var titleString: Array<String>

    override fun initData(savedInstanceState: Bundle?) {

        titleBar?.setCenterText(getString(R.string.txt_charge_order))

        // The same array is passed to the pager adapter and to the tab layout, so the tab labels
        // and the pages line up.
        titleString = resources.getStringArray(R.array.mobile_order_tab_title)
        val adapter = MobileOrderPagerAdapter(titleString, supportFragmentManager)
        viePager.adapter = adapter
        // Up to five pages on each side stay alive, so switching tabs keeps their fragments.
        viePager.offscreenPageLimit = 5
        segmentTabLayout.setViewPager(viePager, titleString)
    }

    override fun initListener() {
        segmentTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viePager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        viePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                postionOffset: Float,
                postionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                segmentTabLayout.currentTab = position
            }
        })

        // This runs after both listeners are attached, so the selected page also updates the tab.
        // "3", "4" and "5" map to pages 1 to 3, and "" maps to page 0. Any other value leaves the
        // pager where it is.
        when (orderType) {
            "3" -> viePager.currentItem = 1
            "4" -> viePager.currentItem = 2
            "5" -> viePager.currentItem = 3

            "" -> viePager.currentItem = 0
        }

    }

}
