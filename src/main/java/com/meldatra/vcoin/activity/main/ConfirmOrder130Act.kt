/*
 * Turns a set of line items into an order. It reads the entry source from the intent extras. For
 * source 0 it loads the cart settlement and for any other value except 1 it loads a
 * direct-purchase settlement; source 1 takes the item list straight from the extras. In every case
 * it flattens the items into one adapter list, where the row that closes each category carries
 * that category's totals and coupon state. The coupon popup edits those rows and the shared
 * running total, while selectCoupon and mapList feed later coupon queries. On submit it checks the
 * address and, for cross-border goods, the identity fields, then sends either a per-category RMB
 * order or a flat item order and opens the order detail screen when that succeeds.
 */
package com.meldatra.vcoin.activity.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.SharedPreferencesUtil
import com.base.baseutillib.tool.ToastUtil
import com.base.baseutillib.view.XRecyclerView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivity
import com.meldatra.vcoin.activity.order.MyOrderDetail2Activity
import com.meldatra.vcoin.adapter.ConfirmSelectCouponAdapter
import com.meldatra.vcoin.adapter.ConfirmShopCart130Adapter
import com.meldatra.vcoin.bean.CartDelBean
import com.meldatra.vcoin.bean.CouponItemBean
import com.meldatra.vcoin.bean.CreateOrderBean
import com.meldatra.vcoin.bean.CreateRMBOrderBean
import com.meldatra.vcoin.bean.GetConfirmCouponsBean
import com.meldatra.vcoin.bean.ShoppItemBean
import com.meldatra.vcoin.bean.ShoppRmbBaseBean
import com.meldatra.vcoin.bean.productCategoryListBean
import com.meldatra.vcoin.net.main.MainDao
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean
import com.meldatra.vcoin.net.order.response.OrderDetailBean
import com.meldatra.vcoin.utils.BigDecimalUtil
import com.meldatra.vcoin.utils.MyDiv
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.view.MyiOSPopupWindow
import com.lljjcoder.style.citylist.Toast.ToastUtils

import java.util.ArrayList

/**
 * Relies on RvBaseActivity for mContext, createRequestData and the
 * startActivity/startActivityForResult overloads that take a class and a bundle or request code.
 */
class ConfirmOrder130Act : RvBaseActivity() {

    /**
     * Delivery address chosen for the order. It stays null until the default-address call returns
     * one or the address picker sends one back, and createRMBOrderBean refuses to submit while it
     * is null.
     */
    private var model: AddressFindPageBean.BussDataBean? = null
    /**
     * Only ever changes from 1 to 2 and is never reset. Once it is 2, the identity section is
     * shown and both of its fields are required on submit.
     */
    private var isCrossBorder = 1//是否跨境商品 1 不是 2 跨境
    /**
     * Holds the flattened rows in display order. createRMBOrderBean depends on that order, because
     * it closes each category group at a row whose type_bg is 1 or 3.
     */
    val adapter by lazy {
        ConfirmShopCart130Adapter(R.layout.item_confirm_shopcart130, ArrayList())
    }
    /**
     * Shared by every coupon popup. Its couponId marks the highlighted coupon, and -1 means none
     * is chosen.
     */
    val adapterCoupon by lazy {
        ConfirmSelectCouponAdapter(R.layout.adapter_popup_select_coupon, ArrayList())
    }

    //存放：领取的优惠券 key主键id   value对象
    private var selectCoupon = mutableMapOf<Int, CouponItemBean>()

    //存放 分类id和对应的商品集合
    private var mapList: MutableMap<Int, List<ShoppItemBean>> = mutableMapOf()
    /**
     * Read from the extras with a default of 1 and passed unchanged to both order-creation calls.
     */
    var isDirectOrder = 1//是否直接下单，默认为1
    private var source = 0 //0 是购物车进来  1 是汇和通产品  2 是立即购买产品
    private var skuIdList: String? = null//购物车
    private var listData: ArrayList<ShoppItemBean>? = null//汇和通
    private var productId: Int = 0//productId	是	int	立即购买的商品id
    private var skuId: Int = 0//skuId	是	int	立即购买的商品sku Id
    private var quantity: Int = 0//quantity	是	int	立即购买的商品的数量

    /**
     * Running total shown in tv_price. For sources 0 and 2 it starts from the server total; for
     * source 1 it is summed from the rows. The coupon popup takes a row's old subtotal off it and
     * adds the new one back.
     */
    private var totalAmount: Double = 0.0 //商品总金额

    //优惠券弹窗
    var window: MyiOSPopupWindow? = null

    override fun setLayoutResID(): Int {
        return R.layout.act_confirmorder130
    }

    /**
     * Every network call casts createRequestData to MainDao, so this must keep returning a MainDao
     * or those casts throw.
     */
    override fun onCreateRequestData(): MainDao {
        return MainDao()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lays the list out vertically before the adapter is attached.
        RecyViewHelper.instance().setLvVertical(mContext, findViewById(R.id.recyview))

        findViewById<XRecyclerView>(R.id.recyview).adapter = adapter

        // Nested scrolling is turned off and the size is fixed so the list scrolls with its parent
        // instead of on its own.
        findViewById<XRecyclerView>(R.id.recyview).isNestedScrollingEnabled = false
        findViewById<XRecyclerView>(R.id.recyview).setHasFixedSize(true)

        // Requires an extras bundle; without one the `!!` throws before any data is loaded.
        source = intent.extras?.getInt("source", 0)!!
        isDirectOrder = intent.extras?.getInt("isDirectOrder", 1)!!
        // Source 0 comes from the cart, 1 from a list passed in, and any other value is a single
        // direct purchase. Only sources 0 and 1 set the price unit text.
        when (source) {
            0 -> {
                intent.extras?.let {
                    skuIdList = it.getString("skuIdList")
                }
                findViewById<TextView>(R.id.tv_price_unin).text = mContext.getString(R.string.rmb)
                getData()
            }
            1 -> {
                // The cast to ArrayList is not null-safe, so source 1 must always pass "listData"
                // as a serializable list.
                listData = intent.extras?.getSerializable("listData") as ArrayList<ShoppItemBean>
                findViewById<TextView>(R.id.tv_price_unin).text = mContext.getString(R.string.hht)
                withData()
            }
            else -> {
                productId = intent.extras?.getInt("productId", 0)!!
                skuId = intent.extras?.getInt("skuId", 0)!!
                quantity = intent.extras?.getInt("quantity", 0)!!
                getProduct()
            }
        }
        // The default address is requested for every source, alongside the item loading.
        getDefaultAddress()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }

        // Both address rows open the picker with request code 200; the result is handled in
        // onActivityResult.
        findViewById<RelativeLayout>(R.id.rela_address)
                .setOnClickListener {
                    startActivityForResult(MyReceiveAddressActivity::class.java, 200)
                }
        findViewById<RelativeLayout>(R.id.rela_add_address)
                .setOnClickListener {
                    startActivityForResult(MyReceiveAddressActivity::class.java, 200)
                }

        findViewById<TextView>(R.id.tv_submit)
                .setOnClickListener {
                    // Disabled before building the order so a second tap cannot submit twice. Each
                    // early return and each network callback turns it back on.
                    findViewById<TextView>(R.id.tv_submit).isEnabled = false
                    createRMBOrderBean()
                }




        // Plain row taps do nothing; only child views react.
        adapter.setOnItemClickListener { adapter, view, position -> }
        // Acts only on rows with typeid 1. Those are category-closing rows that have a VIP product
        // or a preset coupon, or VIP rows from source 1.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val child = adapter.data[position] as ShoppItemBean
            if (child.typeid == 1) {
                var id: Int
                // id is the coupon already on this row, or -1 when it has none. selectIds leaves
                // that id out, so the query asks for coupons that can sit beside the other
                // categories' coupons.
                if (child.couponDto != null) {
                    val couponsAmount = child.subtotalAmount - child.couponDto.amount.toDouble()
                    id = child.couponDto.id
                } else {
                    val couponsAmount: Double = child.subtotalAmount
                    id = -1
                }
                var model: GetConfirmCouponsBean? = null
                // Sources 0 and 2 fetch coupons from the server using the category's SKU list. If
                // the category is missing from mapList, model stays null and a null request is
                // sent.
                if (source != 1) {
                    val categoryId = child.categoryId
                    val skuIds = mapList.get(categoryId)
                    skuIds?.let {
                        model = GetConfirmCouponsBean(skuIds, categoryId, selectIds(id), if (child.selectVip) 1 else 0)
                    }
                    getCouponList(id, position, model, child.fenleiVip, child.couponAmountVIP)
                } else {
                    // Source 1 has no server coupon list. The popup opens with no coupons and a
                    // request object that only carries the current VIP choice.
                    model = GetConfirmCouponsBean(ArrayList(), 0, "", if (child.selectVip) 1 else 0)
                    showCoupons(id, null, position, model!!, child.fenleiVip, child.couponAmountVIP)
                }
            }
        }
    }

    private fun getDefaultAddress() {
        (createRequestData as MainDao).getDefaultAddress(mContext, object : RxNetCallback<AddressFindPageBean.BussDataBean>() {
            override fun onFail(failMsg: String, code: String) {
            }

            override fun onSuccess(t: AddressFindPageBean.BussDataBean?) {
                t?.let {
                    if (TextUtils.isEmpty("" + t.id)) {
                        return
                    }
                    // Storing the address here is what lets submission go ahead.
                    model = t
                    findViewById<RelativeLayout>(R.id.rela_add_address)
                            .visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rela_address)
                            .visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_recevie_name).text = t.name
                    findViewById<TextView>(R.id.tv_contact).text = t.phoneNumber
                    findViewById<TextView>(R.id.tv_area).text = "${t.province}  ${t.city}  ${t.region}  ${t.detailAddress}"
                }
            }

            override fun onError(e: ApiException) {
            }
        })
    }

    //购物车
    private fun getData() {
        (createRequestData as MainDao).cart_cartSettlement(mContext, skuIdList, object : RxNetCallback<ShoppRmbBaseBean>() {
            // Flattens categories into rows. In a category with three SKUs whose product ids are
            // 11, 12 and 13, the rows get type_bg 2, 0 and 3, and the last row gets
            // superProductids "11,12,13" plus the category totals. A category with one SKU gets
            // type_bg 1.
            override fun onSuccess(t: ShoppRmbBaseBean?) {
                t?.let {
                    var totalQuantity = 0 //商品数量
                    var listSkuId = mutableListOf<ShoppItemBean>()
                    for (item in t.productCategoryList) {
                        // Keeps the raw SKU list per category, so a later coupon query can send
                        // the SKUs of the tapped category.
                        mapList.put(item.categoryId, item.cartProductSkuList)
                        var total = 0//分类下商品的总数量
                        var fenleiVip = false
                        val sbd = StringBuffer()
                        for (i in item.cartProductSkuList.indices) {
                            val child = item.cartProductSkuList[i]
                            // fenleiVip is set as soon as any SKU in the category is VIP. Because
                            // this runs before the closing row is handled, the closing row sees
                            // the result for the whole category.
                            if (child.vipproduct) {
                                fenleiVip = true
                            }
                            // Every row starts at 0, so only a closing row that has VIP or a
                            // coupon can open the coupon popup.
                            child.typeid = 0
                            // total counts the category's quantity up to the current row, so the
                            // closing row gets the category's full quantity.
                            total += child.quantity
                            totalQuantity += child.quantity
                            if (child.productType == 2) {//包含跨境
                                isCrossBorder = 2
                            }
                            if (item.cartProductSkuList.size > 1) {
                                if (i == 0) {
                                    child.type_bg = 2
                                    sbd.append(child.productId).append(",")
                                } else if (i == item.cartProductSkuList.size - 1) {//当前分类的最后一个sku
                                    child.type_bg = 3
                                    // Category-level amounts live only on the closing row. The
                                    // coupon popup and the submit grouping both read them from
                                    // there.
                                    child.subtotalAmount = item.subtotalAmount
                                    child.subtotal = total
                                    child.categoryId = item.categoryId
                                    child.superProductids = sbd.append(child.productId).toString()
                                    child.couponAmountVIP = item.couponAmountVIP
                                    child.couponTotalAmount = item.couponTotalAmount
                                    child.fenleiVip = fenleiVip
                                    if (fenleiVip) {
                                        child.typeid = 1
                                    }
                                    // A coupon the server already applied is stored in
                                    // selectCoupon, so other categories' coupon queries leave it
                                    // out.
                                    if (item.couponDto != null) {//默认选择领取的优惠券
                                        child.typeid = 1
                                        child.couponDto = item.couponDto
                                        selectCoupon.put(item.couponDto.id, item.couponDto)
                                    }
                                } else {
                                    child.type_bg = 0
                                    sbd.append(child.productId).append(",")
                                }
                            } else {//当前分类只有1个sku
                                child.type_bg = 1
                                child.subtotalAmount = item.subtotalAmount
                                child.subtotal = total
                                child.categoryId = item.categoryId
                                child.superProductids = child.productId.toString()
                                child.couponAmountVIP = item.couponAmountVIP
                                child.couponTotalAmount = item.couponTotalAmount
                                child.fenleiVip = fenleiVip
                                if (fenleiVip) {
                                    child.typeid = 1
                                }
                                if (item.couponDto != null) {//默认选择领取的优惠券
                                    child.typeid = 1
                                    child.couponDto = item.couponDto
                                    selectCoupon.put(item.couponDto.id, item.couponDto)
                                }
                            }
                            listSkuId.add(child)
                        }
                    }
                    // At least one cross-border SKU makes the identity fields appear.
                    if (isCrossBorder == 2) {
                        initIdCart()
                    }

                    adapter.setNewData(listSkuId)
                    // The total comes from the server as it is; it is not summed from the rows.
                    totalAmount = t.totalAmount
                    findViewById<TextView>(R.id.tv_heji).text =
                            mContext.getString(R.string.txt_confirm_sum).replace("$", totalQuantity.toString())
                    // Shown only when the server reports a positive coupon count.
                    if (t.couponNumber > 0) {
                        ToastUtils.showShortToast(mContext, "\u5df2\u4e3a\u60a8\u81ea\u52a8\u9886\u5238${t.couponNumber}\u5f20")
                    }
                    // A total of zero or less is shown as "0".
                    if (t.totalAmount <= 0) {
                        findViewById<TextView>(R.id.tv_price).text = "0"
                    } else {
                        findViewById<TextView>(R.id.tv_price).text = "${t.totalAmount}"
                    }
                }
            }

            override fun onFail(failMsg: String, code: String) {
            }

            override fun onError(e: ApiException) {
            }
        })
    }

    //立即购买
    private fun getProduct() {
        (createRequestData as MainDao).cart_productSettlement(mContext, productId, skuId, quantity, object : RxNetCallback<ShoppRmbBaseBean>() {
            // Same settlement handling as the cart path, except that every row is given type_bg 1.
            // Each row therefore carries its category's totals and forms its own group when the
            // order is submitted.
            override fun onSuccess(t: ShoppRmbBaseBean?) {
                t?.let {
                    var totalQuantity = 0 //商品数量
                    val listSkuId = mutableListOf<ShoppItemBean>()
                    for (item in t.productCategoryList) {
                        // Lets the coupon query for this category find its SKUs.
                        mapList.put(item.categoryId, item.cartProductSkuList)
                        var total = 0
                        var fenleiVip = false
                        for (i in item.cartProductSkuList.indices) {
                            val child = item.cartProductSkuList[i]
                            if (child.vipproduct) {
                                fenleiVip = true
                            }
                            total += child.quantity
                            if (child.productType == 2) {//包含跨境
                                isCrossBorder = 2
                            }
                            child.type_bg = 1
                            child.subtotalAmount = item.subtotalAmount
                            child.subtotal = total
                            child.categoryId = item.categoryId
                            child.superProductids = child.productId.toString()
                            child.couponAmountVIP = item.couponAmountVIP
                            child.couponTotalAmount = item.couponTotalAmount
                            child.fenleiVip = fenleiVip
                            if (fenleiVip) {
                                child.typeid = 1
                            }
                            // A preset coupon makes the row tappable and is recorded in
                            // selectCoupon.
                            if (item.couponDto != null) {//默认选择领取的优惠券
                                child.typeid = 1
                                child.couponDto = item.couponDto
                                selectCoupon.put(item.couponDto.id, item.couponDto)
                            }
                            listSkuId.add(child)
                            totalQuantity += total
                        }
                    }
                    if (isCrossBorder == 2) {
                        initIdCart()
                    }
                    adapter.setNewData(listSkuId)
                    totalAmount = t.totalAmount
                    if (t.couponNumber > 0) {
                        ToastUtils.showShortToast(mContext, "\u5df2\u4e3a\u60a8\u81ea\u52a8\u9886\u5238${t.couponNumber}\u5f20")
                    }
                    findViewById<TextView>(R.id.tv_heji).text =
                            mContext.getString(R.string.txt_confirm_sum).replace("$", totalQuantity.toString())
                    if (t.totalAmount <= 0) {
                        findViewById<TextView>(R.id.tv_price).text = "0"
                    } else {
                        findViewById<TextView>(R.id.tv_price).text = "${t.totalAmount}"
                    }
                }
            }

            override fun onFail(failMsg: String, code: String) {
            }

            override fun onError(e: ApiException) {
            }
        })
    }

    //兑换
    private fun withData() {
        // Builds the totals locally, with no server call. For price 10.0, quantity 3 and vipPrice
        // 8, a row gets subtotalAmount 30.0, a VIP discount of (10-8)*3 = 6.0, and a net subtotal
        // of 24.0; totalAmount gains 30 and then loses 6.
        var totalQuantity = 0
        for (child in listData!!) {
            child.subtotal = child.quantity
            // The gross subtotal is rounded to two places before it is added to the total.
            child.subtotalAmount = BigDecimalUtil.round(child.quantity.toDouble() * child.price, 2)
            totalAmount += child.subtotalAmount
            child.type_bg = 1
            child.isHHT = 1
            if (child.vipproduct) {
                // VIP rows start with the discount selected and typeid 1, so tapping them opens
                // the popup.
                child.typeid = 1
                var couponAmount = BigDecimalUtil.mul(BigDecimalUtil.sub(child.price.toString(), child.vipPrice, 2), child.quantity.toString(), 2)
                child.couponAmountVIP = couponAmount.toDouble()
                child.couponTotalAmount = child.couponAmountVIP
                // The net subtotal is recomputed from price times quantity, without the two-place
                // rounding used above.
                child.subtotalAmount = child.price * child.quantity - child.couponAmountVIP
                child.fenleiVip = true
                child.selectVip = true
                totalAmount -= child.couponAmountVIP
            } else {
                child.typeid = 0
            }
            totalQuantity += child.quantity
            if (child.productType == 2) {//包含跨境
                isCrossBorder = 2
            }
        }
        if (isCrossBorder == 2) {
            initIdCart()
        }
        // The adapter gets listData itself, so the popup's edits change these same objects, and
        // submission reads them back from the adapter.
        adapter.setNewData(listData)
        findViewById<TextView>(R.id.tv_heji).text =
                mContext.getString(R.string.txt_confirm_sum).replace("$", totalQuantity.toString())
        if (totalAmount <= 0) {
            findViewById<TextView>(R.id.tv_price).text = "0"
        } else {
            findViewById<TextView>(R.id.tv_price).text = "${totalAmount}"
        }
    }

    //输入收件人和收件人身份证号
    private fun initIdCart() {
        // Shows the recipient identity section. The card number is filled in from preferences only
        // when a saved name exists; both values are saved by the last submit that passed
        // validation.
        findViewById<LinearLayout>(R.id.lin_orderInfo).visibility = View.VISIBLE
        val name = SharedPreferencesUtil.readString(SharedPreferencesUtil.IDNAME)
        if (name.isNotEmpty()) {
            findViewById<EditText>(R.id.et_name).setText(name)
            findViewById<EditText>(R.id.et_idcard).setText(SharedPreferencesUtil.readString(SharedPreferencesUtil.IDCARD))
        }
    }

    /**
     * Reacts to any request whose resultCode is 200. It expects an extras bundle with a "model"
     * address and throws if either is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) {
            data?.extras!!.let {
                model = it.getSerializable("model") as AddressFindPageBean.BussDataBean?
                findViewById<RelativeLayout>(R.id.rela_add_address)
                        .visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rela_address)
                        .visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_recevie_name).text = model!!.name
                findViewById<TextView>(R.id.tv_contact).text = model!!.phoneNumber
                findViewById<TextView>(R.id.tv_area).text =
                        "${model!!.province}  ${model!!.city}  ${model!!.region}  ${model!!.detailAddress}"
            }
        }
    }

    /************************开始===优惠券*******************************/
    //转化之前已经选择的优惠券id，即去掉当前正在查询所选的优惠券id
    private fun selectIds(couponid: Int): String {
        // Joins the selected coupon ids except the one given. With keys 5, 9 and 12 and couponid
        // 9, the result is "5,12". With nothing left it returns "". The map keeps insertion order,
        // so the ids follow the order they were picked.
        var checkeds = StringBuffer()
        for (couponId in selectCoupon.keys) {
            if (couponId != couponid) {
                checkeds.append(couponId.toString())
                checkeds.append(",")
            }
        }
        // Drops the trailing comma. A single id such as "5," is 2 characters long, so it passes
        // the length check and becomes "5".
        return if (checkeds.length > 1) {
            checkeds.toString().substring(0, checkeds.length - 1)
        } else ""
    }

    //请求优惠券
    private fun getCouponList(couponid: Int, position: Int, model: GetConfirmCouponsBean?, fenleiVip: Boolean, couponAmountVIP: Double) {
        (createRequestData as MainDao).cart_couponList(mContext, model, object : RxNetCallback<Any>() {
            override fun onSuccess(t: Any?) {
                // The untyped result is cast to a coupon list, and a null result gives an empty
                // popup list.
                val coupons = t as List<CouponItemBean>?
                if (null != window && window!!.isShowing) {//弹窗已显示
                    adapterCoupon.couponId = couponid
                    adapterCoupon.setNewData(coupons)
                } else {
                    showCoupons(couponid, coupons, position, model, fenleiVip, couponAmountVIP)
                }
            }

            override fun onFail(failMsg: String, code: String) {
            }

            override fun onError(e: ApiException) {
            }
        })
    }

    //优惠券弹窗
    private fun showCoupons(couponid: Int, t: List<CouponItemBean>?, position: Int, model: GetConfirmCouponsBean?
                            , fenleiVip: Boolean, couponAmountVIP: Double) {
        // Each call makes a new window, which replaces the reference that getCouponList checks to
        // decide whether a popup is showing.
        MyiOSPopupWindow.layoutId = R.layout.popup_shopp_coupons
        window = MyiOSPopupWindow(mContext)
        window?.showPopupWindow(object : MyiOSPopupWindow.Callback {
            override fun getView(view: View) {
                // Both values are local to this popup. isSelect records whether the user changed
                // anything, and selectDto holds the pending coupon until confirm.
                var isSelect = false//判断是否做出确认优惠券选择
                var selectDto: CouponItemBean? = null

                val explain = view.findViewById<ImageView>(R.id.image_explain)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val rela_confirm_vip = view.findViewById<RelativeLayout>(R.id.rela_confirm_vip)
                val tv_confirm_vip_price = view.findViewById<TextView>(R.id.tv_confirm_vip_price)
                val tv_condirm_unit = view.findViewById<TextView>(R.id.tv_condirm_unit)
                val cb_child = view.findViewById<CheckBox>(R.id.cb_child)
                tv_name.text = "\u5168\u90e8\u4f18\u60e0"
                explain.visibility = View.VISIBLE
                explain.setOnClickListener { showExplain() }
                RecyViewHelper.instance().setLvVertical(mContext, recyclerView)
                recyclerView.adapter = adapterCoupon
                recyclerView.addItemDecoration(MyDiv())

                // Highlights the row's current coupon, or none when it is -1.
                adapterCoupon.couponId = couponid
                adapterCoupon.setNewData(t)

                // The VIP toggle appears only for categories or rows that contain a VIP product. A
                // null model means the box starts unchecked.
                if (fenleiVip) {
                    rela_confirm_vip.visibility = View.VISIBLE
                    cb_child.isChecked = if (model == null) false else model.isSelection == 1
                    tv_confirm_vip_price.text = "${couponAmountVIP}"
                    if (source == 1) {
                        tv_condirm_unit.text = mContext.getString(R.string.discount_hht)
                    } else {
                        tv_condirm_unit.text = mContext.getString(R.string.discount_rmb)
                    }
                    // Toggling changes isSelection on the same request object the caller passed.
                    // For sources other than 1 it queries again, and the open popup's list is
                    // refreshed.
                    cb_child.setOnCheckedChangeListener { buttonView, isChecked ->
                        isSelect = true
                        model?.isSelection = if (isChecked) 1 else 0
                        if (source != 1) {
                            getCouponList(couponid, position, model, fenleiVip, couponAmountVIP)
                        }
                    }
                }
                // Tapping the highlighted coupon clears the choice (-1, null); tapping another
                // coupon selects it. Only the highlight changes until confirm.
                adapterCoupon.setOnItemChildClickListener { adapter, view, i ->
                    isSelect = true
                    val coupon = adapter.data[i] as CouponItemBean
                    if (coupon.id == adapterCoupon.couponId) {
                        adapterCoupon.couponId = -1
                        selectDto = null
                    } else {
                        adapterCoupon.couponId = coupon.id
                        selectDto = coupon
                    }
                    adapterCoupon.notifyDataSetChanged()
                }
                // If nothing changed and the source is not 1, the popup just closes. Source 1
                // always recomputes, because its VIP toggle does not query again.
                tvConfirm.setOnClickListener {
                    if (!isSelect && source != 1) {
                        window?.dismiss()
                        return@setOnClickListener
                    }
                    // The row's amounts are rebuilt from scratch. Say the row shows 90 after a 10
                    // discount and the total is 200. The total drops to 110, the row goes back to
                    // 100, and the discounts reset. A selected VIP discount of 5 plus a coupon of
                    // 20 gives 25, so the row becomes 75 and the total 185.
                    val child = adapter.data[position] as ShoppItemBean
                    totalAmount -= child.subtotalAmount
                    child.subtotalAmount += child.couponTotalAmount
                    child.couponTotalAmount = 0.0
                    child.selectVip = if (model == null) false else model.isSelection == 1
                    if (child.selectVip) {
                        child.couponTotalAmount += child.couponAmountVIP
                    }
                    // The old coupon is removed before any new one is added, so selectIds always
                    // reflects the coupons actually applied.
                    selectCoupon.remove(couponid)
                    val dto = selectDto
                    if (dto != null) {
                        child.couponTotalAmount += dto.amount.toDouble()
                        child.couponDto = dto
                        selectCoupon.put(dto.id, dto)
                    } else {
                        child.couponDto = null
                    }
                    // The combined discount is taken off the restored gross subtotal, and the
                    // result is added back into the running total.
                    child.subtotalAmount -= child.couponTotalAmount
                    totalAmount += child.subtotalAmount
                    if (totalAmount <= 0) {
                        findViewById<TextView>(R.id.tv_price).text = "0"
                    } else {
                        findViewById<TextView>(R.id.tv_price).text = "${totalAmount}"
                    }
                    // Redraws every row, because the row's subtotal and coupon shown have changed.
                    adapter.notifyDataSetChanged()
                    window?.dismiss()
                }
            }
        })
    }

    //优惠券说明
    fun showExplain() {
        // The dialog is shown before its content view is set. The content is then made 70% of the
        // screen width, for example 756 px on a 1080 px screen.
        val dialog = AlertDialog.Builder(mContext, R.style.DialogStyle).create()
        dialog.show()
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_shaopp_description, null)
        dialog.setContentView(view)
        val params = view.layoutParams
        params.width = (mContext.resources.displayMetrics.widthPixels * 0.7).toInt()
        view.layoutParams = params
        val tv_ok = view.findViewById<TextView>(R.id.tv_ok)
        tv_ok.setOnClickListener { dialog.dismiss() }
    }

    /************************结束===优惠券*******************************/

    //创建订单 按分类进行请求接口
    private fun createRMBOrderBean() {
        // Without an address the submission stops, a message is shown and the button is enabled
        // again.
        if (null != model) {
            var name = ""
            var idcard = ""
            // For cross-border orders both fields must be filled in; only after that are they
            // saved for the next time. For other orders name and idcard stay empty strings.
            if (isCrossBorder == 2) {
                name = findViewById<EditText>(R.id.et_name).text.toString()
                idcard = findViewById<EditText>(R.id.et_idcard).text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast(getString(R.string.enter_name))
                    findViewById<TextView>(R.id.tv_submit).isEnabled = true
                    return
                }
                if (TextUtils.isEmpty(idcard)) {
                    ToastUtil.showShortToast(getString(R.string.enter_idcard))
                    findViewById<TextView>(R.id.tv_submit).isEnabled = true
                    return
                }
                SharedPreferencesUtil.writeString(SharedPreferencesUtil.IDNAME, name)
                SharedPreferencesUtil.writeString(SharedPreferencesUtil.IDCARD, idcard)
            }
            // Sources 0 and 2 group rows by category. Rows build up until a closing row whose
            // type_bg is 1 or 3. For example, rows with type_bg 2, 0, 3, 1 make two groups, [r1,
            // r2, r3] and [r4], and each group takes its coupon from its closing row.
            if (source == 0 || source == 2) {
                val createRMBOrderBean = CreateRMBOrderBean()
                createRMBOrderBean.abroadName = name
                createRMBOrderBean.abroadCode = idcard

                val productCategoryLists = mutableListOf<productCategoryListBean>()//订单信息按分类集合
                val cartDels = mutableListOf<CartDelBean>()//按分类过滤

                for (child in adapter.data) {
                    val cartDel = CartDelBean(child.productId.toString(), child.quantity.toString(), child.skuId.toString(), child.remark)
                    // Maps a selected VIP discount to 0 and no selection to 1.
                    cartDel.isUseVIP = if (child.selectVip) 0 else 1
                    cartDels.add(cartDel)
                    if (child.type_bg == 1 || child.type_bg == 3) {//一个分类的数据组合
                        val cartItems = mutableListOf<CartDelBean>()
                        // The group is copied because cartDels is cleared right after, ready for
                        // the next category.
                        cartItems.addAll(cartDels)
                        var couponId: Int? = null
                        if (child.couponDto != null) couponId = child.couponDto.id
                        productCategoryLists.add(productCategoryListBean(child.categoryId, couponId, cartItems))
                        cartDels.clear()
                    }
                }
                //地址ID
                createRMBOrderBean.receiveAddressId = model?.id!!
                createRMBOrderBean.productCategoryList = productCategoryLists
                createRMBOrder(createRMBOrderBean)
            } else {//汇和通/兑换商品
                val orderBean = CreateOrderBean()
                orderBean.abroadName = name
                orderBean.abroadCode = idcard
                //地址ID
                orderBean.receiveAddressId = model!!.id
                //订单 item参数列表
                val orderItemParams = mutableListOf<CartDelBean>()
                val data = adapter.data
                for (i in data.indices) {
                    val cartDel = CartDelBean()
                    // Each item carries the same VIP mapping as the grouped path, with its
                    // product, SKU, quantity and remark.
                    cartDel.isUseVIP = if (data[i].selectVip) 0 else 1
                    cartDel.productId = data[i].productId.toString()
                    cartDel.skuId = data[i].skuId.toString()
                    cartDel.amount = data[i].quantity.toString()
                    cartDel.note = data[i].remark
                    orderItemParams.add(cartDel)
                }
                orderBean.productItemParams = orderItemParams
                createOrder(orderBean, isDirectOrder)
            }
        } else {
            ToastUtil.showShortToast(getString(R.string.txt_msg_address1))
            findViewById<TextView>(R.id.tv_submit).isEnabled = true
        }
    }

    //创建订单 汇和通兑换
    private fun createOrder(orderBean: CreateOrderBean, isDirectOrder: Int) {
        (createRequestData as MainDao).createOrder(mContext, orderBean, isDirectOrder, object : RxNetCallback<OrderDetailBean>() {
            // Opens the detail screen with the returned order and closes this screen. The button
            // is turned back on after finish() has been called.
            override fun onSuccess(t: OrderDetailBean?) {
                val bundle = Bundle()
                bundle.putSerializable("model", t)
                startActivity(MyOrderDetail2Activity::class.java, bundle)
                finish()
                findViewById<TextView>(R.id.tv_submit).isEnabled = true
            }

            // On failure or error only the button is restored, so the user can try again.
            override fun onFail(failMsg: String, code: String) {
                findViewById<TextView>(R.id.tv_submit).isEnabled = true
            }

            override fun onError(e: ApiException) {
                findViewById<TextView>(R.id.tv_submit).isEnabled = true
            }
        })
    }

    //创建订单 其他情况（购物车/立即下单）  RMB
    private fun createRMBOrder(orderBean: CreateRMBOrderBean) {
        (createRequestData as MainDao).order_addOrder(mContext, orderBean, isDirectOrder, object : RxNetCallback<OrderDetailBean>() {
            // A null result leaves this screen open with the button enabled again. A non-null
            // result opens the detail screen and finishes.
            override fun onSuccess(t: OrderDetailBean?) {
                t?.let {
                    val bundle = Bundle()
                    bundle.putSerializable("model", t)
                    startActivity(MyOrderDetail2Activity::class.java, bundle)
                    finish()
                }
                findViewById<TextView>(R.id.tv_submit).isEnabled = true
            }

            // Failure and error both just re-enable submit, so the order can be sent again.
            override fun onFail(failMsg: String?, code: String?) {
                findViewById<TextView>(R.id.tv_submit).isEnabled = true
            }

            override fun onError(e: ApiException?) {
                findViewById<TextView>(R.id.tv_submit).isEnabled = true
            }
        })
    }
}
