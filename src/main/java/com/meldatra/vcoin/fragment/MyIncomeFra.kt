/*
 * Shows a paged list of income records, fetched from InComeDao through one of three requests
 * chosen by the source argument, with an optional start/end date filter. initData reads source and
 * status, sets up the list and the date picker, then loads page 1. Pull-to-refresh resets pageNum
 * to 1, and load-more increments it before calling getData. The picker fills createTimeStart and
 * createTimeEnd, which every request sends along with pageSize, pageNum and status. Each success
 * handler writes the totals, replaces or extends the list depending on pageNum, and closes the
 * refresh layout through finshSm, while failures roll pageNum back.
 */
package com.meldatra.vcoin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.TimeUtil
import com.base.baseutillib.tool.ToastUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.adapter.MyIncomeAdapter
import com.meldatra.vcoin.bean.tjjlProfitBase
import com.meldatra.vcoin.bean.xjfyptjlProfitBase
import com.meldatra.vcoin.bean.zgflProfitBase
import com.meldatra.vcoin.net.income.InComeDao
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.fra_myincome.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class MyIncomeFra : RvBaseFragment() {
    var adapter: MyIncomeAdapter? = null
    private var pickerView: TimePickerView? = null
    /**
     * Initial position of the picker wheels, taken once, so it holds the time at which the
     * fragment was created.
     */
    private val selectedDate = Calendar.getInstance()
    /**
     * Bounds of the picker range; both are reset in initDate.
     */
    private val startDate = Calendar.getInstance()
    private val endDate = Calendar.getInstance()
    /**
     * Tells the shared picker which field to write: false for start, true for end. The click
     * listeners set it just before calling show().
     */
    var startOrEnd = false
    /**
     * Full Date values of the picks, kept for the comparison on search; createTimeStart and
     * createTimeEnd hold the yyyy-MM-dd strings sent to the server.
     */
    private var startDateTxt: Date? = null
    private var endDateTxt: Date? = null
    var source = "0"
    /**
     * pageNum is 1-based: page 1 replaces the list and higher pages append to it.
     */
    var pageSize = 10
    var pageNum = 1
    var status = "0"
    /**
     * Empty until a date is picked, and passed to the requests as-is when empty.
     */
    var createTimeStart = ""
    var createTimeEnd = ""
    /**
     * Each request method casts createRequestData to InComeDao, which relies on this returning
     * that type.
     */
    override fun onCreateRequestData(): BaseRequestDao {
        return InComeDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.fra_myincome
    }



    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument becomes the string "null" through toString(), which matches no branch
        // in getData, so no request is made.
        source = arguments?.getString("source").toString()
        status = arguments?.getString("status").toString()
        adapter = MyIncomeAdapter(R.layout.adapter_myincome_item, ArrayList())
        // The adapter is given the same source value that getData uses to choose the request.
        adapter?.source = source
        RecyViewHelper.instance().setLvVertical(mActivity, recyView)
        recyView.adapter = adapter

        // Builds the picker before the first load; the time labels call pickerView?.show(), so a
        // click before this point would do nothing.
        initDate()
        getData()
    }

    override fun initListener() {
        smartRefresh.setOnRefreshListener {
            // Refresh starts over from page 1 so the success handler replaces the rows rather than
            // appending to them.
            pageNum = 1
            getData()
        }
        smartRefresh.setOnLoadMoreListener {
            // Incremented before the request, and the error handlers decrement it so a failed page
            // is asked for again. For example, if page 3 fails, pageNum goes back to 2 and the
            // next load-more requests 3.
            pageNum++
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
            // Without both dates no ordering check is possible, so the search runs with whatever
            // filter strings are set, empty ones included.
            if (createTimeStart==null || createTimeStart?.length==0 || createTimeEnd==null || createTimeEnd?.length==0) {
                pageNum = 1
                getData()
            } else {
                pageNum = 1
                // Both Dates are formatted as full timestamps and compared by TimeUtil with a unit
                // of one day, 1000*60*60*24 = 86,400,000 ms. The end date is passed first.
                val timeSpan1 = TimeUtil.getTimeSpan1(
                    TimeUtil.date2String(
                        endDateTxt,
                        "yyyy-MM-dd HH:mm:ss"
                    ), TimeUtil.date2String(startDateTxt, "yyyy-MM-dd HH:mm:ss"),
                    1000 * 60 * 60 * 24
                )
                // Only a positive span triggers the request; otherwise a toast is shown and the
                // current rows stay as they are.
                if (timeSpan1 > 0) {
                    getData()
                } else {
                    ToastUtil.showShortToast("结束时间需大于开始时间")
                }
            }
        }


    }

    //初始化 时间选择器
    private fun initDate() {
        // Calendar months are zero-based, so 0 is January and picks can't go earlier than 1
        // January 2016.
        startDate.set(2016, 0, 1)
        // The upper bound is today, built from TimeUtil's year, month and day of the current date.
        endDate.set(TimeUtil.getYear(Date()), TimeUtil.getMonth(Date()), TimeUtil.getDay(Date()))
        // One picker serves both fields. The callback reads startOrEnd to decide which string,
        // label and Date to update, and the wheels show only year, month and day.
        pickerView = TimePickerBuilder(
            mActivity
        ) { date, v -> //选中事件回调
            if (startOrEnd) {
                createTimeEnd = (TimeUtil.date2String(date, "yyyy-MM-dd"))
                tv_Endtime.setText(createTimeEnd)
                endDateTxt=date
            } else {
                createTimeStart = (TimeUtil.date2String(date, "yyyy-MM-dd"))
                tv_Starttime.setText(createTimeStart)
                startDateTxt=date
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(getString(R.string.cancel)) // 取消按钮文字
            .setSubmitText(getString(R.string.ysf_ok)) // 确认按钮文字
            .setContentTextSize(18) // 滚轮文字大小
            .setTitleSize(20) // 标题文字大小
            .setTitleText(getString(R.string.Select_date)) //标题文字
            .setOutSideCancelable(false) // 点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) // 是否循环滚动
            .setTitleColor(ContextCompat.getColor(mActivity, R.color.color_333333)) // 标题文字颜色
            .setSubmitColor(ContextCompat.getColor(mActivity, R.color.color_333333)) // 确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(mActivity, R.color.color_333333)) // 取消按钮文字颜色
            .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.write)) //标题背景颜色
            .setBgColor(ContextCompat.getColor(mActivity, R.color.write)) //滚轮背景颜色
             .setDate(selectedDate)// 如果不设置或者setDate为null，则默认为当前系统时间
            .setRangDate(startDate, endDate) // 起始终止年月日设定
            .setLabel("年", "月", "日", "时", "分", "秒") //Label 默认 ("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false) // 是否显示为对话框样式
            .build()

    }


    //按来源请求对应的收益数据
    private fun getData() {
        when (source) {
            "0" -> getprofit_zgflProfit()
            "1" -> getprofit_xjfyptjlProfit()
            "2" -> getprofit_tjjlProfit()
        }
    }

    /**
     * All three request methods share one shape: the same fragment state is passed in, and they
     * differ only in the InComeDao call, the result type and which totals are shown.
     */
    fun getprofit_tjjlProfit() {
        (createRequestData as InComeDao).profit_tjjlProfit(
            mActivity,
            pageSize,
            pageNum,
            createTimeStart,
            createTimeEnd,
            status,
            object : RxNetCallback<tjjlProfitBase>() {
                override fun onSuccess(tjjlProfitBase: tjjlProfitBase?) {
                    // Synthetic view access yields null once the fragment's view is gone, so a
                    // late response returns here without touching any views.
                    if (smartRefresh == null) return
                    tv_all_hht.text=(tjjlProfitBase?.tjjlProfitTotal)
                    // Only page 1 chooses between the empty placeholder and the list. Later pages
                    // just append, so an empty later page leaves the current rows visible.
                    if (pageNum == 1) {
                        if (tjjlProfitBase?.tjjlProfitDto?.list.isNullOrEmpty()){
                            null_data.visibility=View.VISIBLE
                            recyView.visibility=View.GONE
                        }else{
                            recyView.visibility=View.VISIBLE
                            null_data.visibility=View.GONE
                            adapter?.setNewData(tjjlProfitBase!!.tjjlProfitDto.list)
                        }
                    } else {
                        adapter?.addData(tjjlProfitBase?.tjjlProfitDto?.list.orEmpty())
                    }
                    // Loading stops once a page comes back empty or with fewer than 10 rows, the
                    // value pageSize starts with. For example, 7 rows on page 2 ends load-more.
                    if (tjjlProfitBase?.tjjlProfitDto?.list.isNullOrEmpty()){
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }else{
                        if (tjjlProfitBase?.tjjlProfitDto?.list?.size!! <10){
                            smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Runs after finishLoadMoreWithNoMoreData, so the no-more state is set before
                    // the load-more and refresh indicators are closed.
                    finshSm()
                }

                override fun onError(e: ApiException?) {
                    // pageNum 1 is never lowered, so a failed refresh keeps page 1.
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }
            }
        )
    }

    /**
     * Unlike the other two, this source also fills two sub-totals in ll_xiaji and ll_pingtai next
     * to the overall total.
     */
    fun getprofit_xjfyptjlProfit() {
        (createRequestData as InComeDao).profit_xjfyptjlProfit(
            mActivity,
            pageSize,
            pageNum,
            createTimeStart,
            createTimeEnd,
            status,
            object : RxNetCallback<xjfyptjlProfitBase>() {
                override fun onSuccess(xjfyptjlProfitBase: xjfyptjlProfitBase?) {
                    if (smartRefresh == null) return
                    // These rows are made visible only on this path, not for sources "0" or "2".
                    ll_xiaji.visibility=View.VISIBLE
                    ll_pingtai.visibility=View.VISIBLE
                    tv_all_hht.text=(xjfyptjlProfitBase?.xjfyptjlProfitTotal)
                    tv_xiaji.text=(xjfyptjlProfitBase?.xjfyProfitTotal)
                    tv_pingtai.text=(xjfyptjlProfitBase?.ptjlProfitTotal)
                    if (pageNum == 1) {
                        if (xjfyptjlProfitBase?.xjfyptjlProfitDto?.list.isNullOrEmpty()){
                            null_data.visibility=View.VISIBLE
                            recyView.visibility=View.GONE
                        }else{
                            recyView.visibility=View.VISIBLE
                            null_data.visibility=View.GONE
                            adapter?.setNewData(xjfyptjlProfitBase!!.xjfyptjlProfitDto.list)

                        }
                    } else {
                        adapter?.addData(xjfyptjlProfitBase?.xjfyptjlProfitDto?.list.orEmpty())
                    }
                    if (xjfyptjlProfitBase?.xjfyptjlProfitDto?.list.isNullOrEmpty()){
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }else{
                        if (xjfyptjlProfitBase?.xjfyptjlProfitDto?.list?.size!! <10){
                            smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    finshSm()
                }

                override fun onError(e: ApiException?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }
            })
    }

    /**
     * Request for source "0", which is also the value source starts with before initData reads the
     * argument.
     */
    fun getprofit_zgflProfit() {
        (createRequestData as InComeDao).profit_zgflProfit(
            mActivity,
            pageSize,
            pageNum,
            createTimeStart,
            createTimeEnd,
            status,
            object : RxNetCallback<zgflProfitBase>() {
                override fun onSuccess(zgflProfitBase: zgflProfitBase?) {
                    if (smartRefresh == null) return
                    tv_all_hht.text=(zgflProfitBase?.zgflProfitTotal)
                    if (pageNum == 1) {
                        if (zgflProfitBase?.zgflProfitDto?.list.isNullOrEmpty()){
                            null_data.visibility=View.VISIBLE
                            recyView.visibility=View.GONE
                        }else{
                            recyView.visibility=View.VISIBLE
                            null_data.visibility=View.GONE
                            adapter?.setNewData(zgflProfitBase!!.zgflProfitDto.list)

                        }
                    } else {
                        adapter?.addData(zgflProfitBase?.zgflProfitDto?.list.orEmpty())
                    }
                    if (zgflProfitBase?.zgflProfitDto?.list.isNullOrEmpty()){
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }else{
                        if (zgflProfitBase?.zgflProfitDto?.list?.size!! <10){
                            smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    finshSm()
                }

                override fun onError(e: ApiException?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }

                override fun onFail(failMsg: String?, code: String?) {
                    if (pageNum > 1) pageNum--
                    finshSm()
                }
            })
    }


    //刷新完毕
    private fun finshSm() {
        // Callbacks can arrive after the view is destroyed, when the synthetic reference is null,
        // hence the check.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore()
            smartRefresh.finishRefresh()
        }
    }
}
