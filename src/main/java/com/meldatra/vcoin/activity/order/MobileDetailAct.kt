/*
 * Fills a mobile recharge order screen from an OrderItemNewBean passed serialized under "model" in
 * the intent extras. Carrier, phone number, face value, price, times and order numbers are copied
 * into the synthetic view references, and the payment-related rows appear only for some status
 * values. The customer service link opens the Unicorn chat for logged-in users, and the pay button
 * opens the recharge screen.
 */
package com.meldatra.vcoin.activity.order

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.base.baseutillib.base.BaseRequestDao
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.main.MobilePhoneRechargeAct
import com.meldatra.vcoin.bean.OrderItemNewBean
import com.meldatra.vcoin.net.order.OrderDao
import com.meldatra.vcoin.qiyu.UnicornManager
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.StringUtils
import kotlinx.android.synthetic.main.activity_mobile_order_detail.*

/**
 * 移动充值
 */
class MobileDetailAct : RvBaseActivity() {

    var model:OrderItemNewBean?=null

    override fun initData(savedInstanceState: Bundle?) {
       var bundle =  intent.extras
        model = bundle!!.getSerializable("model") as OrderItemNewBean

        model?.let {
             //状态
            tv_buyer.text = StringUtils.getMobileOrderStatus(it.mobileRechargeStatus.toString(),mContext)

            //手机号码
            tv_phoneNameV.text = it.mobile

            //运营商名称
            when(it.ispType){
                // ispType values 1, 2 and 3 each pick a carrier name and logo; any other value
                // leaves the layout defaults.
                1->{
                    tvGoodsName.text=getString(R.string.mobile_IspType1)
                    ivImage.setImageResource(R.drawable.yidong)
                }
                2->{
                    tvGoodsName.text=getString(R.string.mobile_IspType2)
                    ivImage.setImageResource(R.drawable.liantong)
                }
                3->{
                    tvGoodsName.text=getString(R.string.mobile_IspType3)
                    ivImage.setImageResource(R.drawable.dianxing)
                }

            }

            // Every "$" in the resource text is replaced, so a template "X$" with mobile "123"
            // gives "X123".
            tvGoodsType.text = getString(R.string.mobile_phone).replace("$",it.mobile)


            //面值
            tvMianZhi.text = getString(R.string.mobile_peice).replace("$",it.faceAmount)

            //价格
            tvPrice.text = it.amount

            // Status 3 or 5 reveals the pay button, order info, payment number row and customer
            // service row; other statuses leave them as the layout sets them.
            if (it.status==3 ||it.status==5){
                tvDoPay.visibility =View.VISIBLE
                llOrderInfo.visibility =View.VISIBLE
                lin_paySign.visibility =View.VISIBLE
                rela_kefu.visibility =View.VISIBLE

            }

            //订单总价
            tv_order_total_price.text = mContext.getString(R.string.rmb)+it.amount

            tv_order_create_time.text  = it.createTime //创建时间
            tv_order_no.text = it.orderSn
            tv_pay_sign.text = it.payOrderNo

        }

    }

    override fun initListener() {

        tv_kefu.setOnClickListener {
            // A tap does nothing for logged-out users; for logged-in ones the user info is set
            // before the chat opens.
            if (AppUserData.getInstance().isLogin){
                UnicornManager.setUnicornUserInfo()
                UnicornManager.inToUnicorn(mContext)
            }
        }

        tvDoPay.setOnClickListener{
            // The recharge screen is started with no extras, so nothing from this order is passed
            // on.
            val intent = Intent(mContext,MobilePhoneRechargeAct::class.java)
            mContext.startActivity(intent)
        }
    }
    override fun onCreateRequestData(): BaseRequestDao {
        return OrderDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.activity_mobile_order_detail
    }
}
