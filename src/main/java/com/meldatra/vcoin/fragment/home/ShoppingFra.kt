/*
 * Shows a two-tab shopping cart, with the RMB cart on page 0 and the HHT cart on page 1, above one
 * shared bottom bar that has select-all, an edit toggle, a submit button, a price summary and a
 * discount-details popup. The child fragments get this fragment through setBFra and report back
 * through setRmbMoney/setHHTMoney and setRmbTab/setHHTTab, which rewrite the bar and the tab
 * titles. rmbOrhht records which tab is active, and every bar action is sent to that tab's
 * fragment. isEdit switches submit between deleting through MainDao.delCart and starting
 * ConfirmOrder130Act. RefreshView and onHiddenChanged reload the tabs only once initData has set
 * isCreate.
 */
package com.meldatra.vcoin.fragment.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.flyco.tablayout.SlidingTabLayout
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.main.ConfirmOrder130Act
import com.meldatra.vcoin.adapter.TabAdapter
import com.meldatra.vcoin.bean.CartDelBean
import com.meldatra.vcoin.bean.ShopBundle
import com.meldatra.vcoin.bean.ShopBundleHHT
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.view.CommonPopupWindow
import com.meldatra.vcoin.view.MyiOSPopupWindow
import com.meldatra.vcoin.view.basepopup.BasePopupWindow

import java.io.Serializable

class ShoppingFra : RvBaseFragment() {
    /**
     * Tab titles, kept in the same order as fragmentList. Index 0 is RMB and index 1 is HHT, and
     * setRmbTab/setHHTTab depend on these indexes.
     */
    private val titles = ArrayList<String>() //标签标题


    private val fragmentList = ArrayList<Fragment>()
    private var adapter: TabAdapter? = null
    /**
     * Set true at the end of initData and false again when the view or the fragment is destroyed.
     * RefreshView and the reload branch of onHiddenChanged check it so they do not reach into the
     * tabs before they are set up.
     */
    var isCreate = false
    /**
     * True while page 0 (RMB) is selected and false on page 1. It starts true to match the
     * ViewPager's first page, and it decides which child fragment select-all, delete, buy and the
     * popups use.
     */
    private var rmbOrhht = true

    /**
     * Number of selected items. It is written from model.count by setRmbMoney/setHHTMoney and
     * reset to 0 by initView; submit does anything only when it is above 0.
     */
    var submitNum = 0//提交数量
    /**
     * While true, the bar is in edit mode: submit deletes the selection, and the price row is
     * hidden.
     */
    var isEdit = false//是否编辑状态
    /**
     * Last summary reported by the RMB tab. The popups read it to fill in the discount breakdown.
     */
    var rmbModel: ShopBundle? = null    //人民币选中的订单Model
    var hhtModel: ShopBundleHHT? = null    //HHT选中的订单Model
    /**
     * Both tab fragments are created with this fragment, so a rerun of initData reuses the same
     * instances.
     */
    val rmbFra = ShoppingRMBFra()
    val hhtFra = ShoppingHHTFra()

    override fun onCreateRequestData(): MainDao { //创建请求所需的Dao
        return MainDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_shopping  //购物车
    }


    /**
     * Clears both lists first so that running it again does not add duplicate tabs. setBFra gives
     * each child a reference back to this fragment, which it uses for the callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //分别设置顶部对应的名字
        titles.clear()
        fragmentList.clear()
        titles.add(getString(R.string.txt_shop_rmb_num))
        titles.add(getString(R.string.txt_shop_hht_num))

        rmbFra.setBFra(this)
        hhtFra.setBFra(this)
        //------------------------
        fragmentList.add(rmbFra) //对应的Fragment添加 人民币账单
        fragmentList.add(hhtFra) //对应的Fragment添加 HHT账单
        //tablayout 处理 vp的适配
        adapter = TabAdapter(childFragmentManager, fragmentList, titles)
        // The adapter is assigned before the tab layout is bound to the pager, with titles
        // supplying the tab captions.
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.viewpager), titles.toTypedArray())
        isCreate = true

    }

    override fun onDestroy() {
        super.onDestroy()
        isCreate = false

    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreate = false
    }

    /**
     * Public entry point that resets the bottom bar and reloads both tabs. It does nothing until
     * initData has run or after the view is destroyed.
     */
    fun RefreshView() {
        if (isCreate) {
            initView()
            rmbFra.getData()
            hhtFra.getData()
        }
    }

    /**
     * When shown after creation, it resets the bar and reloads both tabs. Otherwise (hidden, or
     * shown before creation) it leaves edit mode, restores the edit label and clears the RMB tab's
     * selection.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden == false && isCreate) {
            initView()
            rmbFra.getData()
            hhtFra.getData()
        } else {
            isEdit = false
            // Uses safe calls because this branch can run when the view no longer exists.
            view?.findViewById<TextView>(R.id.tv_edit)?.text = "编辑"
            rmbFra.clearData()
        }

    }

    override fun initListener() {
        //vp 监听 切换页面
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // rmbOrhht is updated first, so the select-all listener that initView may fire below
            // already targets the new tab. The new tab is reloaded only when select-all is
            // unchecked. If select-all was checked, initView unchecks it instead, which calls
            // addProAll(false) on the new tab.
            override fun onPageSelected(position: Int) {

                rmbOrhht = position == 0
                if (requireView().findViewById<CheckBox>(R.id.cb_all).isChecked == false) {
                    if (rmbOrhht) {
                        rmbFra.getData()
                    } else {
                        hhtFra.getData()
                    }
                }
                initView()
            }
        })
        //编辑 完成
        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener(object : OnMultiClickListener() {
            // Flips between edit and checkout mode. Edit mode hides the price row and shows the
            // "完成" label; the submit text is then rebuilt for the new mode using the current
            // submitNum.
            override fun onMultiClick(v: View?) {
                if (isEdit) {
                    requireView().findViewById<TextView>(R.id.tv_edit).text = "编辑"
                    requireView().findViewById<LinearLayout>(R.id.lin_money).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_edit).text = "完成"
                    requireView().findViewById<LinearLayout>(R.id.lin_money).visibility = View.GONE
                }

                isEdit = !isEdit
                setTvSubmitState()
            }
        })

        //全选
        requireView().findViewById<CheckBox>(R.id.cb_all).setOnCheckedChangeListener { buttonView, isChecked ->
            if (rmbOrhht) {
                //设置全选
                rmbFra.addProAll(isChecked)
            } else {
                hhtFra.addProAll(isChecked)
            }

        }
        //底部提交 点击事件
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : OnMultiClickListener() {
            // With nothing selected it shows a toast. In edit mode it asks for confirmation before
            // deleting; otherwise it goes straight to checkout.
            override fun onMultiClick(v: View?) {
                if (submitNum > 0) {
                    if (isEdit) { //如果是编辑 删除
                        //重写高度
                        val dialog = AlertDialog.Builder(mActivity, R.style.DialogStyle).create()
                        dialog.show()
                        val window = LayoutInflater.from(mActivity).inflate(R.layout.dialog_confirm, null)
                        dialog.setContentView(window)
                        val params = window.layoutParams
                        // Width is 70% of the screen width, truncated; for example, a 1080 px wide
                        // screen gives 756 px.
                        params.width = (mActivity.resources.displayMetrics.widthPixels * 0.7).toInt()
                        window.layoutParams = params
                        val tv_prompt = window.findViewById(R.id.tv_confirm_dialog_prompt) as TextView  // 提示内容

                        val tv_cancel = window.findViewById(R.id.tv_confirm_dialog_cancel) as TextView  //  取消
                        val tv_ok = window.findViewById(R.id.tv_confirm_dialog_ok) as TextView //    确认
                        tv_cancel.text = mActivity.getString(R.string.cancel)
                        tv_ok.text = mActivity.getString(R.string.confirm)
                        tv_prompt.text = mActivity.getString(R.string.txt_del_cartnumber) //提示删除吗？

                        tv_cancel.setOnClickListener(object : OnMultiClickListener() {
                            override fun onMultiClick(v: View) {
                                dialog.dismiss()
                            }
                        })
                        tv_ok.setOnClickListener(object : OnMultiClickListener() {
                            override fun onMultiClick(v: View) {
                                // The delete request reads the active tab's selection when OK is
                                // tapped, and the dialog is closed without waiting for the
                                // response.
                                delCart() //点击确定 删除购物车商品

                                dialog.dismiss()
                            }
                        })
                    } else { //购买
                        buy()
                    }
                } else { //如果没有选中的 提示 请选择需要购买的商品
                    ToastUtil.showShortToast(mActivity!!.getString(R.string.txt_msg_selectcart1))
                }
            }
        })
        //查看 优惠明细
        requireView().findViewById<LinearLayout>(R.id.lin_money).setOnClickListener(object : View.OnClickListener {
            // Acts only while the discount-details label is visible, which setRmbMoney/setHHTMoney
            // arrange when there is a discount. It swaps the label's arrow to the down icon and
            // opens the popup, whose dismiss listener puts the next-arrow back.
            override fun onClick(v: View?) {
                if (requireView().findViewById<TextView>(R.id.tv_Offer_details).visibility == View.VISIBLE) {//显示
                    val rightDrawable = ContextCompat.getDrawable(mActivity, R.drawable.shaopping_down)
                    if (rightDrawable != null) {
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // its minimum size; without this the icon could be drawn with empty
                        // bounds.
                        rightDrawable!!.setBounds(0, 0, rightDrawable!!.getMinimumWidth(), rightDrawable!!.getMinimumHeight())
                    }
                    requireView().findViewById<TextView>(R.id.tv_Offer_details)
                        .setCompoundDrawables(null, null, rightDrawable, null)
                    showPopup()
                }
            }
        })

    }

    /*
    *  设置 vp tablayout的 初始显示
    * */
    fun initView() {
        requireView().findViewById<LinearLayout>(R.id.lin_money).visibility = View.GONE
        submitNum = 0
        setTvSubmitState()
        requireView().findViewById<CheckBox>(R.id.cb_all).isChecked = false
    }

    /*
  *  设置 需要提交的 内容
  * */
    fun setTvSubmitState() {
        // Picks one of four labels from isEdit and submitNum. Every "X" in the counted labels is
        // replaced by the count; for example, submitNum 3 puts "3" where the "X" was.
        if (isEdit) {
            if (submitNum == 0) {
                requireView().findViewById<TextView>(R.id.tv_submit).text = getString(R.string.txt_del)
            } else {
                requireView().findViewById<TextView>(R.id.tv_submit)
                    .text = getString(R.string.txt_del_num).replace("X", submitNum.toString())
            }
        } else {
            if (submitNum == 0) {
                requireView().findViewById<TextView>(R.id.tv_submit).text = getString(R.string.txt_Settlement)
            } else {
                requireView().findViewById<TextView>(R.id.tv_submit)
                    .text = getString(R.string.txt_Settlement_num).replace("X", submitNum.toString())
            }
        }

    }

    /*
     *  设置 需要提交的 内容 人民币
     * */
    public fun setRmbMoney(model: ShopBundle) {
        rmbModel = model
        submitNum = model.count
        if (isEdit) {
            requireView().findViewById<TextView>(R.id.tv_submit)
                .text = getString(R.string.txt_del_num).replace("X", submitNum.toString())
            requireView().findViewById<TextView>(R.id.tv_price_unin).text = getString(R.string.rmb)
            requireView().findViewById<TextView>(R.id.tv_price).text = "0.00"
            requireView().findViewById<TextView>(R.id.tv_heji).text = "合计："
            requireView().findViewById<TextView>(R.id.tv_Offer_details).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_money).visibility = View.VISIBLE
            if (model.isDis) { //是否优惠 true优惠 false 无优惠

                requireView().findViewById<TextView>(R.id.tv_Offer_details).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_heji).text = "优惠合计："
                requireView().findViewById<TextView>(R.id.tv_Offer_details)
                    .text = "共减¥" + model.couponTotalAmount + " 优惠明细"
                requireView().findViewById<TextView>(R.id.tv_submit)
                    .text = getString(R.string.txt_Settlement_num2).replace("X", submitNum.toString())
            } else {
                requireView().findViewById<TextView>(R.id.tv_heji).text = "合计："

                requireView().findViewById<TextView>(R.id.tv_Offer_details).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_submit)
                    .text = getString(R.string.txt_Settlement_num).replace("X", submitNum.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_price_unin).text = getString(R.string.rmb)

            // Totals above 100000 get a smaller font; for example, 123456.0 is shown at 13sp and
            // 99999.0 at 15sp.
            if (model.totalAmount > 100000) {//是否大于 10W 节约空间
                requireView().findViewById<TextView>(R.id.tv_price).textSize = 13f
            } else {
                requireView().findViewById<TextView>(R.id.tv_price).textSize = 15f
            }
            requireView().findViewById<TextView>(R.id.tv_price).text = model.totalAmount.toString()
        }
    }

    /*
    *  设置 需要提交的 内容 HHT
    * */
    public fun setHHTMoney(model: ShopBundleHHT) {
        hhtModel = model
        submitNum = model.count
        if (isEdit) {
            requireView().findViewById<TextView>(R.id.tv_submit)
                .text = getString(R.string.txt_del_num).replace("X", submitNum.toString())
            requireView().findViewById<TextView>(R.id.tv_price_unin).text = getString(R.string.hht)
            requireView().findViewById<TextView>(R.id.tv_price).text = "0.00"
        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_money).visibility = View.VISIBLE

            if (model.isVIP && model.isDis) {
                requireView().findViewById<TextView>(R.id.tv_Offer_details).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_heji).text = "优惠合计："
                requireView().findViewById<TextView>(R.id.tv_Offer_details)
                    .text = "共减" + resources.getString(R.string.hht) + model.vipAmount + " 优惠明细"

            } else {
                requireView().findViewById<TextView>(R.id.tv_Offer_details).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_heji).text = "合计："
            }
            requireView().findViewById<TextView>(R.id.tv_price_unin).text = getString(R.string.hht)
            // The displayed price comes from hhtPrice, while the popup also shows sum and
            // vipAmount.
            requireView().findViewById<TextView>(R.id.tv_price).text = model.hhtPrice.toString() + ""
            requireView().findViewById<TextView>(R.id.tv_submit)
                .text = getString(R.string.txt_Settlement_num).replace("X", model.count.toString())
        }
    }

    /**
     * Rewrites the caption of tab 0 by replacing every "0" character in the base title string with
     * num.
     */
    public fun setRmbTab(num: Int) {
        requireView().findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
            .getTitleView(0).text = getString(R.string.txt_shop_rmb_num).replace("0", num.toString())
    }

    /**
     * Same as setRmbTab for tab 1, the HHT tab.
     */
    public fun setHHTTab(num: Int) {
        requireView().findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
            .getTitleView(1).text = getString(R.string.txt_shop_hht_num).replace("0", num.toString())
    }

    /*
 *   购物车 人民币删除 hht删除
 * */
    public fun delCart() {
        val list = ArrayList<CartDelBean>()

        if (rmbOrhht) {

            for (data in rmbFra.selePro) {
                list.add(
                    CartDelBean(
                        data.productId.toString() + "",
                        data.quantity.toString() + "",
                        data.skuId.toString() + ""
                    )
                )

            }
        } else {
            for (key in hhtFra.mapPros.keys) {
                val item = hhtFra.mapPros[key]
                list.add(
                    CartDelBean(
                        item?.productId.toString() + "",
                        item?.quantity.toString() + "",
                        item?.skuId.toString() + ""
                    )
                )

            }
        }
        (createRequestData as MainDao).delCart(mActivity,
            list,
            object : RxNetCallback<Any>() {
                override fun onSuccess(bean: Any?) {
                    if (rmbOrhht) {
                        rmbFra.getData()
                    } else {
                        hhtFra.getData()
                    }
                }

                // onError and onFail do nothing, so a failed delete leaves the list unchanged and
                // shows no message.
                override fun onError(exception: ApiException?) {
                }

                override fun onFail(failMsg: String?, code: String?) {
                }


            })
    }

    /*
    *  立即购买
    * */
    public fun buy() {
        if (rmbOrhht) {
            val intent = Intent(mActivity, ConfirmOrder130Act::class.java)
            val bundl = Bundle()
            bundl.putInt("source", 0)
            bundl.putString("skuIdList", rmbFra.cycleSKUids())
            intent.putExtras(bundl)
            mActivity.startActivity(intent)
            rmbFra.clearData()

        } else {
            val intent = Intent(mActivity, ConfirmOrder130Act::class.java)
            val bundl = Bundle()
            bundl.putInt("source", 1)
            // The selected HHT items are the values of mapPros, sent as one ArrayList.
            bundl.putSerializable("listData", ArrayList(hhtFra.mapPros.values) as Serializable)
            intent.putExtras(bundl)
            mActivity.startActivity(intent)
            hhtFra.clearData()
        }
    }

    /**
     * Popup created by showCouponDetail; its dismiss listener sets this back to null.
     */
    var window: MyiOSPopupWindow? = null
    /**
     * Fills the same coupon-details layout as showPopup, but uses a MyiOSPopupWindow anchored to
     * the bottom bar. The layout id is assigned on the class just before the window is
     * constructed.
     */
    fun showCouponDetail() {
        MyiOSPopupWindow.layoutId = R.layout.popup_shopp_coupon_details
        window = MyiOSPopupWindow(context)
        window?.setAutoLocatePopup(true)
        window?.showPopupWindow(requireView().findViewById<RelativeLayout>(R.id.rela_bottom),
            object : MyiOSPopupWindow.Callback {
                override fun getView(contentView: View) {
                    val tv_pro_price = contentView.findViewById<TextView>(R.id.tv_pro_price)
                    val tv_coupon_price = contentView.findViewById<TextView>(R.id.tv_coupon_price)
                    val tv_g_price = contentView.findViewById<TextView>(R.id.tv_g_price)
                    val tv_h_price = contentView.findViewById<TextView>(R.id.tv_h_price)
                    val rela_vip = contentView.findViewById<RelativeLayout>(R.id.rela_vip)
                    val tv_coupon_price_vip = contentView.findViewById<TextView>(R.id.tv_coupon_price_vip)
                    val tv_pro_coupon_nuit_vip = contentView.findViewById<TextView>(R.id.tv_pro_coupon_nuit_vip)
                    val tv_pro_price_nuit = contentView.findViewById<TextView>(R.id.tv_pro_price_nuit)
                    val tv_pro_coupon_nuit = contentView.findViewById<TextView>(R.id.tv_pro_coupon_nuit)
                    val tv_g_price_nuit = contentView.findViewById<TextView>(R.id.tv_g_price_nuit)
                    val tv_h_coupon_nuit = contentView.findViewById<TextView>(R.id.tv_h_coupon_nuit)
                    val rela_coupon = contentView.findViewById<RelativeLayout>(R.id.rela_coupon)
                    // Here the RMB unit is the literal "¥", while showPopup uses the rmb string
                    // resource.
                    var price = "¥"
                    var isVip_m = ""
                    if (rmbOrhht) {
                        isVip_m = "-¥" //如果是人民币是否是VIP
                        rela_vip.visibility = View.VISIBLE
                    } else {
                        price = resources.getString(R.string.hht)
                        isVip_m = "-" + resources.getString(R.string.hht)
                        rela_vip.visibility = View.GONE
                        rela_vip.visibility = View.VISIBLE
                        rela_coupon.visibility = View.GONE
                    }
                    tv_pro_coupon_nuit_vip.text = isVip_m //VIP价格
                    tv_pro_coupon_nuit.text = isVip_m //优惠劵
                    tv_pro_price_nuit.text = price //商品
                    tv_g_price_nuit.text = price //共算
                    tv_h_coupon_nuit.text = price //最后算
                    // Amounts come from the last stored model; if none has been reported yet, the
                    // fields keep their layout defaults.
                    if (rmbOrhht) { //商品
                        if (rmbModel != null) {
                            tv_pro_price.text = rmbModel!!.productTotalAmount.toString()
                            tv_coupon_price.text = rmbModel!!.couponAmount.toString()
                            tv_g_price.text = rmbModel!!.couponTotalAmount.toString()
                            tv_h_price.text = rmbModel!!.totalAmount.toString()
                            tv_coupon_price_vip.text = rmbModel!!.couponAmountVIP.toString()
                        }
                    } else {
                        if (hhtModel != null) {
                            tv_pro_price.text = hhtModel!!.sum.toString()
                            tv_coupon_price_vip.text = hhtModel!!.vipAmount.toString()
                            tv_g_price.text = hhtModel!!.vipAmount.toString() //共算
                            tv_h_price.text = hhtModel!!.hhtPrice.toString() //最终价格
                        }
                    }
                }
            })
        // Restores the next-arrow on the details label and drops the reference to the closed
        // popup.
        window?.setOnDismissListener(object : BasePopupWindow.OnDismissListener {
            override fun onDismiss() {
                var rightDrawable = ContextCompat.getDrawable(mActivity, R.drawable.shaopping_next)
                if (rightDrawable != null) {
                    rightDrawable!!.setBounds(0, 0, rightDrawable!!.getMinimumWidth(), rightDrawable!!.getMinimumHeight())
                }

                requireView().findViewById<TextView>(R.id.tv_Offer_details)
                    .setCompoundDrawables(null, null, rightDrawable, null)

                if (window != null) {
                    window = null
                }
            }
        })
    }

    /**
     * Inflates the coupon-details layout, writes the unit labels and the amounts from the active
     * tab's stored model, and shows it above the bottom bar. For RMB it shows product total,
     * coupon, coupon total, final total and VIP discount. For HHT the coupon row is hidden, and
     * vipAmount fills both the VIP row and the subtotal.
     */
    fun showPopup() {
        val contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_shopp_coupon_details, null)
        val tv_pro_price = contentView.findViewById<TextView>(R.id.tv_pro_price)
        val tv_coupon_price = contentView.findViewById<TextView>(R.id.tv_coupon_price)
        val tv_g_price = contentView.findViewById<TextView>(R.id.tv_g_price)
        val tv_h_price = contentView.findViewById<TextView>(R.id.tv_h_price)
        val rela_vip = contentView.findViewById<RelativeLayout>(R.id.rela_vip)
        val tv_coupon_price_vip = contentView.findViewById<TextView>(R.id.tv_coupon_price_vip)
        val tv_pro_coupon_nuit_vip = contentView.findViewById<TextView>(R.id.tv_pro_coupon_nuit_vip)
        val tv_pro_price_nuit = contentView.findViewById<TextView>(R.id.tv_pro_price_nuit)
        val tv_pro_coupon_nuit = contentView.findViewById<TextView>(R.id.tv_pro_coupon_nuit)
        val tv_g_price_nuit = contentView.findViewById<TextView>(R.id.tv_g_price_nuit)
        val tv_h_coupon_nuit = contentView.findViewById<TextView>(R.id.tv_h_coupon_nuit)
        // The close icon's id comes from the base library's resources, not from this app's R.
        val ivCancel = contentView.findViewById<ImageView>(com.base.baseutillib.R.id.tv_cancel)
        val rela_coupon = contentView.findViewById<RelativeLayout>(R.id.rela_coupon)


        var price: String
        var isVip_m: String
        if (rmbOrhht) {
            price = resources.getString(R.string.rmb)
            isVip_m = "-" + resources.getString(R.string.rmb)
            rela_vip.visibility = View.VISIBLE
        } else {
            price = resources.getString(R.string.hht)
            isVip_m = "-" + resources.getString(R.string.hht)
            rela_vip.visibility = View.GONE
            rela_vip.visibility = View.VISIBLE
            rela_coupon.visibility = View.GONE
        }
        tv_pro_coupon_nuit_vip.text = isVip_m //VIP价格
        tv_pro_coupon_nuit.text = isVip_m //优惠劵
        tv_pro_price_nuit.text = price //商品
        tv_g_price_nuit.text = price //共算
        tv_h_coupon_nuit.text = price //最后算


        // If the stored model for the active tab is null, the amount fields keep whatever the
        // layout defines.
        if (rmbOrhht) { //商品
            if (rmbModel != null) {
                tv_pro_price.text = rmbModel!!.productTotalAmount.toString()
                tv_coupon_price.text = rmbModel!!.couponAmount.toString()
                tv_g_price.text = rmbModel!!.couponTotalAmount.toString()
                tv_h_price.text = rmbModel!!.totalAmount.toString()
                tv_coupon_price_vip.text = rmbModel!!.couponAmountVIP.toString()
            }
        } else {
            if (hhtModel != null) {
                tv_pro_price.text = hhtModel!!.sum.toString()
                tv_coupon_price_vip.text = hhtModel!!.vipAmount.toString()
                tv_g_price.text = hhtModel!!.vipAmount.toString() //共算
                tv_h_price.text = hhtModel!!.hhtPrice.toString() //最终价格
            }
        }
        val popup = CommonPopupWindow.Builder(mActivity)
            .setView(contentView)
            .setWidthAndHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            .setOutsideTouchable(true)
            .create()
        //获取锚点view的高

        val anchorHeight = requireView().findViewById<RelativeLayout>(R.id.rela_bottom).height
        //yOffset为需要偏移的y位置
        val yOffset = -anchorHeight - popup.height

        ivCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popup.dismiss()
            }

        })
        popup.showAsDropDown(requireView().findViewById<RelativeLayout>(R.id.rela_bottom), 0, yOffset)
        popup.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                // Puts back the next-arrow that the lin_money click replaced with the down arrow.
                var rightDrawable = ContextCompat.getDrawable(mActivity, R.drawable.shaopping_next)
                if (rightDrawable != null) {
                    rightDrawable!!.setBounds(0, 0, rightDrawable!!.getMinimumWidth(), rightDrawable!!.getMinimumHeight())
                }
                requireView().findViewById<TextView>(R.id.tv_Offer_details)
                    .setCompoundDrawables(null, null, rightDrawable, null)

            }
        })


    }
}
