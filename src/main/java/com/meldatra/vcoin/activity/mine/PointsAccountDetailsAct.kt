/*
 * Paged list of points transactions, optionally filtered by a date range chosen with a
 * year-month-day picker. queryBean is the shared state: the picker callback writes its start and
 * end strings, the refresh, load-more and search handlers set pageNum, and getData sends it
 * through LoginDao and then either replaces or appends adapter rows depending on pageNum. Failed
 * requests undo a load-more page increment, and every callback ends by closing the refresh and
 * load-more indicators.
 */
package com.meldatra.vcoin.activity.mine

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.TimeUtil
import com.base.baseutillib.tool.ToastUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.PointAccountAdapter
import com.meldatra.vcoin.bean.PointAccountBase
import com.meldatra.vcoin.bean.PointAccountBean
import com.meldatra.vcoin.bean.PointAccountItemBean
import com.meldatra.vcoin.net.login.LoginDao
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.act_pointsaccountdetails.*

import java.util.Calendar
import java.util.Date

/**
 * describe：积分明细页面
 */
class PointsAccountDetailsAct : RvBaseActivity() {

    var adapter: PointAccountAdapter? = null

    private var pickerView: TimePickerView? = null
    /**
     * Set by the two date labels just before they show the shared picker, and read in the picker
     * callback to decide which bound the chosen date fills.
     */
    var startOrEnd = false //点击开始还是结束（false开始，true结束）

    private var selectedDate : Calendar = Calendar.getInstance() //初始选中的时间
    private var startDate: Calendar = Calendar.getInstance()
    private var endDate: Calendar = Calendar.getInstance()
    /**
     * These keep the full picked Date objects, used only for the ordering check in search, while
     * queryBean holds the yyyy-MM-dd strings that are sent to the server.
     */
    private var startDateTxt: Date? = null
    private var endDateTxt: Date? = null
    /**
     * The page size of 10 is also the threshold getData uses to detect the last page.
     */
    val queryBean= PointAccountBean(pageSize = 10, pageNum = 1, startTime = null, endTime = null) //分页查询实体类

    override fun onCreateRequestData(): LoginDao {
        return LoginDao()
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = PointAccountAdapter(R.layout.item_pointaccount, ArrayList<PointAccountItemBean>())
        RecyViewHelper.instance().setLvVertical(mContext,recyView)
        recyView.adapter = adapter
        initDate()
        getData()
    }
    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            queryBean.pageNum = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; the error paths in getData step it back, so a failed
            // load-more retries the same page.
            queryBean.pageNum++
            getData()
        }

        tv_Starttime.setOnClickListener {
            startOrEnd = false
            pickerView?.show()
        }
        tv_Endtime.setOnClickListener {
            startOrEnd = true
            pickerView?.show()
        }
        tv_search.setOnClickListener {
            // If either bound is missing, the list reloads from page 1 without the ordering check
            // and sends whatever single bound is set.
            if (queryBean.startTime.isNullOrEmpty() || queryBean.endTime.isNullOrEmpty()) {
                queryBean.pageNum = 1
                getData()
                return@setOnClickListener
            }
            queryBean.pageNum = 1
            // Both dates are formatted as full timestamps and compared with a unit of 86400000 ms,
            // one day. Only a positive result runs the query; otherwise pageNum stays reset to 1
            // with no request, and a toast asks for an end later than the start.
            val timeSpan1 = TimeUtil.getTimeSpan1(TimeUtil.date2String(endDateTxt, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.date2String(startDateTxt, "yyyy-MM-dd HH:mm:ss"), 86400000)
            if (timeSpan1 > 0) {
                getData()
            } else {
                ToastUtil.showShortToast("结束时间需大于开始时间")
            }

        }

    }

    private fun initDate() {
        // Calendar months are zero-based, so month 0 makes the earliest selectable date 1 January
        // 2016.
        startDate.set(2016, 0, 1)
        endDate.set(TimeUtil.getYear(Date()), TimeUtil.getMonth(Date()), TimeUtil.getDay(Date()))
        pickerView = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            if (startOrEnd) {
                queryBean.endTime = TimeUtil.date2String(date, "yyyy-MM-dd")
                tv_Endtime.text = queryBean.endTime
                endDateTxt = date
            } else {
                queryBean.startTime = TimeUtil.date2String(date, "yyyy-MM-dd")
                tv_Starttime.text = queryBean.startTime
                startDateTxt = date
            }
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ysf_ok))
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(getString(R.string.Select_date))
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mContext, R.color.color_333333))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_333333))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.write))//标题背景颜色
                .setBgColor(ContextCompat.getColor(mContext, R.color.write))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
    }


    private fun getData() {
        (createRequestData as LoginDao).personal_integration_history_list(mContext, queryBean, object : RxNetCallback<PointAccountBase>() {
            override fun onSuccess(t: PointAccountBase?) {
                // Page 1 replaces the list or shows the empty view. Later pages only append, so an
                // empty later page leaves the existing rows untouched.
                if (queryBean.pageNum == 1) { //是第一页的数据
                    if (t?.list.isNullOrEmpty() || (t?.list?.size ?: 0) <= 0) {
                        null_data.visibility = View.VISIBLE
                        recyView.visibility = View.GONE

                    } else {
                        null_data.visibility = View.GONE
                        recyView.visibility = View.VISIBLE
                        adapter?.setNewData(t!!.list)
                    }
                } else {
                    t?.list?.let { adapter?.addData(it) }
                }
                // A page that is empty or shorter than the page size of 10 marks the end and
                // disables further load-more.
                if (t?.list.isNullOrEmpty() || (t?.list?.size ?: 0) < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                finshSm()
            }

            override fun onError(e: ApiException?) {
                // Undoes the load-more increment so the next attempt requests the same page; page
                // 1 stays as it is.
                if (queryBean.pageNum > 1) queryBean.pageNum--
                finshSm()
            }

            override fun onFail(failMsg: String?, code: String?) {
                if (queryBean.pageNum > 1) queryBean.pageNum--
                finshSm()
            }

        })

    }

    private fun finshSm() {
        // Skips finishing when the synthetic refreshLayout lookup yields null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }

    }

    override fun setLayoutResID(): Int {
        return R.layout.act_pointsaccountdetails
    }
}
