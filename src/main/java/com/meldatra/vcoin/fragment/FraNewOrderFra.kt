/*
 * Shows a paged list of orders filtered by the "order_type" argument and handles the buttons on
 * each row. initData reads the filter, registers with EventBus, builds the list and loads page 1.
 * Pull-to-refresh and load-more both call orderByPage and share one pageIndex, which is rolled
 * back when a load-more request fails. Depending on a row's type and status, its buttons lead to
 * payment, receipt confirmation, cancellation, logistics or phone recharge. Confirming receipt or
 * cancelling posts WXPayEvent(2), and onWxPayBack answers it by reloading from page 1, so the list
 * is refreshed through that event rather than directly.
 */
package com.meldatra.vcoin.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.baseutillib.net.CommonNetBean
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.base.baseutillib.view.dialog.CustomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.main.MobilePhoneRechargeAct
import com.meldatra.vcoin.activity.mine.UpdatePayPwdActivity
import com.meldatra.vcoin.activity.order.LogisticsDetailsAct
import com.meldatra.vcoin.adapter.NewOrderAdapter
import com.meldatra.vcoin.bean.NewOrdersBase
import com.meldatra.vcoin.bean.OrderItemNewBean
import com.meldatra.vcoin.dialog.HhtConfrimDialog
import com.meldatra.vcoin.dialog.HhtPayDialog
import com.meldatra.vcoin.event.WXPayEvent
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.order.OrderDao
import com.meldatra.vcoin.net.order.request.OrderFindPageBody
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.view.ChoosePayTypePopwindow

import kotlinx.android.synthetic.main.fragment_my_order_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the listener for both the confirm dialog and the pay dialog it opens, passing itself
 * to showDialog.
 */
class FraNewOrderFra : RvBaseFragment(), HhtConfrimDialog.DialogButtonClickListener, HhtPayDialog.DialogButtonClickListener {

    private var mAdapter: NewOrderAdapter? = null

    /**
     * A 1-based page number for the last page requested, shared by refresh, load-more and
     * event-driven reloads.
     */
    private var pageIndex = 1
    private val pageSize = 10

    /**
     * A status filter read from the "order_type" argument and sent unchanged as orderStatus in
     * every page request.
     */
    private var orderType: String? = null

    /**
     * Created once in initData, and submitPay dereferences it with !!, so that path depends on
     * initData having run.
     */
    private var popwindow: ChoosePayTypePopwindow? = null

    override fun onCreateRequestData(): OrderDao {
        return OrderDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.fragment_my_order_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        // arguments!! throws if the fragment was created without arguments, while a missing key
        // just leaves orderType null.
        orderType = arguments!!.getString("order_type")
        popwindow = ChoosePayTypePopwindow(activity)
        // EventBus throws when the same subscriber registers twice, so the check lets initData run
        // again without that failure.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The adapter has to exist before the first load, because orderByPage delivers its results
        // to mAdapter.
        initRecyclerView()
        orderByPage(true)
    }

    override fun initListener() {
        // mAdapter is created in initRecyclerView, and if this runs first the ?. call skips
        // registration, so row buttons do nothing.
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val model = mAdapter?.data?.get(i)
                when (view.id) {
                    R.id.tvToPay -> {
                        // For type 0 rows the action depends on status compared as text, and a
                        // null model or status becomes "null", which matches no branch.
                        if (mAdapter?.data?.get(i)?.type == 0) {
                            if ("0" == model?.status.toString()) {
                                //支付
                                submitPay(model)
                            } else if ("4" == model?.status.toString()) {
                                //确认收货
                                confirmReceipt(model)
                            }
                        } else if (mAdapter?.data?.get(i)?.type == 1) {
                            // Type 1 rows ignore status and open the recharge screen.
                            val intent = Intent(mActivity, MobilePhoneRechargeAct::class.java)
                            mActivity.startActivity(intent)
                        }
                    }
                    R.id.tvCancelOrder -> {
                        // Only type 0 rows react to this button, and for status 4 it opens
                        // logistics instead of cancelling.
                        if (mAdapter?.data?.get(i)?.type == 0) {
                            if ("0" == model?.status.toString()) {
                                //取消订单
                                cannerOrder(model)
                            } else if ("4" == model?.status.toString()) {
                                val intent = Intent(mActivity, LogisticsDetailsAct::class.java)
                                // The id is sent as text, so a null id arrives as "null".
                                intent.putExtra("source", "orderlist")
                                intent.putExtra("orderId", model?.id.toString())
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun confirmReceipt(model: OrderItemNewBean?) {
        CustomDialog.Builder(activity)
                .setMessage(getString(R.string.confirm_receipt))
                .setMessageSize(18)
                .setPositiveButton(getString(R.string.sure), object : DialogInterface.OnClickListener {
                    // The request starts and the dialog closes at once, without waiting for the
                    // server, and on success WXPayEvent(2) makes onWxPayBack reload page 1.
                    override fun onClick(dialog: DialogInterface, i: Int) {
                        (createRequestData as OrderDao).orderConfirmReceive(mActivity, model?.id.toString(), object : RxNetCallback<CommonNetBean>() {
                            override fun onSuccess(orderFindPageBean: CommonNetBean) {
                                EventBus.getDefault().post(WXPayEvent(2))
                            }

                            override fun onFail(failMsg: String, code: String) {
                            }

                            override fun onError(e: ApiException) {
                                ToastUtil.showShortToast(e.message)
                            }
                        })
                        dialog.dismiss()
                    }
                })
                .setNegativeButton(getString(R.string.cancel), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, i: Int) {
                        dialog.dismiss()
                    }
                })
                .create().show()
    }

    private fun submitPay(model: OrderItemNewBean?) {
        // payType 3 goes through the pay-password dialog and any other value through the pay-type
        // popup window, and both are tagged from = "2".
        if (model?.payType == 3) {
            // Without a pay password the user is offered to set one, and 1 is the request code
            // that onConfirmDialogButtonClick handles by opening UpdatePayPwdActivity.
            if (!AppUserData.getInstance().payPassWord) {
                val hhtConfirmDialog = HhtConfrimDialog(activity, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel))
                hhtConfirmDialog.showDialog(this@FraNewOrderFra)
            } else {
                val orderid = ArrayList<Long>()
                // id!! throws if the order has no id, and the list holds just this one order.
                orderid.add(model.id?.toLong()!!)
                val hhtPayDialog = HhtPayDialog(activity, 1, orderid, model.useIntegration.toString())
                hhtPayDialog.from = "2"
                hhtPayDialog.showDialog(this@FraNewOrderFra)
            }
        } else {
            val orderId = ArrayList<Long>()
            // model?.id!! throws when the model or its id is null, before the popup is touched.
            orderId.add(model?.id!!.toLong())
            popwindow!!.orderId = orderId
            popwindow!!.from = "2"
            popwindow!!.onLayout()
        }
    }

    private fun cannerOrder(model: OrderItemNewBean?) {
        // show() comes before setContentView so the dialog has built its window, and the custom
        // view then replaces its content.
        val dlg = AlertDialog.Builder(mActivity, R.style.DialogStyle).create()
        dlg.show()
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_confirm, null)
        dlg.setContentView(view)
        // The view was inflated with a null parent, so it only has layout params after
        // setContentView attaches it.
        val layoutParams = view.layoutParams
        // The width is 70% of the screen, e.g. a 1080 px wide screen gives 756 px.
        layoutParams.width = (mActivity.resources.displayMetrics.widthPixels * 0.7).toInt()
        view.layoutParams = layoutParams
        val tv_confirm_dialog_prompt = view.findViewById<TextView>(R.id.tv_confirm_dialog_prompt)
        val tv_confirm_dialog_cancel = view.findViewById<TextView>(R.id.tv_confirm_dialog_cancel)
        val tv_confirm_dialog_ok = view.findViewById<TextView>(R.id.tv_confirm_dialog_ok)
        tv_confirm_dialog_prompt.text = getString(R.string.cancel_order)
        tv_confirm_dialog_cancel.text = getString(R.string.cancel)
        tv_confirm_dialog_cancel.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dlg.dismiss()
            }
        })
        tv_confirm_dialog_ok.setOnClickListener(object : OnMultiClickListener() {
            // As in confirmReceipt, the cancel request runs while the dialog closes at once, and
            // on success WXPayEvent(2) triggers the reload.
            override fun onMultiClick(v: View) {
                (createRequestData as OrderDao).orderCancel(mActivity, model?.id.toString(), object : RxNetCallback<CommonNetBean>() {
                    override fun onSuccess(orderFindPageBean: CommonNetBean) {
                        EventBus.getDefault().post(WXPayEvent(2))
                    }

                    override fun onFail(failMsg: String, code: String) {
                    }

                    override fun onError(e: ApiException) {
                        ToastUtil.showShortToast(e.message)
                    }
                })
                dlg.dismiss()
            }
        })
    }

    private fun initRecyclerView() {
        RecyViewHelper.instance().setLvVertical(mActivity, recyclerView)
        mAdapter = NewOrderAdapter(ArrayList<OrderItemNewBean>())
        recyclerView.adapter = mAdapter
        // A refresh resets paging to page 1 and clears the no-more-data flag that was set when the
        // last page arrived.
        smartRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            smartRefreshLayout.setNoMoreData(false)
            orderByPage(true)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            // The page number is advanced before the request and rolled back in onFail or onError,
            // e.g. 2 becomes 3 and returns to 2 if page 3 fails.
            pageIndex++
            orderByPage(false)
        }
    }

    private fun completeRefresh(isRefresh: Boolean) {
        // The synthetic view reference is null once the fragment's view is gone, and a callback
        // can arrive after that.
        if (smartRefreshLayout == null) {
            return
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh()
        } else {
            smartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * Requests page pageIndex with the current filter, and isRefresh chooses whether the results
     * replace the list or are appended, and which spinner completeRefresh stops.
     */
    private fun orderByPage(isRefresh: Boolean) {
        val orderFindPageBody = OrderFindPageBody()
        orderFindPageBody.orderStatus = orderType
        orderFindPageBody.pageIndex = pageIndex
        orderFindPageBody.pageSize = pageSize
        (createRequestData as OrderDao).order_list_merge(mActivity, orderFindPageBody, object : RxNetCallback<NewOrdersBase>() {
            override fun onSuccess(orderFindPageBean: NewOrdersBase?) {
                // A response that arrives after the view is destroyed is dropped, and no spinner
                // is stopped.
                if (view == null) {
                    return
                }
                if (orderFindPageBean != null) {
                    if (isRefresh) {
                        // On refresh an empty page shows null_data and hides the list, and
                        // setNewData is not called.
                        if (orderFindPageBean.list.size <= 0) {
                            requireView().findViewById<View>(R.id.null_data).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                        } else {
                            requireView().findViewById<View>(R.id.null_data).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                            mAdapter?.setNewData(orderFindPageBean.list)
                        }
                    } else {
                        mAdapter?.addData(orderFindPageBean.list)
                    }

                    // Paging stops once the loaded page reaches totalPage, e.g. pageIndex 3 with
                    // totalPage 3 disables further load-more.
                    if (pageIndex >= orderFindPageBean.totalPage) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                completeRefresh(isRefresh)
            }

            // Both failure paths undo the load-more increment so that the same page is requested
            // next time, while a refresh leaves pageIndex at 1.
            override fun onFail(failMsg: String, code: String) {
                if (!isRefresh) pageIndex--
                completeRefresh(isRefresh)
            }

            override fun onError(e: ApiException) {
                ToastUtil.showShortToast(e.message)
                if (!isRefresh) pageIndex--
                completeRefresh(isRefresh)
            }
        })
    }

    /**
     * Every WXPayEvent with code 2 reloads page 1, including the ones this fragment posts after
     * confirming receipt or cancelling.
     */
    @Subscribe
    fun onWxPayBack(event: WXPayEvent) {
        if (event.code == 2) {
            pageIndex = 1
            orderByPage(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so that EventBus stops delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * requestCode 0 with a positive result continues to payment with the hht and orderId the
     * dialog reports, and requestCode 1 with a positive result opens the pay-password screen.
     */
    override fun onConfirmDialogButtonClick(requestCode: Int, result: Boolean, hht: String, orderId: String) {
        if (requestCode == 0) {
            if (result) {
                if (!AppUserData.getInstance().payPassWord) {
                    val hhtConfirmDialog = HhtConfrimDialog(activity, 1, getString(R.string.set_password_pay), getString(R.string.up_set), getString(R.string.cancel))
                    hhtConfirmDialog.showDialog(this@FraNewOrderFra)
                } else {
                    val orderid = ArrayList<Long>()
                    // toLong() throws NumberFormatException if orderId is not numeric text.
                    orderid.add(orderId.toLong())
                    val hhtPayDialog = HhtPayDialog(activity, 1, orderid, hht)
                    hhtPayDialog.from = "2"
                    hhtPayDialog.showDialog(this@FraNewOrderFra)
                }
            }
        } else if (requestCode == 1) {
            if (result) {
                startActivity(UpdatePayPwdActivity::class.java)
            }
        }
    }

    override fun onPayDialogButtonClick(requestCode: Int, result: Boolean) {

    }
}
