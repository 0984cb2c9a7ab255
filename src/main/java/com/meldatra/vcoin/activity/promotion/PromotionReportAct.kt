/*
 * Shows a paged report of subordinate consumption, with totals, that can be filtered by a start
 * and end date. A single date picker serves both date fields, and the flag startOrEnd, set by
 * whichever field was tapped, decides which text and Date the picked value fills. getData sends
 * pageSize, pageNum and the two date strings to InComeDao. Page 1 replaces the list or shows the
 * empty view, later pages are appended, and a short page ends load-more. Search, pull-to-refresh
 * and load-more each reset or advance pageNum before calling getData, and a failed request rolls a
 * load-more page back.
 */
package com.meldatra.vcoin.activity.promotion

import android.os.Bundle
import android.view.View
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.TimeUtil
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.PromotionReportAdapter
import com.meldatra.vcoin.bean.PromotionModel
import com.meldatra.vcoin.net.income.InComeDao
import com.meldatra.vcoin.utils.RecyViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.act_promotionreport.*
import java.util.Calendar
import java.util.Date

//推广下级报表交易详情
class PromotionReportAct : RvBaseActivity() {
    var adapter: PromotionReportAdapter? = null
    /**
     * Initial wheel position of the picker, which is the current moment.
     */
    private var selectedDate: Calendar = Calendar.getInstance()
    private var startDate: Calendar = Calendar.getInstance()
    private var endDate: Calendar = Calendar.getInstance()

    var pageSize = 10
    /**
     * Pages count from 1; the failure callbacks undo a load-more increment but never go below 1.
     */
    var pageNum = 1

    /**
     * An empty string means no bound on that side, and getData sends it as it is.
     */
    var startTimeTxt: String = ""
    var endTimeTxt: String = ""
    private var pickerView: com.bigkoo.pickerview.view.TimePickerView? = null
    private var startDateTxt: Date? = null
    private var endDateTxt: Date? = null


    /**
     * False sends the next pick to the start date, true to the end date.
     */
    var startOrEnd: Boolean = false
    override fun initData(savedInstanceState: Bundle?) {

        adapter = PromotionReportAdapter(R.layout.adapter_promotionreport_item, ArrayList())
        RecyViewHelper.instance().setLvVertical(mContext, recyView)
        recyView.adapter = adapter

        // Calendar months are zero-based, so the earliest selectable day is 1 January 2016; the
        // range ends today.
        startDate.set(2016, 0, 1)
        endDate.set(TimeUtil.getYear(Date()), TimeUtil.getMonth(Date()), TimeUtil.getDay(Date()))
        pickerView = com.bigkoo.pickerview.builder.TimePickerBuilder(
            this
        ) { date, v ->
            if (startOrEnd) {
                endTimeTxt = TimeUtil.date2String(date, "yyyy-MM-dd")
                tv_Endtime.text = endTimeTxt
                endDateTxt = date
            } else {
                startTimeTxt = TimeUtil.date2String(date, "yyyy-MM-dd")
                tv_Starttime.text = startTimeTxt
                startDateTxt = date
            }

        }.setType(booleanArrayOf(true, true, true, false, false, false))// 只显示年月日
            .setCancelText(getString(R.string.cancel))//取消按钮文字
            .setSubmitText(getString(R.string.ysf_ok))//确认按钮文字
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(20)//标题文字大小
            .setTitleText(getString(R.string.Select_date))//标题文字
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setTitleColor(getColor(R.color.color_333333))//标题文字颜色
            .setSubmitColor(getColor(R.color.color_333333))//确定按钮文字颜色
            .setCancelColor(getColor(R.color.color_333333))//取消按钮文字颜色
            .setTitleBgColor(getColor(R.color.white))//标题背景颜色
            .setBgColor(getColor(R.color.white))//滚轮背景颜色
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒单位
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false)//是否显示为对话框样式

            .build()
        ll_xiaji.visibility = View.VISIBLE
        ll_pingtai.visibility = View.VISIBLE
        tv_title1.text = "总订单金额"
        tv_title2.text = "订单退款"
        tv_title3.text = "订单数"
        // The first load runs with both date strings empty, so it is unfiltered.
        getData()
    }

    override fun initListener() {
        tv_Starttime.setOnClickListener {
            startOrEnd = false
            pickerView?.show()
        }
        tv_Endtime.setOnClickListener {
            startOrEnd = true
            pickerView?.show()
        }
        tv_search.setOnClickListener {
            // The order of the dates is checked only when both are set; with one or none set, the
            // search still runs and may send a single bound.
            if (startTimeTxt.isNotEmpty() && endTimeTxt.isNotEmpty()) {
                pageNum = 1
                // The end and start times are formatted as strings and passed with a one-day unit;
                // only a positive span loads data, otherwise a toast asks for an end after the
                // start, although pageNum has already been reset.
                val timeSpan = TimeUtil.getTimeSpan1(
                    TimeUtil.date2String(endDateTxt, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.date2String(startDateTxt, "yyyy-MM-dd HH:mm:ss"),
                    (1000 * 60 * 60 * 24).toLong()
                )
                if (timeSpan > 0) {
                    getData()
                } else {
                    ToastUtil.showShortToast("结束时间需大于开始时间")
                }
            } else {
                pageNum = 1
                getData()
            }

        }

        smartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getData()
            }
        })

        smartRefresh.setOnLoadMoreListener(object :
            com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is advanced before the request, so a failure must decrement it again.
                pageNum += 1
                getData()
            }
        })
    }

    override fun onCreateRequestData(): InComeDao {
        return InComeDao()
    }


    fun getData() {
        (createRequestData as InComeDao).profit_subordinateConsumptionReport(
            mContext, pageSize, pageNum, startTimeTxt,
            endTimeTxt, object : RxNetCallback<PromotionModel>() {
                override fun onSuccess(t: PromotionModel?) {
                    // The totals are rewritten on every successful page, including later ones, and
                    // become null text if t is null.
                    tv_all_hht.text = t?.totalAmount
                    tv_xiaji.text = t?.returnMoneySum
                    tv_pingtai.text = t?.countOrder
                    if (pageNum == 1) {
                        if (t?.commonPage!=null && t.commonPage.list.isNotEmpty()) {
                            recyView.visibility = View.VISIBLE
                            null_data.visibility = View.GONE
                            adapter?.setNewData(t.commonPage.list)
                            // Turns load-more back on after an earlier short page ended it; this
                            // happens only when a non-empty first page arrives.
                            smartRefresh.setNoMoreData(false)
                        } else {
                            null_data.visibility = View.VISIBLE
                            recyView.visibility = View.GONE
                        }
                    } else {
                        t?.commonPage?.list?.let {
                            this@PromotionReportAct.adapter?.addData(it)
                        }
                    }
                    // The threshold is a literal 10 rather than pageSize, and a missing list
                    // counts as 0; for example, a page of 7 rows stops further load-more.
                    if ((t?.commonPage?.list?.size ?: 0) < 10)
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    finshRef()
                }

                override fun onError(e: ApiException?) {
                    // Rolling back means the next load-more asks for the same page again, while
                    // page 1 is left as it is.
                    if (pageNum > 1) pageNum -= 1
                    finshRef()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum -= 1
                    finshRef()
                }

            })
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    fun finshRef() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
        }
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_promotionreport
    }


}
