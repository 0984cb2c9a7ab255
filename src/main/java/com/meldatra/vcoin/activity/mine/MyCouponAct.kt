/*
 * Coupon screen that builds its tabs from the my_coupon_titles string array, giving the same
 * titles to MyCouponTabAdapter for the ViewPager pages and to the SegmentTabLayout for the labels,
 * and opens GetCouponAct from the rela_getCoupon button.
 */
package com.meldatra.vcoin.activity.mine

import android.os.Bundle

import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.MyCouponTabAdapter
import com.meldatra.vcoin.net.coupon.CouponDao
import kotlinx.android.synthetic.main.act_mycoupon.*

/**
 * describe：优惠券页面
 */
class MyCouponAct : RvBaseActivity() {
    //选项卡title
    private lateinit var listTitles: Array<String>
    private lateinit var tabAdapter: MyCouponTabAdapter

    override fun onCreateRequestData(): CouponDao {
        return CouponDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_mycoupon
    }

    override fun initListener() {
        rela_getCoupon.setOnClickListener {
            startActivity(GetCouponAct::class.java)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        listTitles = resources.getStringArray(R.array.my_coupon_titles)
        tabAdapter = MyCouponTabAdapter(listTitles, supportFragmentManager)
        viePager.adapter = tabAdapter
        // Runs after the pager has its adapter and reuses the same titles array, so the tab labels
        // and the pages stay matched.
        segmentTabLayout.setViewPager(viePager,listTitles)
    }
}
