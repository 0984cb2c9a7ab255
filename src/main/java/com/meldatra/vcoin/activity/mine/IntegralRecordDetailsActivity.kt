/*
 * Shows one points record passed in by the caller: the PointBean from the intent extras fills the
 * header texts, and its subOrders list feeds an adapter in a vertical RecyclerView with nested
 * scrolling turned off. No network call is made here, although MainDao is created as the request
 * object.
 */
package com.meldatra.vcoin.activity.mine

import android.os.Bundle

import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.tool.DateUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.IntegraDetailseAdapter
import com.meldatra.vcoin.bean.PointBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_integralrecorddetails.*

/**
 * 类作用描述   积分记录详情
 */
class IntegralRecordDetailsActivity : RvBaseActivity() {
    val mAdapter by lazy { IntegraDetailseAdapter(this) }
    var model: PointBean? = null
    override fun onCreateRequestData(): BaseRequestDao {
        return MainDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_integralrecorddetails
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Requires the launching intent to carry extras holding a serializable PointBean under
        // "model"; missing extras or another type throws here.
        model = (intent.extras!!.getSerializable("model") as PointBean)
        RecyViewHelper.instance().setLvVertical(this, recyclerView)
        recyclerView.adapter = mAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.isFocusable = false
        mAdapter.setData(model?.subOrders)

        model?.let {
            tv_Money1.text = it.changeCount
            tv_Money2.text = it.changeCount
            // createTime is converted with toLong() before formatting, so it must hold a plain
            // integer string.
            tv_time?.text = DateUtil.timeFormatFromLong(it.createTime.toLong(), "yyyy-MM-dd HH:mm:ss")
        }

    }

    override fun initListener() {

    }

}
