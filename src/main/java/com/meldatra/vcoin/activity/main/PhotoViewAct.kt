/*
 * Shows a swipeable gallery of advertisement images handed over in the launching intent, opening
 * at a chosen index with a "current/total" counter. The overriding initData reads the extras, then
 * the private initData builds the adapter, positions the pager and registers a page listener that
 * keeps posi and the counter in step.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.MyImageAdapter
import com.meldatra.vcoin.bean.AdvertiseListBean
import com.meldatra.vcoin.net.coupon.CouponDao

import kotlinx.android.synthetic.main.act_photoview.*

class PhotoViewAct : RvBaseActivity() {
    private var posi: Int = 0
    private lateinit var adapter: MyImageAdapter
    private var Urls: ArrayList<AdvertiseListBean>? = null


    override fun onCreateRequestData() = CouponDao()

    /**
     * 获取传递值并赋值视图数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent.extras
        Urls = extras?.getSerializable("urlList") as ArrayList<AdvertiseListBean>?
        posi = extras?.getInt("position")!!

        initData()

    }

    private fun initData() {
        adapter = MyImageAdapter(Urls as List<AdvertiseListBean>?, this)
        viewpager.adapter = adapter
        // The listener is added afterwards, so this jump does not fire onPageSelected.
        viewpager.setCurrentItem(posi, false)
        if (Urls?.size!! > 1) {
            tv_page.visibility = View.VISIBLE
        }
        // Written here because no selection callback runs for the starting page, e.g. index 2 of 5
        // shows "3/5".
        tv_page.text = "${posi + 1}" + "/" + "${Urls!!.size}"
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                posi = position
                //设置页数，从1开始
                tv_page.text = "${posi + 1}" + "/" + "${Urls!!.size}"
            }
        })
    }

    override fun initListener() {

    }

    override fun setLayoutResID(): Int = R.layout.act_photoview

}
