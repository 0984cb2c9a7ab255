/*
 * Fills a mixed list of order rows, choosing one of four layouts by the view type each item
 * reports (0 to 3) and binding each type in its own branch of convert. Type 0 builds a nested
 * goods list through NewOrderGoodsAdapter, sums item quantities, labels the total by pay type and
 * shows action buttons by status. Types 1 to 3 fill summary fields and map a numeric status to
 * text. Every type opens its own detail screen on a row tap and registers tvCancelOrder and
 * tvToPay as child-click views, so taps on those buttons go to the adapter's item-child-click
 * listener.
 */
package com.meldatra.vcoin.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.mine.HHTChangeDetailsAct
import com.meldatra.vcoin.activity.mine.HHTChargeCheckActivity
import com.meldatra.vcoin.activity.order.MobileDetailAct
import com.meldatra.vcoin.activity.order.MyOrderDetailActivity
import com.meldatra.vcoin.bean.OrderItemNewBean
import com.meldatra.vcoin.utils.StringUtils

class NewOrderAdapter(data: MutableList<OrderItemNewBean>) : BaseMultiItemQuickAdapter<OrderItemNewBean, BaseViewHolder>(data) {
    /**
     * Types 2 and 3 share one layout and differ only in how convert fills it and which screen a
     * tap opens.
     */
    init {
        addItemType(0, R.layout.owner_item_my_order)//自主订单
        addItemType(1, R.layout.owner_item_mobile_order)//话费余额订单
        addItemType(2, R.layout.charge_record_item2)//功德充值订单
        addItemType(3, R.layout.charge_record_item2)//功德积分兑换订单
    }

    /**
     * Rows are recycled, so any view a branch shows, hides or labels only under some condition
     * must be reset on each bind, or it keeps what the row last displayed. A null item leaves the
     * row unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: OrderItemNewBean?) {
        when (helper.itemViewType) {
            0 -> {//自主订单
                if (item != null) {
                    //设置自主订单显示
                    helper.setText(R.id.tvOrderID, item.orderSn)//订单
                    helper.setText(R.id.tv_status,StringUtils.getOrderStatus(item.status.toString(),mContext))

                    // Total units across the order's lines. For example, line quantities 2 and 3
                    // give 5, and an empty list gives 0.
                    val size: Int = if (item.orderItemList.isNotEmpty()) {
                        var temp = 0
                        item.orderItemList.forEach {
                            temp += it.productQuantity
                        }
                        temp
                    } else {
                        0
                    }

                    var total = ""
                    val payType = item.payType
                    // With payType 3 the total is useIntegration under the hht label. Any other
                    // pay type shows payAmount under the rmb label. Both build "gong + count +
                    // a_goods, two spaces, total_amount + total".
                    if (payType == 3) {
                        val f = item.useIntegration
                        total = mContext.getString(R.string.hht) + " " + f
                        helper.setText(R.id.tv_total_goods, mContext.getString(R.string.gong) +
                                size + mContext.getString(R.string.a_goods) + "  " +
                                mContext.getString(R.string.total_amount) + total)
                    } else {
                        total = mContext.getString(R.string.rmb) + " " + item.payAmount
                        helper.setText(R.id.tv_total_goods, mContext.getString(R.string.gong) +
                                size + mContext.getString(R.string.a_goods) + "  " +
                                mContext.getString(R.string.total_amount) + total)
                    }


                    val rvList = helper.getView<RecyclerView>(R.id.rv_list)
                    // A new layout manager and a new goods adapter are created on every bind, so
                    // the nested list always reflects the current item.
                    rvList.layoutManager = LinearLayoutManager(mContext)
                    val myAdapter = NewOrderGoodsAdapter(mContext, item.orderItemList)
                    // The goods adapter receives the parent order's pay type, status, order number
                    // and id, so each goods row can show per-order information.
                    myAdapter.payType = payType
                    myAdapter.status = item.status.toString()
                    myAdapter.orderSn = item.orderSn
                    myAdapter.orderId = item.id.toString()
                    // The after-sales flag is true only for statuses 1, 4, 5 and 6.
                    myAdapter.isShow = item.status in intArrayOf(1, 4, 5, 6)//售后按钮，与订单详情同样的状态
                    rvList.adapter = myAdapter
                    // A tap on any goods row opens the same order detail as a tap on the whole
                    // row, keyed by the outer order's id; the tapped goods row and its position
                    // are not used.
                    myAdapter.setOnItemClickListener { item2, position ->
                        val orderid = item.id.toString()
                        val intent = Intent(mContext, MyOrderDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("orderId", orderid)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                    //取消订单  去支付
                    helper.setGone(R.id.tvCancelOrder, false)
                    helper.setGone(R.id.tvToPay, false)
                    val status: String = item.status.toString()
                    //待付款
                    if ("0" == status) {
                        helper.setText(R.id.tvCancelOrder, mContext.getString(R.string.cancel_order))
                        helper.setText(R.id.tvToPay, mContext.getString(R.string.up_pay))
                        helper.setGone(R.id.tvCancelOrder, true)
                        helper.setGone(R.id.tvToPay, true)
                    }
                    //待收货
                    else if ("4" == status) {
                        helper.setText(R.id.tvToPay, mContext.getString(R.string.confirm_receipt))
                        helper.setGone(R.id.tvToPay, true)
                        helper.setGone(R.id.tvCancelOrder, true)
                        helper.setText(R.id.tvCancelOrder, mContext.getString(R.string.view_ogistics))
                    }
                    // addOnClickListener sends taps on these views to the adapter's
                    // OnItemChildClickListener instead of the row click below.
                    helper.addOnClickListener(R.id.tvCancelOrder)
                    helper.addOnClickListener(R.id.tvToPay)
                    // Starts the order detail with the id as a String under the key "orderId", the
                    // same extra the nested goods click sends.
                    helper.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent: Intent = Intent(mContext, MyOrderDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("orderId", item.id.toString())
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    })
                }
            }
            1 -> {//话费余额订单 设置充值显示
                if (item != null) {
                    var info = ""
                    helper.setText(R.id.tvOrderID, item.orderSn)//订单
                    // The pay button is shown only when mobileRechargeStatus is 3 and is hidden
                    // for every other value.
                    if (item.mobileRechargeStatus == 3) {
                        helper.setGone(R.id.tvToPay, true)
                    }else{
                        helper.setGone(R.id.tvToPay, false)
                    }
                    helper.setText(R.id.tv_status,StringUtils.getMobileOrderStatus(item.mobileRechargeStatus.toString(),mContext))
                    // A mobile recharge order always counts as one item. The total shows amount
                    // after the rmb label.
                    helper.setText(R.id.tv_total_goods, mContext.getString(R.string.gong) +
                            "1" + mContext.getString(R.string.a_goods) + "  " +
                            mContext.getString(R.string.total_amount) + mContext.getString(R.string.rmb) + item.amount)

                    // Only ispType 1, 2 and 3 set a name and logo. Any other value leaves tvName
                    // and ivImage as the layout or the recycled row had them.
                    when (item.ispType) {
                        1 -> {
                            helper.setText(R.id.tvName, mContext.getString(R.string.mobile_IspType1))
                            helper.setImageResource(R.id.ivImage, R.drawable.yidong)
                        }
                        2 -> {
                            helper.setText(R.id.tvName, mContext.getString(R.string.mobile_IspType2))
                            helper.setImageResource(R.id.ivImage, R.drawable.liantong)
                        }
                        3 -> {
                            helper.setText(R.id.tvName, mContext.getString(R.string.mobile_IspType3))
                            helper.setImageResource(R.id.ivImage, R.drawable.dianxing)
                        }
                    }
                    // Both resource strings are templates, and every "$" in them is replaced with
                    // the value. For example, a template "Phone: $" with mobile 13800000000 gives
                    // "Phone: 13800000000".
                    info = mContext.getString(R.string.mobile_phone)
                    helper.setText(R.id.tv_mobile, info.replace("$", item.mobile))
                    info = mContext.getString(R.string.mobile_peice)
                    helper.setText(R.id.tv_price_mobile, info.replace("$", item.faceAmount))
                    helper.setText(R.id.tvPrice, item.amount)

                    helper.addOnClickListener(R.id.tvCancelOrder)
                    helper.addOnClickListener(R.id.tvToPay)
                    helper.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent: Intent = Intent(mContext, MobileDetailAct::class.java)
                            val bundle = Bundle()
                            // The whole bean goes to the detail screen as a Serializable extra
                            // under "model", not just its id.
                            bundle.putSerializable("model", item)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    })
                }
            }
            2 -> {//功德充值订单
                if (item != null) {
                    helper.setText(R.id.tvOrderID, item.orderSn)//订单
                    helper.setImageResource(R.id.ivImage, R.drawable.order_jifen_iv)
                    // Online recharge statuses 1, 2 and 3 map to order_status1, order_status3 and
                    // order_status5. Other values leave the previous status text in place.
                    when (item.integrationOnlineRechargeStatus) {
                        1 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status1))
                        }
                        2 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status3))
                        }
                        3 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status5))
                        }
                    }
                    // Both lines use hard-coded label prefixes. The amount is shown with the hht
                    // label here, and without a unit in tvPrice.
                    helper.setText(R.id.tvName,"积分：" + item.amount + mContext.resources.getString(R.string.hht))
                    helper.setText(R.id.tv_mobile,"日期：" + item.createTime)
                    helper.setText(R.id.tvPrice, item.amount)

                    helper.addOnClickListener(R.id.tvCancelOrder)
                    helper.addOnClickListener(R.id.tvToPay)
                    helper.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent: Intent = Intent(mContext, HHTChangeDetailsAct::class.java)
                            // This extra key is "orderid" in lower case, unlike the "orderId" used
                            // for type 0, and it carries item.id as is rather than as a String.
                            intent.putExtra("orderid", item.id)
                            mContext.startActivity(intent)
                        }
                    })
                }
            }
            3 -> {//功德兑换订单
                if (item != null) {
                    helper.setText(R.id.tvOrderID, item.orderSn)//订单
                    helper.setImageResource(R.id.ivImage, R.drawable.order_jifen_iv)
                    // Statuses 1 to 4 map directly to order_status1 to order_status4. Other values
                    // leave the previous text in place.
                    when (item.integrationRechargeStatus) {
                        1 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status1))
                        }
                        2 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status2))
                        }
                        3 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status3))
                        }
                        4 -> {
                            helper.setText(R.id.tv_status, mContext.getString(R.string.order_status4))
                        }
                    }
                    helper.setText(R.id.tvName,"积分：" + item.amount + mContext.resources.getString(R.string.hht))
                    helper.setText(R.id.tv_mobile,"日期：" + item.createTime)
                    helper.setText(R.id.tvPrice, item.amount)

                    helper.addOnClickListener(R.id.tvCancelOrder)
                    helper.addOnClickListener(R.id.tvToPay)
                    helper.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Type 3 opens a different screen than type 2, though both use the
                            // same extra key.
                            val intent: Intent = Intent(mContext, HHTChargeCheckActivity::class.java)
                            intent.putExtra("orderid", item.id)
                            mContext.startActivity(intent)
                        }
                    })
                }
            }
        }
    }

}
