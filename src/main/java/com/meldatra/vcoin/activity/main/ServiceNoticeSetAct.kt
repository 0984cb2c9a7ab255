/*
 * Keeps one notice switch in step with the server. initData runs loadData, which checks the box
 * only when the returned sysNoticeStatus is 1; a null result, failure or error leaves the box as
 * the layout set it. A tap reaches setService through OnMultiClickListener. setService sends the
 * box's new state and, if the call fails, puts the box back to how it was before the tap.
 */
package com.meldatra.vcoin.activity.main

import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.bean.QueryPushConfigBean
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.mine.AddressDao

class ServiceNoticeSetAct : RvBaseActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        loadData()
    }

    override fun onCreateRequestData(): AddressDao {
        return AddressDao()
    }

    override fun initListener() {
        findViewById<CheckBox>(R.id.switch_order).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                setService(true)
            }
        })
    }

    fun setService(orderOrService: Boolean) {
        val switch_order = findViewById<CheckBox>(R.id.switch_order)
        // A CheckBox flips its checked state before click listeners run, so this reads the state
        // just chosen: tapping an unchecked box gives intorder 1.
        val intorder = if (switch_order.isChecked) 1 else 0
        (createRequestData as AddressDao).notice_switchOnOrOff(this, intorder, 1, object : RxNetCallback<String?>() {
            public override fun onSuccess(t: String?) {
                if (orderOrService) {
                    // intorder 1 picks the message for switching on, and 0 picks the one for
                    // switching off.
                    ToastUtil.showShortToast(if (intorder == 1) getString(R.string.serviceSetMsg3) else getString(R.string.serviceSetMsg5))
                } else {
                    ToastUtil.showShortToast(getString(R.string.serviceSetMsg4))
                }
            }

            // A failure or error shows nothing, and the box goes back to its earlier state.
            public override fun onFail(failMsg: String?, code: String?) {
                // intorder != 1 is the opposite of the value sent. For example, a failed switch-on
                // (intorder 1) sets the box back to unchecked.
                switch_order.isChecked = intorder != 1
            }

            public override fun onError(e: ApiException?) {
                switch_order.isChecked = intorder != 1
            }
        })
    }

    private fun loadData() {
        (createRequestData as AddressDao).notice_queryPushConfig(this,object : RxNetCallback<QueryPushConfigBean?>(){
            override fun onSuccess(t: QueryPushConfigBean?) {
                if (t != null){
                    // Any status other than 1, including 0, leaves the box unchecked.
                    findViewById<CheckBox>(R.id.switch_order).setChecked(t.sysNoticeStatus==1)
                }
            }
            public override fun onFail(failMsg: String?, code: String?) {
            }

            public override fun onError(e: ApiException?) {
            }
        })
    }
    override fun setLayoutResID(): Int {
        return R.layout.act_serviceset
    }
}
