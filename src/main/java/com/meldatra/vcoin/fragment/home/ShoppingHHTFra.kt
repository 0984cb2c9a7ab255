/*
 * Shows the HHT-priced shopping cart entries as a list, lets the user select entries and change
 * their quantities, and reports the selection totals to the owning ShoppingFra. getData fetches
 * the cart through MainDao, fills in the VIP discount fields on each entry and loads the result
 * into ShopCartItemAdapter. Every quantity change goes through updateProNum, which writes to the
 * server and then calls getData again. Selected entries are kept in mapPros, keyed by skuId, and
 * each change to it is followed by updateBaseView, which adds up the prices and hands a
 * ShopBundleHHT to baseFra. Because getData clears mapPros first, a reload drops the current
 * selection.
 */
package com.meldatra.vcoin.fragment.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.main.ProductDetailsAct
import com.meldatra.vcoin.adapter.ShopCartItemAdapter
import com.meldatra.vcoin.bean.ShopBundleHHT
import com.meldatra.vcoin.bean.ShoppItemBean
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.utils.BigDecimalUtil
import com.meldatra.vcoin.utils.RecyViewHelper
import kotlinx.android.synthetic.main.fra_base_list.*
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

class ShoppingHHTFra : RvBaseFragment() {
    /**
     * Owning fragment set through setBFra. Every call on it is null-safe, so until it is set, tab
     * counts and totals are simply not pushed anywhere.
     */
    var baseFra: ShoppingFra? = null
    var adapter: ShopCartItemAdapter? = null
    /**
     * Selected cart entries keyed by skuId. LinkedHashMap keeps selection order for getSelePro,
     * and a second entry with the same skuId replaces the first.
     */
    var mapPros: MutableMap<Int?, ShoppItemBean?> = LinkedHashMap()
    /**
     * Quantity field of the dialog that is currently open. It is kept as a field so that
     * showKeyboard, run later from mHandler, can reach it.
     */
    private var et_number: EditText? = null
    var isCreate = false

    override fun setLayoutResID(): Int = R.layout.fra_base_list

    /**
     * Refresh and load-more are both turned off, so getData is the only way the list fills.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        RecyViewHelper.instance().setLvVertical(mActivity, recyView)
        adapter = ShopCartItemAdapter(null)
        recyView!!.adapter = adapter
        //展示汇旅通钱币格式
        adapter?.rmbOrhht = false
        getData()
    }

    override fun initListener() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.data?.get(position) as ShoppItemBean
            ProductDetailsAct.startAct(
                mActivity,
                item.productId
            )
        }
        //item点击相应
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter?.data?.get(position) as ShoppItemBean
            // Quantity buttons never change the item locally. They send the new amount to the
            // server, and the list is rebuilt from the reload that follows.
            when (view?.id) {
                R.id.cb_select ->//选中状态改变
                {
                    item?.let {

                        // Toggles both the item's isSelection flag and its presence in mapPros, so
                        // the checkbox and the totals stay in step.
                        if (it.isSelection == 1) {
                            it.isSelection = 0
                            mapPros.remove(it.skuId)
                        } else {
                            it.isSelection = 1
                            mapPros[it.skuId] = it
                        }
                        adapter.notifyDataSetChanged()
                        updateBaseView()
                    }

                }
                R.id.btn_sku_quantity_minus ->//减少
                {
                    item?.let {
                        // The quantity never goes below 1. At 1 the minus tap does nothing and
                        // sends no request.
                        if (it.quantity!! > 1) {
                            updateProNum(
                                it.productId.toString(),
                                (it.quantity!! - 1).toString(),
                                it.skuId.toString()
                            )
                        }
                    }

                }
                R.id.et_sku_quantity_input ->
                    item?.let {
                        updataNumber(it)

                    }
                R.id.btn_sku_quantity_plus ->//增加
                {
                    item?.let {
                        // The quantity can only rise while it is below stock. For example, at
                        // quantity 5 with stock 5 only the toast is shown.
                        if (it.quantity!! < it.stock!!) {
                            updateProNum(
                                it.productId.toString(),
                                (it.quantity!! + 1).toString(),
                                it.skuId.toString()
                            )
                        } else {
                            ToastUtil.showShortToast("库存不足")

                        }
                    }

                }
            }
        }
    }

    override fun onCreateRequestData(): MainDao? = MainDao()

    fun setBFra(base: ShoppingFra) {
        baseFra = base
    }

    /**
     * 获取数据
     */
    fun getData() {
        // The selection is reset and zero totals are pushed before the request is sent, so the
        // totals never describe entries that the reload may have changed.
        mapPros.clear()
        updateBaseView()
        (createRequestData as MainDao).cart_selectShoppingCartIntegral(
            mActivity,
            object : RxNetCallback<List<ShoppItemBean>?>() {
                override fun onSuccess(t: List<ShoppItemBean>?) {
                    // The tab count is set to 0 first and then to the list size, so an empty
                    // result leaves it at 0.
                    baseFra?.setHHTTab(0)
                    adapter?.setNewData(null)
                    if (t.isNullOrEmpty()) {
                        null_data.visibility = View.VISIBLE
                    } else {
                        null_data.visibility = View.GONE
                        t.forEach { bean ->
                            bean.typeid = 1
                            bean.type_bg = 1
                            val vipproduct = bean.vipproduct
                            if (vipproduct) {
                                // Worked example: price 100, vipPrice "80", quantity 3 gives
                                // couponAmountVIP 60.00 and subtotalAmount 3*100 - 60 = 240.
                                val sub =
                                    BigDecimalUtil.mul(BigDecimalUtil.sub(bean.price!!.toDouble().toString(), bean.vipPrice, 2), bean.quantity.toString(), 2).toDouble()
                                bean?.couponAmountVIP = sub
                                bean?.couponTotalAmount = bean.couponAmountVIP!!
                                bean?.subtotalAmount = bean.price!! * bean.quantity!!.toDouble() - bean.couponAmountVIP!!
                                bean.fenleiVip = true


                            }

                        }
                        baseFra?.setHHTTab(t.size)
                        adapter?.setNewData(t as MutableList<ShoppItemBean?>?)
                        recyView!!.adapter = adapter
                    }
                }

                // On error or failure nothing happens: the old list stays on screen while mapPros
                // has already been cleared.
                override fun onError(e: ApiException?) {
                }

                override fun onFail(failMsg: String?, code: String?) {
                }
            }
        )
    }

    private fun getHHTVIPPrice(price: String, dis: String): String {
        val mul = BigDecimalUtil.mul(price, dis, 2);
        val sub = BigDecimalUtil.sub(price, mul, 0);
        return BigDecimalUtil.sub(price, sub, 0)
    }


    /**
     * Opens a dialog for typing a quantity. The minus and plus buttons keep the value between 1
     * and stock, and the Done key clamps typed values into that range. Confirm sends the typed
     * text through updateProNum if it does not exceed stock, and otherwise shows a toast. The
     * dialog closes in both cases.
     */
    private fun updataNumber(model: ShoppItemBean) {
        val contentView =
            LayoutInflater.from(mActivity).inflate(R.layout.dia_update_number, null)
        val dialog = AlertDialog.Builder(mActivity)
            .setView(contentView)
            .create()
        dialog.run {
            val tvJian = contentView.findViewById<TextView>(R.id.tv_jian)
            val tvJia = contentView.findViewById<TextView>(R.id.tv_jia)
            val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = contentView.findViewById<TextView>(
                R.id.tvConfrim
            )
            et_number = contentView.findViewById<EditText>(
                R.id.et_number
            )
            et_number?.setText(model.quantity.toString())
            //减号点击
            tvJian.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {

                    val s = et_number?.text.toString()
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    var strNum: String? = null
                    //更具上面的判断不会存在""空字符串
                    val num = s.toInt()
                    if (num > 1) {
                        strNum = (num - 1).toString()
                        et_number?.setText(strNum)
                        et_number?.setSelection(strNum.length)
                    }
                }
            })
            //加号点击
            tvJia.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {

                    val s = et_number?.text.toString()
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    var strNum: String? = null
                    //更具上面的判断不会存在""空字符串
                    val num = s.toInt()
                    // The upper bound is model.stock as it was when the dialog opened. It is not
                    // re-read while the dialog is showing.
                    if (num < model.stock!!) {
                        strNum = (num + 1).toString()
                        et_number?.setText(strNum)
                        et_number?.setSelection(strNum!!.length)
                    }
                }
            })

            //输入法软键盘完成实践的处理
            et_number?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            val s = et_number?.text.toString()
                            if (TextUtils.isEmpty(s)) {
                                return false
                            }
                            val num = s.toInt()
                            // For example, with stock 10, typing 0 becomes "1" and typing 25
                            // becomes "10". Values in between are kept, and only the cursor moves
                            // to the end.
                            if (num <= 1) {
                                et_number?.setText("1")
                                et_number?.setSelection(1)
                            } else {
                                if (num >= model.stock!!) {
                                    val strNum = model.stock.toString()
                                    et_number?.setText(strNum)
                                    et_number?.setSelection(strNum.length)
                                } else {
                                    et_number?.setSelection(s.length)
                                }
                            }
                        }
                    }
                    // Returning false lets the default Done handling, such as closing the
                    // keyboard, still run after the clamping.
                    return false
                }
            })

            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    val s = et_number?.text.toString()
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    //更具上面的判断不会存在""空字符串
                    val num = s.toInt()
                    // The typed text is sent as it is, not the parsed number, once it is within
                    // stock.
                    if (num <= model.stock!!) {
                        updateProNum(
                            model.productId.toString(), s,
                            model.skuId.toString()
                        )
                    } else {
                        ToastUtil.showShortToast(mActivity.getString(R.string.quantity_msg))
                    }
                    dismiss()
                }
            })
            show()
            // After a 200 ms delay the timer posts message 17 and then cancels itself. The
            // keyboard is shown from mHandler rather than here, because TimerTask.run executes on
            // the timer's own thread and not the UI thread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    mHandler.sendEmptyMessage(17)
                    timer.cancel()
                }
            }, 200)
        }
    }

    /**
     * 修改商品数量
     */
    fun updateProNum(productId: String, amount: String, skuId: String) {
        (createRequestData as MainDao).updateCart(
            mActivity, productId, amount, skuId,
            object : RxNetCallback<Any?>() {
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
            }
        )
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment. It ignores msg.what and shows the keyboard for any message.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showKeyboard()
        }
    }

    fun showKeyboard() {
        if (et_number != null) {
            et_number?.isFocusable = true
            et_number?.isFocusableInTouchMode = true
            et_number?.requestFocus()

            // The whole current number is selected, so the first keystroke replaces it instead of
            // adding digits to it.
            et_number?.selectAll()
            val inputManager = et_number?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(et_number, 0)
        }
    }

    /**
     * 选中或取消选中购物车内所有的商品
     */
    fun addProAll(isSele: Boolean) {
        // The map is rebuilt from scratch. Selecting all puts every adapter item into it, while
        // deselecting all leaves it empty and only resets each item's flag.
        mapPros.clear()
        if (isSele) {
            // If the adapter or its data is null, forEach is skipped and the elvis branch throws
            // NullPointerException.
            adapter?.data?.forEach { item ->
                item.run {
                    isSelection = 1
                    mapPros[skuId] = this
                }
            } ?: throw  NullPointerException()

            adapter?.notifyDataSetChanged()
        } else {
            adapter?.data?.forEach { it ->
                it.run {
                    isSelection = 0
                }
            } ?: throw  NullPointerException()
            adapter?.notifyDataSetChanged()
        }
        updateBaseView()
    }

    /**
     * Walks the selected entries. For a VIP entry it adds (price - vipPrice) * quantity to online
     * and vipPrice * quantity to currency; for any other entry it adds price * quantity to amount.
     * For example, a VIP entry with price 100, vipPrice 80 and quantity 2, plus a plain entry with
     * price 50 and quantity 1, gives online 40, currency 160 and amount 50.
     */
    fun updateBaseView() {

        var currency = 0.00     //HHT
        var amount = 0.00       //金额
        var online = 0.00       //优惠金额
        var onlineVip = false
        for (i in mapPros.keys) {
            val item = mapPros[i!!]
            // Every key and value in mapPros is assumed non-null here, and so is each entry's
            // vipproduct, price and quantity. A null in any of them throws.
            if (item!!.vipproduct!!) {
                val sub = item.price!! - item.vipPrice.toDouble()

                online += sub * item.quantity!!
                currency += item.vipPrice.toDouble() * item.quantity!!
                onlineVip = true
            } else {
                amount += item.price!! * item.quantity!!

            }


        }
        // Continuing the example above, the bundle receives true, 2, 210, 40, 250 and true. The
        // fifth value is the total before the VIP discount, because it adds online back in.
        val bundle = ShopBundleHHT(
            onlineVip,
            mapPros.size,
            currency + amount,
            online,
            currency + amount + online,
            online > 0
        )
        baseFra?.setHHTMoney(bundle)
    }


    /**
     * Builds a new list of the selected entries in selection order and skips null values, so
     * changing the returned list does not touch mapPros.
     */
    fun getSelePro(): ArrayList<ShoppItemBean?> {
        val poss = ArrayList<ShoppItemBean?>()
        for (i in mapPros.keys) {
            val item = mapPros[i]
            if (item != null) {
                poss.add(item)
            }
        }
        return poss
    }

    /**
     * 清空数据
     */
    fun clearData() {
        // Only the map is emptied. The isSelection flags on the items and the totals already
        // pushed to baseFra stay as they were until updateBaseView or getData runs.
        mapPros.clear()
    }
}
