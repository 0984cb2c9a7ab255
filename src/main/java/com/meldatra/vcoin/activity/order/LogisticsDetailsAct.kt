/*
 * Shows an order's shipment tracking in a vertical list, filled in one of two ways chosen by the
 * "source" extra. When it is "orderlist", the order id from the intent drives two separate
 * OrderDao requests: one for the tracking entries, and one for the order detail, which supplies
 * the address and product image. Otherwise the tracking data, address and icon arrive serialized
 * in the extras and go to the adapter at once. An empty or failed tracking response shows an error
 * panel, and its reload button repeats only the tracking request.
 */
package com.meldatra.vcoin.activity.order

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.adapter.LogisticsDetailsAdapter
import com.meldatra.vcoin.bean.LogisticsBean
import com.meldatra.vcoin.bean.ReceiveAddress
import com.meldatra.vcoin.net.order.OrderDao
import com.meldatra.vcoin.net.order.response.OrderDetailBean
import com.meldatra.vcoin.utils.RecyViewHelper

class LogisticsDetailsAct : RvBaseActivity() {

    val adapter: LogisticsDetailsAdapter by lazy {
        LogisticsDetailsAdapter(this)
    }
    private var orderId :String? = null
    private var model :LogisticsBean? = null
    private var addBean :ReceiveAddress? = null
    private var icon : String? =  null
    private var source : String?=null

    override fun initData(savedInstanceState: Bundle?) {
        source=intent.getStringExtra("source")
        RecyViewHelper.instance()
            .setLvVertical(this, findViewById(R.id.recyview))
        findViewById<RecyclerView>(R.id.recyview).adapter = adapter
        // Up to eight scrolled-off item views are kept ready for reuse without rebinding.
        findViewById<RecyclerView>(R.id.recyview).setItemViewCacheSize(8)

        // Kotlin's equals on a nullable String returns false for null, so a missing "source" extra
        // takes the else branch instead of throwing.
        if (source.equals("orderlist")){
            orderId = intent.getStringExtra("orderId")
            // These two requests are not ordered; each callback fills its own part of the adapter,
            // so either may finish first.
            getLogistics()
            getOrderDetail()
        }else{
            var bundle : Bundle? = this.intent.extras
            model = bundle?.getSerializable("model") as LogisticsBean

            addBean = bundle?.getSerializable("modelAdds") as ReceiveAddress

            icon = bundle?.getString("icon")

            adapter.setData(model!!,addBean!!,icon)
        }


    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvReload).setOnClickListener {
            getLogistics()
        }
    }

    override fun onCreateRequestData(): OrderDao {
        return OrderDao()
    }

    private fun getLogistics() {
        (createRequestData as OrderDao).logistics_queryLogisticsInfo(
            mContext,
            orderId,
            object : RxNetCallback<LogisticsBean>() {
                override fun onSuccess(data: LogisticsBean?) {
                    // A response without details is treated like a network or server error and
                    // shows the error panel instead of the list.
                    if (data?.details == null) {
                        findViewById<LinearLayout>(R.id.rela_error).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.rela_error).visibility = View.GONE
                        adapter.setDataItems(data)
                    }

                }

                override fun onError(e: ApiException) {
                    findViewById<LinearLayout>(R.id.rela_error).visibility = View.VISIBLE
                }

                override fun onFail(failMsg: String, code: String) {
                    findViewById<LinearLayout>(R.id.rela_error).visibility = View.VISIBLE
                }

            })
    }

    private fun getOrderDetail() {
        (createRequestData as OrderDao).orderDetail(
            this,
            orderId,
            object : RxNetCallback<OrderDetailBean>() {
                override fun onSuccess(data: OrderDetailBean?) {
                    if (data!=null){
                        // The image comes only from the first product of the first order.
                        adapter.setAddData(data.receiveAddress,data.orders[0].productItem[0].pic)
                    }

                }

                override fun onError(e: ApiException) {
                    ToastUtil.showShortToast(e.message)
                }

                override fun onFail(failMsg: String, code: String) {

                }
            })
    }


    override fun setLayoutResID(): Int= R.layout.act_logisticsdetails
}
