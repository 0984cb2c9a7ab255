/*
 * Builds an invite-and-share screen. It loads the user's referral info, a grid of shareable
 * products and the invite rules, then lets the user share a referral or product link or a rendered
 * poster through OnekeyShare, or save the poster to the gallery. Requests go through the InComeDao
 * returned by onCreateRequestData, and each success callback stores its result in a field (bean,
 * proBean, totalCoupon) and fills views. share_prourl ties the flows together: the referral button
 * and the product-share response write it, and the popups and share methods read it later, so it
 * holds the link from whichever of those two ran last.
 */
package com.meldatra.vcoin.activity.promotion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.QRcodeUtils
import com.base.baseutillib.tool.ToastUtil
import com.base.baseutillib.view.TitleBarView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.MainActivity
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.adapter.ShareMoneyProAdapter
import com.meldatra.vcoin.bean.ShareGuizeBean
import com.meldatra.vcoin.bean.ShareMoneyInfoBean
import com.meldatra.vcoin.bean.ShareMoneyProBean
import com.meldatra.vcoin.bean.ShareProDetailsBean
import com.meldatra.vcoin.listener.OnMultiClickListener
import com.meldatra.vcoin.net.income.InComeDao
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.BitmapUtils
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.utils.SDFileHelper
import com.meldatra.vcoin.view.MyiOSPopupWindow

import java.util.HashMap

/**
 * Screen activity whose fields are filled asynchronously by request callbacks and read later by
 * click handlers and popups; any of them may still be null or empty when a popup opens.
 */
class ShareMoneyAct : RvBaseActivity() {
    var adapter: ShareMoneyProAdapter? = null
    /**
     * QR bitmap of the referral link, 700x700 with the R.drawable.mall logo, set only after
     * getInfoData succeeds.
     */
    var bitmap: Bitmap? = null
    /**
     * Filled from the rules response and shown in the referral poster; stays "" if that request
     * has not succeeded.
     */
    var totalCoupon = ""
    /**
     * Referral info; stays null when logged out, because getInfoData is then never called.
     */
    var bean: ShareMoneyInfoBean? = null
    var proBean: ShareProDetailsBean? = null
    /**
     * Link encoded in QR codes and passed to the share SDK, overwritten by the referral button or
     * by getShareProduct.
     */
    var share_prourl = ""

    var myClipboard: ClipboardManager? = null
    var myClip: ClipData? = null

    /**
     * Every request method casts createRequestData to InComeDao, so this must keep returning that
     * type.
     */
    override fun onCreateRequestData(): BaseRequestDao {
        return InComeDao()
    }

    /**
     * The clipboard is fetched first because the copy handler dereferences myClipboard with !!.
     * The adapter must exist before initListener attaches its item-child listener through
     * adapter?., which is skipped when adapter is null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Logged-out users get no user or zhanji sections, and bean stays null because the info
        // request below is skipped.
        if (!AppUserData.getInstance().isLogin) {
            findViewById<LinearLayout>(R.id.lin_user).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_zhanji).visibility = View.GONE
        }
        adapter = ShareMoneyProAdapter(R.layout.share_money_item, ArrayList<ShareMoneyProBean>())
        // Lays the product list out as a vertical grid with 4 columns.
        RecyViewHelper.instance().setGridVertical(mContext, findViewById<RecyclerView>(R.id.recyview), 4)
        findViewById<RecyclerView>(R.id.recyview).adapter = adapter
        if (AppUserData.getInstance().isLogin) {
            getInfoData()
        }
        // Products and rules load whatever the login state, since getPro picks the endpoint
        // itself.
        getPro()
        getShareGuiZe()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_label2).setOnClickListener {
            // Copies whatever tv_value shows, which is the referral code once getInfoData has
            // succeeded, or the layout's initial text before that.
            val text = findViewById<TextView>(R.id.tv_value).text.toString()
            myClip = ClipData.newPlainText("text", text)
            myClipboard!!.setPrimaryClip(myClip!!)
            ToastUtil.showShortToast(getString(R.string.copy_success))
        }

        // Reloads the product grid; setNewData replaces the whole list.
        findViewById<TextView>(R.id.tv_huanyipi).setOnClickListener { getPro() }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_shape) {
                if (!AppUserData.getInstance().isLogin) {
                    LoginActivity.startResultAct(mContext)
                    return@setOnItemChildClickListener
                }
                val bean = adapter.data[position] as ShareMoneyProBean
                getShareProduct(bean.productId, bean.skuId)
            }
        }
        // This and the title-bar action send logged-out users to login instead of opening the
        // target screen.
        findViewById<TextView>(R.id.tv_haoyou).setOnClickListener {
            if (!AppUserData.getInstance().isLogin) {
                LoginActivity.startResultAct(mContext)
                return@setOnClickListener
            }
            startActivity(ConsumerListAct::class.java)
        }
        findViewById<TextView>(R.id.tv_gengduo).setOnClickListener {
            // Reopens MainActivity with the extra "position" set to 1.
            val intent = Intent(mContext, MainActivity::class.java)
            intent.putExtra("position", 1)
            mContext.startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_shape_user).setOnClickListener {
            // Builds the referral link from bean, e.g. qrcode "Q" and referralCode "AB" give
            // "Q?maihareferralCode=AB". If bean is still null, each nullable part prints as
            // "null", giving "null?maihareferralCode=null".
            share_prourl = bean?.qrcode.toString() + "?maihareferralCode=" + bean?.referralCode.toString()
            showShareDialog()
        }
        findViewById<TitleBarView>(R.id.titleBar).setRightTextClickListener {
            if (!AppUserData.getInstance().isLogin) {
                LoginActivity.startResultAct(mContext)
                return@setRightTextClickListener
            }
            startActivity(MyIncomeAct::class.java)
        }
    }

    //邀请好友基本信息
    fun getInfoData() {
        (createRequestData as InComeDao).personal_sharing_pageinfo(mContext, object : RxNetCallback<ShareMoneyInfoBean>() {
            // On success, shows the referral code and friend counts and renders the referral link
            // as a 700x700 logo QR code. A null body leaves everything unchanged.
            override fun onSuccess(t: ShareMoneyInfoBean?) {
                t?.let {
                    bean = t
                    findViewById<TextView>(R.id.tv_value).text = bean!!.referralCode
                    bitmap = QRcodeUtils.genQRCodeWithLogo(mContext, bean!!.qrcode + "?maihareferralCode=" + bean!!.referralCode, 700, 700, R.drawable.mall)
                    findViewById<ImageView>(R.id.image_user_shape).setImageBitmap(bitmap)
                    findViewById<TextView>(R.id.tv_yao_numValue1).text = bean!!.normalFriendsCount
                    findViewById<TextView>(R.id.tv_yin_numValue1).text = bean!!.vipFriendsCount
                }
            }

            // Both failure callbacks here and in the other requests are empty, so a failed request
            // leaves the fields and views as they were.
            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })

    }


    //商品分享
    fun getShareProduct(id: Int, skuId: Int) {
        (createRequestData as InComeDao).personal_sharing_product_share(mContext, id, skuId, object : RxNetCallback<ShareProDetailsBean>() {
            // Stores the response and builds the product link, e.g. qrCode "Q", product id 12,
            // referralCode "AB" give "Q?maihaproductId=12&maihareferralCode=AB". The popup opens
            // only after this succeeds, so proBean is set when showProUrl runs.
            override fun onSuccess(t: ShareProDetailsBean?) {
                t?.let {
                    proBean = t
                    share_prourl = proBean!!.qrCode + "?maihaproductId=" + proBean!!.pmsProductDetailDto.id + "&maihareferralCode=" + proBean!!.referralCode
                    showProUrl()
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })

    }

    //规则
    fun getShareGuiZe() {
        (createRequestData as InComeDao).personal_sharing_inviterules(mContext, object : RxNetCallback<ShareGuizeBean>() {
            // Keeps totalCoupon for the referral poster and loads the rule HTML into the WebView,
            // with no base URL, after wrapping it via getHtmlData.
            override fun onSuccess(t: ShareGuizeBean?) {
                t?.let {
                    totalCoupon = t.totalCoupon
                    var webview = findViewById<WebView>(R.id.webview)
                    webview.loadDataWithBaseURL(null, getHtmlData(t.rules), "text/html", "utf-8", null)
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })

    }


    /**
     * Logged-in users get personal_sharing_product and others get personal_sharing_product_normal;
     * both feed the same adapter.
     */
    fun getPro() {
        if (AppUserData.getInstance().isLogin) {
            getProducts()
        } else {
            getnoLoginProducts()
        }
    }

    //tuijianshangpin
    fun getProducts() {
        (createRequestData as InComeDao).personal_sharing_product(mContext, object : RxNetCallback<List<ShareMoneyProBean>>() {
            // A null list leaves the current grid in place; a non-null one, even empty, replaces
            // it.
            override fun onSuccess(t: List<ShareMoneyProBean>?) {
                if (t != null) {
                    adapter?.setNewData(t)
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    //未登录推荐商品
    fun getnoLoginProducts() {
        (createRequestData as InComeDao).personal_sharing_product_normal(mContext, object : RxNetCallback<List<ShareMoneyProBean>>() {
            override fun onSuccess(t: List<ShareMoneyProBean>?) {
                if (t != null) {
                    adapter?.setNewData(t)
                }
            }

            override fun onError(e: ApiException?) {

            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }


    override fun setLayoutResID(): Int {
        return R.layout.act_shape_money
    }


    /**
     * Wraps a body fragment in a page whose viewport matches the device width and whose CSS
     * stretches every image to full width with proportional height. A null body is interpolated as
     * the text "null".
     */
    private fun getHtmlData(bodyHTML: String?): String {
        val head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>" +
                "body{margin:0;}img{max-width:100%; width:100%; height:auto!important;}</style></head>"
        return "<html>$head<body>$bodyHTML</body></html>"
    }


    //显示分享地址链接
    private fun showProUrl() {
        // layoutId is a static field on the popup class, so it is set right before each
        // construction to pick this dialog's layout.
        MyiOSPopupWindow.layoutId = R.layout.popup_share_pro_url
        val window = MyiOSPopupWindow(mContext)
        window.showPopupWindow(object : MyiOSPopupWindow.Callback {
            override fun getView(view: View) {
                val lin_wechat = view.findViewById<View>(R.id.lin_wechat) as LinearLayout
                val lin_friends = view.findViewById<View>(R.id.lin_friends) as LinearLayout
                val lin_qrcode = view.findViewById<View>(R.id.lin_qrcode) as LinearLayout
                val lin_QQ = view.findViewById<View>(R.id.lin_QQ) as LinearLayout
                val lin_QZone = view.findViewById<View>(R.id.lin_QZone) as LinearLayout
                val lin_lev0 = view.findViewById<View>(R.id.lin_lev0) as LinearLayout
                val lin_lev1 = view.findViewById<View>(R.id.lin_lev1) as LinearLayout
                val lin_lev2 = view.findViewById<View>(R.id.lin_lev2) as LinearLayout

                val tv_value1 = view.findViewById<View>(R.id.tv_value1) as TextView
                val tv_value2 = view.findViewById<View>(R.id.tv_value2) as TextView
                val tv_value3 = view.findViewById<View>(R.id.tv_value3) as TextView
                if (proBean != null) {
                    // Each level row is hidden when its flag is 1, and its income text is filled
                    // in either way. Gold has no flag and is hidden unless goldIncome is a positive
                    // number.
                    if (proBean!!.noramlOnOff == 1) {
                        lin_lev0.visibility = View.GONE
                    }
                    tv_value1.text = "赚" + proBean!!.normalIncome
                    if (proBean!!.silverOnOff == 1) {
                        lin_lev1.visibility = View.GONE
                    }
                    tv_value2.text = "赚" + proBean!!.silverIncome
                    if (!TextUtils.isEmpty(proBean!!.goldIncome) && proBean!!.goldIncome.toDouble() > 0) {
                        tv_value3.text = "赚" + proBean!!.goldIncome
                    } else {
                        lin_lev2.visibility = View.GONE
                    }
                }
                // Each platform entry shares the current share_prourl through showShare and then
                // closes the popup.
                lin_wechat.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showShare(Wechat.NAME)
                        window.dismiss()
                    }
                })
                lin_friends.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showShare(WechatMoments.NAME)
                        window.dismiss()
                    }
                })

                lin_QQ.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showShare(QQ.NAME)
                        window.dismiss()
                    }
                })

                lin_QZone.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showShare(QZone.NAME)
                        window.dismiss()
                    }
                })
                // Opens the poster popup; proBean and share_prourl are still those from the last
                // product share.
                lin_qrcode.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showProImage()
                        window.dismiss()
                    }
                })
            }
        })
    }

    //显示商品分享图片
    internal fun showProImage() {
        MyiOSPopupWindow.layoutId = R.layout.popup_share_pro_image
        val window = MyiOSPopupWindow(mContext)
        window.showPopupWindow(object : MyiOSPopupWindow.Callback {
            override fun getView(view: View) {
                val lin_wechat = view.findViewById<View>(R.id.lin_wechat) as LinearLayout
                val lin_friends = view.findViewById<View>(R.id.lin_friends) as LinearLayout
                val lin_qrcode = view.findViewById<View>(R.id.lin_qrcode) as LinearLayout
                val scroll = view.findViewById<View>(R.id.scroll) as ScrollView
                val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                val tv_desc = view.findViewById<View>(R.id.tv_desc) as TextView
                val tv_unit = view.findViewById<View>(R.id.tv_unit) as TextView //价格
                val tv_price_x = view.findViewById<View>(R.id.tv_price_x) as TextView  //是否有原价
                val tv_vip_price = view.findViewById<View>(R.id.tv_vip_price) as TextView //vip价格
                val image_code = view.findViewById<View>(R.id.image_code) as ImageView
                val image_pic = view.findViewById<View>(R.id.image_pic) as ImageView
                val tv_code = view.findViewById<View>(R.id.tv_code) as TextView
                val tv_hongbao = view.findViewById<View>(R.id.tv_hongbao) as TextView
                val lin_lev0 = view.findViewById<View>(R.id.lin_lev0) as LinearLayout
                val lin_lev1 = view.findViewById<View>(R.id.lin_lev1) as LinearLayout
                val lin_lev2 = view.findViewById<View>(R.id.lin_lev2) as LinearLayout

                val tv_value1 = view.findViewById<View>(R.id.tv_value1) as TextView
                val tv_value2 = view.findViewById<View>(R.id.tv_value2) as TextView
                val tv_value3 = view.findViewById<View>(R.id.tv_value3) as TextView
                if (proBean != null) {
                    // Same level rules as the link popup: rows flagged 1 are hidden, and the gold
                    // row shows only for a positive goldIncome, e.g. "2.5" shows "赚2.5" while ""
                    // or "0" hides it.
                    if (proBean!!.noramlOnOff == 1) {
                        lin_lev0.visibility = View.GONE
                    }
                    tv_value1.text = "赚" + proBean!!.normalIncome
                    if (proBean!!.silverOnOff == 1) {
                        lin_lev1.visibility = View.GONE
                    }
                    tv_value2.text = "赚" + proBean!!.silverIncome
                    if (!TextUtils.isEmpty(proBean!!.goldIncome) && proBean!!.goldIncome.toDouble() > 0) {
                        tv_value3.text = "赚" + proBean!!.goldIncome
                    } else {
                        lin_lev2.visibility = View.GONE
                    }
                }
                GlideManager.loadUrl(proBean?.pmsProductDetailDto?.pic, image_pic)
                // The QR code here encodes the product link in share_prourl, at 150x150.
                image_code.setImageBitmap(QRcodeUtils.generateBitmap(share_prourl, 150, 150, true))
                // payType "1" selects the R.string.hht prefix; any other value, including null,
                // selects R.string.rmb, and that prefix goes before every price below.
                var payType = proBean?.pmsProductDetailDto?.payType

                var type = if (payType == "1") {
                    mContext.getString(R.string.hht)
                } else {
                    mContext.getString(R.string.rmb)
                }
                // INVISIBLE rather than GONE keeps the VIP price's space in the layout when the
                // product is not a VIP product.
                if (!proBean!!.pmsProductDetailDto.isVipproduct) {
                    tv_vip_price.visibility = View.INVISIBLE
                }
                // The original price shows, struck through, only when openAnchor is exactly "1";
                // null, empty or any other value hides it.
                if (!TextUtils.isEmpty(proBean!!.pmsProductDetailDto.openAnchor)) {
                    if (proBean!!.pmsProductDetailDto.openAnchor == "1") {
                        // Assigning flags replaces all existing paint flags with just
                        // strike-through and anti-aliasing.
                        tv_price_x.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        tv_price_x.text = type + proBean!!.pmsProductDetailDto.originalPrice
                        tv_price_x.visibility = View.VISIBLE
                    } else {
                        tv_price_x.visibility = View.GONE
                    }
                } else {
                    tv_price_x.visibility = View.GONE
                }

                tv_hongbao.text = proBean!!.totalCoupon
                tv_name.text = proBean!!.pmsProductDetailDto.detailTitle
                tv_desc.text = proBean!!.pmsProductDetailDto.detailDesc
                tv_unit.text = type + proBean!!.pmsProductDetailDto.price
                tv_vip_price.text = type + proBean!!.pmsProductDetailDto.vipPrice
                tv_code.text = proBean!!.referralCode

                lin_wechat.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        // The shared image is a fresh capture of the scroll view at tap time, so
                        // it holds whatever the popup currently shows.
                        showImageShare(Wechat.NAME, BitmapUtils.getBitmapByView(scroll), null)
                        window.dismiss()
                    }
                })
                lin_friends.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showImageShare(WechatMoments.NAME, BitmapUtils.getBitmapByView(scroll), null)
                        window.dismiss()
                    }
                })

                // Saves the captured poster to the gallery and appends helper.path to the toast
                // after the save call.
                lin_qrcode.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val helper = SDFileHelper(mContext)
                        helper.saveImageToGallery(BitmapUtils.getBitmapByView(scroll))
                        ToastUtil.showShortToast(getString(R.string.recharge_save_price) + helper.path)
                        window.dismiss()
                    }
                })
            }
        })
    }


    /**
     * Referral poster popup: shows totalCoupon, a 350x350 QR code of share_prourl and the referral
     * code inside the string-resource template, then shares or saves the captured scroll view.
     */
    private fun showShareDialog() {
        MyiOSPopupWindow.layoutId = R.layout.popup_share_user_image
        val window = MyiOSPopupWindow(mContext)
        window.showPopupWindow(object : MyiOSPopupWindow.Callback {
            override fun getView(view: View) {
                val lin_wechat = view.findViewById<View>(R.id.lin_wechat) as LinearLayout
                val lin_friends = view.findViewById<View>(R.id.lin_friends) as LinearLayout
                val lin_qrcode = view.findViewById<View>(R.id.lin_qrcode) as LinearLayout
                val scroll = view.findViewById<View>(R.id.scroll) as ScrollView
                val image = view.findViewById<View>(R.id.image) as ImageView
                val tv_code = view.findViewById<View>(R.id.tv_code) as TextView
                val tv_money = view.findViewById<View>(R.id.tv_money) as TextView
                tv_money.setText(totalCoupon)
                image.setImageBitmap(QRcodeUtils.generateBitmap(share_prourl, 350, 350, true))
                // String.replace swaps every literal "$" in the resource for the referral code, or
                // for "" when bean is null.
                var htmlStr = getString(R.string.shape_monry_txt3).replace("\$", bean?.referralCode ?: "")
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N);
                // older devices use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    tv_code.text = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY)
                }else{
                    tv_code.text = Html.fromHtml(htmlStr)
                }
                lin_wechat.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showImageShare(Wechat.NAME, BitmapUtils.getBitmapByView(scroll), null)
                        window.dismiss()
                    }
                })
                lin_friends.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        showImageShare(WechatMoments.NAME, BitmapUtils.getBitmapByView(scroll), null)
                        window.dismiss()
                    }
                })

                lin_qrcode.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val helper = SDFileHelper(mContext)
                        helper.saveImageToGallery(BitmapUtils.getBitmapByView(scroll))
                        ToastUtil.showShortToast(getString(R.string.recharge_save_price) + helper.path)
                        window.dismiss()
                    }
                })
            }
        })
    }

    //url分享
    internal fun showShare(platform: String?) {
        val oks = OnekeyShare()
        if (platform != null) {
            oks.setPlatform(platform)
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize()
        oks.setTitle(proBean?.pmsProductDetailDto?.detailTitle)
        oks.setTitleUrl(bean?.qrcode)
        oks.setText(proBean?.pmsProductDetailDto?.detailDesc)
        oks.setImageUrl(proBean?.pmsProductDetailDto?.pic)
        assert(platform != null)
        if (platform == Wechat.NAME || platform == WechatMoments.NAME) {
            oks.setUrl(share_prourl)
        }

        if (platform == QZone.NAME) {
            oks.setSite(this.getString(R.string.app_name))
            oks.setSiteUrl(share_prourl)
        }
        // Success and error show a toast each; a cancel shows nothing.
        oks.setCallback(object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                ToastUtil.showShortToast(getString(R.string.share_msg1))
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                ToastUtil.showShortToast(getString(R.string.share_msg2))
            }

            override fun onCancel(platform: Platform, i: Int) {}
        })
        oks.show(this)
    }

    //图文分享
    internal fun showImageShare(platform: String?, bitmap: Bitmap, path: String?) {
        val oks = OnekeyShare()
        if (platform != null) {
            oks.setPlatform(platform)
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize()
        assert(platform != null)
        if (platform == Wechat.NAME || platform == WechatMoments.NAME) {
            oks.setImageData(bitmap)
        } else if (platform == QQ.NAME) {
            oks.setImagePath(path)
        } else {
            oks.setTitle(mContext.getString(R.string.app_name))
            oks.setTitleUrl(share_prourl)
            oks.setImagePath(path)
            oks.setSite(this.getString(R.string.app_name))
            oks.setSiteUrl(share_prourl)
        }

        oks.setCallback(object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                ToastUtil.showShortToast(getString(R.string.share_msg1))
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                ToastUtil.showShortToast(getString(R.string.share_msg2))
            }

            override fun onCancel(platform: Platform, i: Int) {}
        })
        oks.show(this)
    }
}
