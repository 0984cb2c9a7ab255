/*
 * A fragment that renders one VIP tier's benefits and task progress. initData first sets two
 * static HTML strings on text views, then calls getData, which asks VIPDao for a JinZhuanBean. The
 * success callback fills the labels and the three task rows, and sets each task button's text and
 * background from the server values. Placeholders such as "X", "N" and "$" in string resources are
 * swapped for those values. initListener maps taps either to the host VIPHomeAct (finish or
 * checkoutView) or to other activities. Errors and failures are ignored, so the layout's default
 * content stays on screen.
 */
package com.meldatra.vcoin.fragment.vip

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import android.widget.RelativeLayout
import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.promotion.PromotionReportAct
import com.meldatra.vcoin.activity.promotion.ShareMoneyAct
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.bean.JinZhuanBean
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.utils.BigDecimalUtil
import android.widget.TextView

class VIPJinFra : RvBaseFragment() {
    /**
     * getData casts createRequestData to VIPDao, so this must keep returning a VIPDao or that cast
     * fails with ClassCastException.
     */
    override fun onCreateRequestData(): BaseRequestDao {
        return VIPDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.fra_vip_jin
    }

    override fun initData(savedInstanceState: Bundle?) {
        val html1 = mActivity.getString(R.string.vip_jin_txt1)
        val htmlResult1: Spanned?
        htmlResult1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html1, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html1)
        }
        // requireView throws IllegalStateException if the fragment has no view yet, so initData
        // must run after the layout is inflated.
        requireView().findViewById<TextView>(R.id.tv_txt6).text = htmlResult1
        val html2 = mActivity.getString(R.string.vip_jin_txt2)
        val htmlResult2: Spanned?
        htmlResult2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html2, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html2)
        }
        requireView().findViewById<TextView>(R.id.tv_renwu3_v3).text = htmlResult2
        // The network call comes last so that the static HTML is already in place, whatever the
        // response.
        getData()
    }

    override fun initListener() {
        requireView().findViewById<ImageView>(R.id.image_back).setOnClickListener { mActivity.finish() }
        // Both checkoutView taps cast mActivity to VIPHomeAct, so hosting this fragment in any
        // other activity makes these clicks throw ClassCastException.
        requireView().findViewById<RelativeLayout>(R.id.rela_renwu1).setOnClickListener { (mActivity as VIPHomeAct).checkoutView(2) }
        requireView().findViewById<TextView>(R.id.tv_txt6).setOnClickListener { (mActivity as VIPHomeAct).checkoutView(1) }
        // The second and third task rows open the same ShareMoneyAct; only the link text in
        // tv_renwu3_v3 leads to PromotionReportAct.
        requireView().findViewById<RelativeLayout>(R.id.rela_renwu2).setOnClickListener { startActivity(ShareMoneyAct::class.java) }
        requireView().findViewById<RelativeLayout>(R.id.rela_renwu3).setOnClickListener { startActivity(ShareMoneyAct::class.java) }
        requireView().findViewById<TextView>(R.id.tv_renwu3_v3).setOnClickListener { startActivity(PromotionReportAct::class.java) }
    }

    fun getData() {
        (createRequestData as VIPDao).product_kimMemberEquityHome(
            mActivity,
            object : RxNetCallback<JinZhuanBean>() {
                // A null bean leaves every view untouched; nothing below runs.
                override fun onSuccess(jinZhuanBean: JinZhuanBean?) {
                    if (jinZhuanBean != null) {
                        requireView().findViewById<TextView>(R.id.tv_txt1).text = jinZhuanBean.vipKimCopywriting1
                        requireView().findViewById<TextView>(R.id.tv_txt3).text = jinZhuanBean.vipKimCopywriting3
                        requireView().findViewById<TextView>(R.id.tv_txt4).text = jinZhuanBean.vipKimCopywriting4
                        requireView().findViewById<TextView>(R.id.tv_yi6).text = jinZhuanBean.vipKimCopywriting6
                        requireView().findViewById<TextView>(R.id.tv_renwu1_v2).text = jinZhuanBean.vipKimMission1

                        // String.replace swaps every "X" in the resource, not just the first, and
                        // treats it literally rather than as a regex.
                        requireView().findViewById<TextView>(R.id.tv_renwu2_v1).text =
                            mActivity.getString(R.string.jinzhuan_txt3).replace("X", jinZhuanBean.needSilverVIPNum)
                        requireView().findViewById<TextView>(R.id.tv_renwu2_v2).text =
                            mActivity.getString(R.string.jinzhuan_txt4).replace("X", jinZhuanBean.memberSilverVIPNum)
                        // The remaining count comes from BigDecimalUtil.sub applied to the
                        // required and current silver-VIP counts, passed as strings with a final
                        // argument of 0. The result is a string inserted into the jinzhuan_txt5
                        // placeholder.
                        val sub = BigDecimalUtil.sub(jinZhuanBean.needSilverVIPNum, jinZhuanBean.memberSilverVIPNum, 0)
                        requireView().findViewById<TextView>(R.id.tv_renwu2_v3).text =
                            mActivity.getString(R.string.jinzhuan_txt5).replace("X", sub)

                        requireView().findViewById<TextView>(R.id.tv_renwu3_v1).text =
                            mActivity.getString(R.string.jinzhuan_txt6).replace("X", jinZhuanBean.needShoppingAmount)
                        requireView().findViewById<TextView>(R.id.tv_renwu3_v2).text =
                            mActivity.getString(R.string.jinzhuan_txt7).replace("X", jinZhuanBean.memberShoppingAmount)


                        // The replacements run in order, "X" first and then "N". Any "N" inside
                        // couponAmount is therefore also replaced by effectiveDate.
                        val html13: Spanned?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            html13 = Html.fromHtml(
                                mActivity.getString(R.string.jinzhuan_txt1).replace("X", jinZhuanBean.couponAmount)
                                    .replace("N", jinZhuanBean.effectiveDate), Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            html13 = Html.fromHtml(
                                mActivity.getString(R.string.jinzhuan_txt1).replace("X", jinZhuanBean.couponAmount)
                                    .replace("N", jinZhuanBean.effectiveDate)
                            )
                        }
                        requireView().findViewById<TextView>(R.id.tv_yi5).text = html13
                        val html17: Spanned?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Here the placeholder is "$". Because the String overload of replace
                            // is literal, "$" needs no escaping.
                            html17 = Html.fromHtml(
                                mActivity.getString(R.string.jinzhuan_txt2).replace("$", jinZhuanBean.couponAmount),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            html17 =
                                Html.fromHtml(mActivity.getString(R.string.jinzhuan_txt2).replace("$", jinZhuanBean.couponAmount))
                        }
                        requireView().findViewById<TextView>(R.id.tv_yi7).text = html17

                        // Task buttons: greyed "done" once the requirement is met, otherwise "go do it"
                        if (jinZhuanBean.isSilverVIP == "1") {
                            requireView().findViewById<TextView>(R.id.tv_renwu1_submit).text = "已完成"
                            requireView().findViewById<TextView>(R.id.tv_renwu1_submit)
                                .setBackgroundResource(R.drawable.shape_bg_13_cccc)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_renwu1_submit).text = "去完成"
                            requireView().findViewById<TextView>(R.id.tv_renwu1_submit)
                                .setBackgroundResource(R.drawable.shape_vip_jin_tv_bg)
                        }
                        if (jinZhuanBean.memberSilverVIPNum.toDouble() >= jinZhuanBean.needSilverVIPNum.toDouble()) {
                            requireView().findViewById<TextView>(R.id.tv_renwu2_submit).text = "已完成"
                            requireView().findViewById<TextView>(R.id.tv_renwu2_submit)
                                .setBackgroundResource(R.drawable.shape_bg_13_cccc)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_renwu2_submit).text = "去完成"
                            requireView().findViewById<TextView>(R.id.tv_renwu2_submit)
                                .setBackgroundResource(R.drawable.shape_vip_jin_tv_bg)
                        }
                        // The shopping task uses the same numeric rule: equal amounts, such as
                        // 100.0 against 100.0, already count as done.
                        if (jinZhuanBean.memberShoppingAmount.toDouble() >= jinZhuanBean.needShoppingAmount.toDouble()) {
                            requireView().findViewById<TextView>(R.id.tv_renwu3_submit).text = "已完成"
                            requireView().findViewById<TextView>(R.id.tv_renwu3_submit)
                                .setBackgroundResource(R.drawable.shape_bg_13_cccc)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_renwu3_submit).text = "去完成"
                            requireView().findViewById<TextView>(R.id.tv_renwu3_submit)
                                .setBackgroundResource(R.drawable.shape_vip_jin_tv_bg)
                        }
                    }
                }

                // Both failure callbacks are empty, so a failed request shows no message and
                // leaves the views as the layout and initData set them.
                override fun onError(e: ApiException?) {}

                override fun onFail(failMsg: String?, code: String?) {}
            })

    }

}
