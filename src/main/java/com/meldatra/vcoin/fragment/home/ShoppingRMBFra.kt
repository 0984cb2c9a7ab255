/*
 * Shows the shopping cart's RMB tab: a list of cart SKUs grouped by category, with quantity
 * editing, selection and category coupons. Selection lives in mapKeys, keyed and valued by skuId.
 * cycleSKUids turns it into the comma-separated id string that getData sends. The server's reply
 * then rebuilds both the list and mapKeys. Every quantity change goes through updateProNum, which
 * always ends in getData, so each edit redraws the list and refreshes the totals pushed to the
 * parent ShoppingFra through setRmbTab and setRmbMoney. Coupons open in a popup that shares one
 * lazily built adapter, and a coupon the user claims is updated in place in that popup's list.
 */
package com.meldatra.vcoin.fragment.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.adapter.ShopCartItemAdapter
import com.meldatra.vcoin.adapter.ShoppCouponAdapter
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.bean.ShopBundle
import com.meldatra.vcoin.bean.ShoppItemBean
import com.meldatra.vcoin.bean.ShoppRmbBaseBean
import com.meldatra.vcoin.listener.OnCouponAdapterListener
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.coupon.CouponDao
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.view.MyiOSPopupWindow

import kotlinx.android.synthetic.main.fra_base_list.*

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class ShoppingRMBFra : RvBaseFragment() {

    /**
     * Parent fragment that receives the SKU count and money totals; set through setBFra, and while
     * it is null those updates are skipped.
     */
    var baseFra: ShoppingFra? = null
    var adapter: ShopCartItemAdapter? = null
    /**
     * Holds the quantity field of the dialog open at that moment, so that showKeyboard, which runs
     * later from mHandler, can reach it.
     */
    private var et_number: EditText? = null
    /**
     * Stays false during the first getData call in initData, so that call sends an empty id string
     * and the server's own selection is used.
     */
    var isCreate = false

    override fun setLayoutResID(): Int {
        return R.layout.fra_base_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        RecyViewHelper.instance().setLvVertical(mActivity, recyView)
        adapter = ShopCartItemAdapter(null)
        recyView.adapter = adapter
        // Runs before isCreate is set, so cycleSKUids returns "" here.
        getData();
        isCreate = true
    }

    override fun initListener() {
        adapter?.setOnItemClickListener { adapter, view, i ->
            val bean = adapter?.data?.get(i) as ShoppItemBean
            // Only real SKU rows (typeid 1) open details; header and coupon rows built in getData
            // ignore taps.
            if (bean.typeid == 1) {
                ProductDetailsAct.startAct(mActivity, bean.productId)
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter?.data?.get(i) as ShoppItemBean
            when ( view?.id) {
                R.id.cb_select ->
                {
                    // Toggling only edits the local map; getData then sends the new id list, and
                    // its reply rebuilds mapKeys from each SKU's isSelection.
                    if (bean.isSelection ==1){
                        mapKeys.remove(bean.skuId)
                    }else{
                        mapKeys.put(bean.skuId,bean.skuId)
                    }
                    getData()
                }
                R.id.btn_sku_quantity_minus->{
                    // The quantity never drops below 1 from this button; removing an item is not
                    // handled here.
                    if (bean.quantity > 1) {
                        updateProNum(bean.productId.toString(),(bean.quantity - 1).toString(),bean.skuId.toString())
                    }
                }
                R.id.btn_sku_quantity_plus -> {
                    // Increases stop at stock, so a SKU with quantity 3 and stock 3 shows the
                    // toast instead of sending 4.
                    if (bean.quantity < bean.stock) {
                        updateProNum(bean.productId.toString(),(bean.quantity + 1).toString(), bean.skuId.toString())
                    }else{
                        ToastUtil.showShortToast("库存不足")
                    }
                }
                R.id.et_sku_quantity_input->{
                    updataNumber(bean)
                }
                R.id.tv_getcoupon->{
                    getCoupons133(bean.categoryId)
                }
            }
        }
    }

    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    fun setBFra(base: ShoppingFra) {
        baseFra = base
    }


    /**
     * Scratch buffer reused by cycleSKUids; it is cleared on each call.
     */
    var skuIdList = StringBuilder()
    var mapKeys = mutableMapOf<Int, Int>()
    /**
     * SKUs the last reply marked as selected; its size is the selected count sent in ShopBundle.
     */
    var selePro = ArrayList<ShoppItemBean>()


    /**
     * Fetches the cart for the current selection and flattens categories into adapter rows. For a
     * category with three SKUs and a coupon, the rows are a ShoppItemBean(0, 2) header, then the
     * three SKUs with type_bg 0, then a ShoppItemBean(2, 3) coupon row. A single SKU with no
     * coupon gives one row with type_bg 1.
     */
    fun getData() {
        val skuids = cycleSKUids()
        (createRequestData as MainDao).cart_selectShoppingCartProduct(mActivity, skuids, object : RxNetCallback<ShoppRmbBaseBean>() {
            override fun onSuccess(t: ShoppRmbBaseBean?) {
                // The list and parent totals are reset to zero first, so a null reply leaves an
                // empty screen with zero totals.
                adapter?.setNewData(null)
                baseFra?.setRmbTab(0)
                baseFra?.setRmbMoney(ShopBundle(false, 0.0, 0.0, 0.0, 0.0, 0, skuids, 0.0))
                t?.let {
                    mapKeys.clear()
                    selePro.clear()

                    if (t.productCategoryList.isNotEmpty()){
                        null_data.visibility = View.GONE

                        val list = arrayListOf<ShoppItemBean>()
                        var countList = 0
                        // Becomes true if any selected SKU is a vipproduct or any category carries
                        // a couponDto.
                        var isSelPro = false
                        t.productCategoryList.forEach { shopbean ->
                            if (shopbean.cartProductSkuList.size >1) {
                                list.add(ShoppItemBean(0, 2))
                            }
                            shopbean.cartProductSkuList.forEachIndexed { i, shoppbean ->
                                countList++
                                shoppbean.typeid = 1
                                if (shoppbean.isSelection ==1){
                                    mapKeys.put(shoppbean.skuId,shoppbean.skuId)
                                    if(shoppbean.vipproduct){
                                        isSelPro = true
                                    }
                                    selePro.add(shoppbean)
                                }
                                if (shopbean.cartProductSkuList.size >1) {
                                    when (i) {
                                        0 -> {
                                            shoppbean.type_bg = 0
                                            list.add(shoppbean)
                                        }
                                        // Last SKU of a multi-SKU category: type_bg 3 normally,
                                        // but 0 when a coupon row follows, so the coupon row
                                        // closes the group instead.
                                        shopbean.cartProductSkuList.size -1 -> {
                                            shoppbean.type_bg = 3
                                            if (i == shopbean.cartProductSkuList.size - 1) {
                                                if(shopbean.couponDto==null) {
                                                    list.add(shoppbean)
                                                }else{
                                                    val base = ShoppItemBean(2, 3)
                                                    base.couponDto = shopbean.couponDto
                                                    base.couponType = shopbean.couponType
                                                    base.categoryId = shopbean.categoryId

                                                    shoppbean.type_bg = 0
                                                    list.add(shoppbean)
                                                    list.add(base)
                                                    isSelPro = true
                                                }
                                            }
                                        }
                                        else -> {
                                            shoppbean.type_bg = 0
                                            list.add(shoppbean)
                                        }
                                    }
                                } else {
                                    // Single-SKU category: type_bg 1, or 2 when a coupon row is
                                    // appended after it.
                                    shoppbean.type_bg = 1
                                    if (i == shopbean.cartProductSkuList.size - 1) {
                                        if(shopbean.couponDto==null) {
                                            list.add(shoppbean)
                                        }else{
                                            val base = ShoppItemBean(2, 3)
                                            base.couponDto = shopbean.couponDto
                                            base.couponType = shopbean.couponType
                                            base.categoryId = shopbean.categoryId
                                            shoppbean.type_bg = 2
                                            list.add(shoppbean)
                                            list.add(base)
                                            isSelPro = true
                                        }
                                    }
                                }
                            }
                        }

                        baseFra?.setRmbTab(countList)
                        adapter?.setNewData(list)
                        baseFra?.setRmbMoney(ShopBundle(isSelPro,
                                t.productTotalAmount,
                                t.couponAmount,
                                t.couponTotalAmount,
                                t.totalAmount,
                                selePro.size,
                                skuids,
                                t.couponAmountVIP))
                    }else{
                        null_data.visibility = View.VISIBLE
                    }
                }

            }

            // Errors and failures change nothing, so the list and totals from the previous call
            // stay on screen.
            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    /**
     * Joins the selected skuIds with commas and drops the trailing comma. For example, a map
     * holding 5 and 9 gives "5,9". It returns "" before initData finishes or when nothing is
     * selected. The map is keyed by skuId, so no id repeats.
     */
    fun cycleSKUids(): String {
        skuIdList.clear()
        if (isCreate) {
            if (mapKeys.keys.size > 0) {
                mapKeys.keys.forEach { me ->
                    skuIdList.append(mapKeys[me]).append(",")
                }
                return skuIdList.toString().substring(0, skuIdList.toString().length - 1)
            } else {
                return ""
            }
        } else {
            return ""
        }
    }


    /**
     * Opens a dialog to type a quantity, with buttons to step it by one and an IME action that
     * clamps the value. Once the dialog is shown, a Timer fires after 200 ms and asks mHandler to
     * focus the field and raise the keyboard.
     */
    private fun updataNumber(model: ShoppItemBean) {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dia_update_number,
                null)
        val alertDialog = AlertDialog.Builder(mActivity).setView(view).create()

        val tv_jian = view.findViewById<TextView>(R.id.tv_jian)
        val tv_jia = view.findViewById<TextView>(R.id.tv_jia)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfrim = view.findViewById<TextView>(R.id.tvConfrim)
        et_number = view.findViewById(R.id.et_number)


        et_number?.setText(model.quantity.toString())


        // Steps the value down but never below 1; an empty field is left untouched.
        tv_jian.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                var number8 = et_number?.text.toString()
                if (TextUtils.isEmpty(number8)) {
                    return
                }
                var number = Integer.parseInt(number8)
                if (number > 1) {
                    number--
                    val string = number.toString()
                    et_number?.setText(string)
                    et_number?.setSelection(string.length)
                }
            }
        })

        // Steps the value up but never past model.stock.
        tv_jia.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                var number8 = et_number?.text.toString()
                if (TextUtils.isEmpty(number8)) {
                    return
                }
                var number = Integer.parseInt(number8)
                if (number < model.stock) {
                    number++
                    val string = number.toString()
                    et_number?.setText(string)
                    et_number?.setSelection(string.length)
                }
            }
        })

        //监听“完成”按钮
        et_number?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {  //如果“完成”按钮被点击
                // On Done, the typed value is clamped into 1..stock: 0 becomes 1, and 12 with
                // stock 10 becomes 10. Returning false lets the IME carry out its default Done
                // behaviour.
                var number8 = et_number?.text.toString()
                if (TextUtils.isEmpty(number8)) {
                    return@OnEditorActionListener false
                }
                val number = Integer.parseInt(number8)
                if (number <= 1) {
                    et_number?.setText("1")
                    et_number?.setSelection(1)
                } else if (number >= model.stock) {
                    val string = model.stock.toString()
                    et_number?.setText(string)
                    et_number?.setSelection(string.length)
                } else {
                    et_number?.setSelection(number8.length)
                }


                false
            } else {
                false
            }
        })

        tvCancel.setOnClickListener { alertDialog.dismiss() }
        tvConfrim.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                var number1 = et_number?.text.toString()
                if (TextUtils.isEmpty(number1)) {
                    return
                }
                // Only a value at or below stock is sent to the server. Otherwise a toast is shown.
                // The dialog closes in both cases.
                if (number1.toInt() <= model.stock) {
                    var buyCount = number1
                    updateProNum(model.productId.toString(), buyCount, model.skuId.toString())
                } else {
                    ToastUtil.showShortToast(mActivity.getString(R.string.quantity_msg))
                }
                alertDialog.dismiss()
            }
        })

        alertDialog.show()
        //创建定时器
        val timer = Timer()
        // The TimerTask runs off the main thread, so it posts to mHandler instead of touching the
        // view directly, then cancels its own timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                //发送消息
                mHandler.sendEmptyMessage(17)
                timer.cancel()
            }
        }, 200)
    }

    /**
     * Sends the new quantity for one SKU. On success, error or failure the cart is reloaded, so
     * the quantities shown always come from the server.
     */
    fun updateProNum(productId: String, amount: String, skuId: String) {
        (createRequestData as MainDao).updateCart(mActivity, productId, amount, skuId, object : RxNetCallback<Any>() {
            override fun onSuccess(t: Any?) {
                getData()
            }

            override fun onError(e: ApiException?) {
                ToastUtil.showShortToast(e?.message)
                getData()
            }

            override fun onFail(failMsg: String?, code: String?) {
                getData()
            }
        })
    }


    /**
     * Built with the no-argument constructor, so it handles messages on the thread that created
     * the fragment. Any message, whatever its what value, shows the keyboard.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showKeyboard()
        }
    }


    /**
     * Does nothing if no quantity dialog has been opened. selectAll makes the first keystroke
     * replace the current quantity.
     */
    fun showKeyboard() {
        et_number?.let {
            //设置可获得焦点
            et_number?.isFocusable = true
            et_number?.isFocusableInTouchMode = true
            //请求获得焦点
            et_number?.requestFocus()
            //调用系统输入法
            //获取焦点后将光标定位到输入框
            et_number?.selectAll()
            val inputManager = et_number?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(et_number, 0)
        }
    }

    /**
     * Both branches clear the selection first. With isSele true, every SKU row currently in the
     * adapter is selected. Either way, getData then fetches totals for the new selection.
     */
    fun addProAll(isSele: Boolean) {
        mapKeys.clear()
        if (isSele) {
            // Only SKU rows (typeid 1) are added; header and coupon rows carry no SKU to select.
            adapter?.data!!.forEach { s ->
                if (s.typeid == 1) {
                    mapKeys.put(s.skuId,s.skuId)
                }
            }
            getData()
        } else {
            getData()
        }
    }

    /**
     * Resets only the local selection state; it does not reload the list or update the parent's
     * totals.
     */
    fun clearData() {
        mapKeys.clear()
        selePro.clear()
        skuIdList.clear()
    }


    /**
     * Fetches coupons for a category alone and shows them in the popup if the reply is not null;
     * failures are silent.
     */
    fun getCoupons(categoryId: Int) {
        (createRequestData as MainDao).cart_getProductCategoryCouponList(mActivity, categoryId, object : RxNetCallback<List<CouponItemBean>>() {
            override fun onSuccess(t: List<CouponItemBean>?) {
                t?.let {
                    showCoupons(t)
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }


    /**
     * Same as getCoupons, but also sends the current selected id string from cycleSKUids; this is
     * the variant used by the coupon row's tv_getcoupon.
     */
    fun getCoupons133(categoryId: Int) {
        (createRequestData as MainDao).cart_getProductCategoryCouponList133(mActivity, categoryId,cycleSKUids(), object : RxNetCallback<List<CouponItemBean>>() {
            override fun onSuccess(t: List<CouponItemBean>?) {
                t?.let {
                    showCoupons(t)
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    /**
     * One adapter is shared by every popup opened from this fragment, so its data and listener are
     * replaced each time showCoupons runs.
     */
    val adapter_Coupon: ShoppCouponAdapter by lazy {
        ShoppCouponAdapter(mActivity)
    }
    /**
     * Coupon requests for claiming go through this CouponDao, separate from the MainDao used for
     * cart calls.
     */
    val coupon = CouponDao()

    fun showCoupons(t: List<CouponItemBean>) {
        // layoutId is set on the class, not on the window instance, and is assigned before each
        // window is created.
        MyiOSPopupWindow.layoutId = R.layout.popup_shopp_coupons
        val window = MyiOSPopupWindow(mActivity)
        window.showPopupWindow(object : MyiOSPopupWindow.Callback {
            override fun getView(view: View) {
                val recyCouon: RecyclerView = view.findViewById(R.id.recyCouon)
                val tv_close: TextView = view.findViewById(R.id.tv_close)
                RecyViewHelper.instance().setLvVertical(mActivity, recyCouon)
                recyCouon.adapter = adapter_Coupon
                recyCouon.addItemDecoration(MyDiv())
                // Replaces the shared adapter's data with this category's coupons, so no rows
                // remain from a coupon list shown earlier.
                adapter_Coupon.notifyWithClear(t)
                adapter_Coupon.onCouponListener = object : OnCouponAdapterListener {
                    override fun onItemSubmitClickListener(position: Int, id: Int) {
                        // position is the coupon's index in adapter_Coupon.datas, which getCoupon
                        // uses to update that row after the claim.
                        getCoupon(position, id)
                    }

                    override fun onItemClickLitener(position: Int, useType: Int, id: Int, couponName: String) {
                    }
                }
                tv_close.setOnClickListener { window.dismiss() }
            }
        })
    }

    /**
     * Claims coupon id for the member. On success it shows a toast and, if the reply has a body,
     * copies its count, limit statuses and times into the row at position and redraws only that
     * row. Errors and failures are silent.
     */
    fun getCoupon(position: Int, id: Int) {
        coupon.member_coupon_add(mActivity, id, object : RxNetCallback<CouponItemBean>() {
            override fun onSuccess(t: CouponItemBean?) {
                ToastUtil.showShortToast(mActivity.getString(R.string.get_coupon_txt))
                if (t != null) {
                    val couponItemBean = adapter_Coupon.datas[position] as CouponItemBean
                    couponItemBean.count = t.count
                    couponItemBean.perDayLimitStatus = t.perDayLimitStatus
                    couponItemBean.perLimitStatus = t.perLimitStatus
                    couponItemBean.perStatus = t.perStatus
                    couponItemBean.startTime = t.startTime
                    couponItemBean.endTime = t.endTime
                    couponItemBean.createTime = t.createTime
                    adapter_Coupon.notifyItemChanged(position)
                }

            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

}
