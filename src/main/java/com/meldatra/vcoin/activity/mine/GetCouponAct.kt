/*
 * Builds a coupon collection screen whose tabs come from a server list of product categories, with
 * one GetCouponFra page per category. initData fetches the list through CouponDao. On success,
 * each category adds a tab title and a fragment carrying its useType and productCategoryId. The
 * titles and fragments then go to a TabAdapter on the ViewPager, and the SlidingTabLayout is bound
 * to that pager. The header row opens the user's own coupons when logged in and the login screen
 * otherwise, and any activity result reloads the page currently shown.
 */
package com.meldatra.vcoin.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.flyco.tablayout.SlidingTabLayout
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.adapter.TabAdapter
import com.meldatra.vcoin.bean.CouponTypeBean
import com.meldatra.vcoin.fragment.GetCouponFra
import com.meldatra.vcoin.net.coupon.CouponDao
import com.meldatra.vcoin.utils.AppUserData

/**
 * 优惠券领取中心
 */
class GetCouponAct : RvBaseActivity() {
    /**
     * Set only after a successful category fetch, and null until then.
     */
    private var tabAdapter: TabAdapter? = null
    private var listTitles = ArrayList<String>()
    /**
     * Tab fragments, added in the same order as the titles they go with.
     */
    private var framents = ArrayList<Fragment>()

    override fun onCreateRequestData(): CouponDao {
        return CouponDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_getcoupon
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.rela_mycoupon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val appUserData: AppUserData = AppUserData.getInstance()
                // Login state is read from AppUserData at click time, so it is checked again on
                // every tap.
                if (appUserData.getIsLogin()) {
                    startActivity(MyCouponAct::class.java)
                } else {
                    LoginActivity.startResultAct(mContext)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        getData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getOrNull returns null when no tabs exist yet or the index is out of range, and the safe
        // cast skips anything that is not a GetCouponFra, so a result that arrives before the list
        // loads does nothing.
        val fragment: Fragment? = framents.getOrNull(findViewById<ViewPager>(R.id.viePager).getCurrentItem())
        (fragment as? GetCouponFra)?.initData()
    }

    fun getData() {
        (createRequestData as CouponDao).coupon_category_list(mContext, object : RxNetCallback<List<CouponTypeBean>?>() {
            override fun onSuccess(t: List<CouponTypeBean>?) {
                if (t != null) {
                    listTitles.clear()
                    for (bean in t) {
                        listTitles.add(bean.productCategoryName)
                        val getCouponFra: GetCouponFra = GetCouponFra()
                        val bundle = Bundle()
                        bundle.putString("useType", bean.useType)
                        bundle.putString("productCategoryId", bean.productCategoryId)
                        getCouponFra.setArguments(bundle)
                        framents.add(getCouponFra)
                    }
                    findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
                        .setTabSpaceEqual(listTitles.size <= 4)
                    tabAdapter = TabAdapter(getSupportFragmentManager(), framents, listTitles)
                    (findViewById<View?>(R.id.viePager) as ViewPager).adapter = tabAdapter
                    findViewById<SlidingTabLayout>(R.id.segmentTabLayout).setViewPager(
                        findViewById<View?>(R.id.viePager) as ViewPager,
                        listTitles.toTypedArray()
                    )
                }
            }

            // Failure and error are ignored, so a failed first load leaves the pager without tabs.
            override fun onFail(failMsg: String?, code: String?) {}
            override fun onError(e: ApiException?) {}
        })
    }
}
