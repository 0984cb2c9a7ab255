/*
 * Shows a screen with two VIP task requirements, the user's progress on each, and a button that
 * asks for an upgrade once both are met. initData renders two HTML string resources into text
 * views and then calls getData. getData asks QILINDao.queryVIPTask for the task state and, on
 * success, fills the progress texts, marks each task's status, and decides whether the level-up
 * button does anything. commitTask sends the upgrade request and calls getData again on every
 * outcome, so the screen always refreshes. Both requests cast createRequestData to QILINDao, so
 * they rely on onCreateRequestData returning that type.
 */
package com.meldatra.vcoin.fragment.v1.vip

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseFragment
import com.meldatra.vcoin.activity.promotion.PromotionReportAct
import com.meldatra.vcoin.activity.promotion.ShareMoneyAct
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.bean.v1.VIPTask
import com.meldatra.vcoin.net.v1.QILINDao
import com.meldatra.vcoin.utils.BigDecimalUtil

/**
* @describe VIP成为金铁汉页面
*/
class LINWUVIPJinFra : RvBaseFragment() {

    override fun setLayoutResID(): Int {
        return R.layout.fra_vip_jin2
    }

    /**
     * The returned object is later reached through createRequestData and cast to QILINDao in
     * getData and commitTask, so changing this type breaks both casts.
     */
    override fun onCreateRequestData(): BaseRequestDao {
        return QILINDao()
    }

    override fun initData(savedInstanceState: Bundle?) {
        var s = mActivity.getString(R.string.vip_jin_txt1)
        var t: Spanned
        // On API level 24 and above the overload with FROM_HTML_MODE_LEGACY is used. Older devices
        // only have the single-argument form.
        t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(s)
        }
        view!!.findViewById<TextView>(R.id.tv_txt6).text = t

        s = mActivity.getString(R.string.vip_jin_txt2)
        t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(s)
        }
        view!!.findViewById<TextView>(R.id.tv_renwu3_v3).text = t

        // The first fetch happens here, after the static texts are set.
        getData()
    }

    override fun initListener() {
        view!!.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mActivity.finish()
        }

        // The task rows and texts route to other screens: checkoutView on the host activity (index
        // 2 or 1), ShareMoneyAct, or PromotionReportAct. The cast assumes the fragment sits in
        // VIPHomeAct.
        view!!.findViewById<RelativeLayout>(R.id.rela_renwu1).setOnClickListener {
            (mActivity as VIPHomeAct).checkoutView(2)
        }

        view!!.findViewById<TextView>(R.id.tv_txt6).setOnClickListener {
            (mActivity as VIPHomeAct).checkoutView(1)
        }

        view!!.findViewById<RelativeLayout>(R.id.rela_renwu2).setOnClickListener {
            startActivity(ShareMoneyAct::class.java)
        }

        view!!.findViewById<RelativeLayout>(R.id.rela_renwu3).setOnClickListener {
            startActivity(ShareMoneyAct::class.java)
        }

        view!!.findViewById<TextView>(R.id.tv_renwu3_v3).setOnClickListener {
            startActivity(PromotionReportAct::class.java)
        }

    }

    /**
     * A null task object on success changes nothing, and failures and errors are silently ignored,
     * so the views keep their previous content.
     */
    fun getData(){

        (createRequestData as QILINDao).queryVIPTask(mActivity, object : RxNetCallback<VIPTask>() {
            override fun onSuccess(t: VIPTask?) {
                if (t != null) {
                    // Each template has its "X" placeholder replaced with the value's toString().
                    view!!.findViewById<TextView>(R.id.tv_renwu2_v1).text =
                        mActivity.getString(R.string.jinzhuan_txt3).replace("X", t.lowerLevelNum.toString())
                    view!!.findViewById<TextView>(R.id.tv_renwu2_v2).text =
                        mActivity.getString(R.string.jinzhuan_txt4).replace("X", t.currentLowerLevelNum.toString())

                    val n2 = t.lowerLevelNum.toString()
                    val c2 = t.currentLowerLevelNum.toString()
                    // The third text shows the result of BigDecimalUtil.sub on the required and
                    // current counts, passed as strings with a third argument of 0.
                    val s2 = BigDecimalUtil.sub(n2, c2, 0)
                    view!!.findViewById<TextView>(R.id.tv_renwu2_v3).text =
                        mActivity.getString(R.string.jinzhuan_txt5).replace("X", s2)

                    view!!.findViewById<TextView>(R.id.tv_renwu3_v1).text =
                        mActivity.getString(R.string.jinzhuan_txt6).replace("X", t.lowerLevelShoppingAmount.toString())
                    view!!.findViewById<TextView>(R.id.tv_renwu3_v2).text =
                        mActivity.getString(R.string.jinzhuan_txt7).replace("X", t.currentLowerLevelShoppingAmount.toString())

                    // f counts the met tasks. For example, if 5 are needed and 5 are current, but
                    // the amount needed is 100 and the current amount is 80, f ends at 1.
                    var f = 0
                    // Both sides are compared as doubles, so a current value equal to or above the
                    // target counts as done.
                    if(t.currentLowerLevelNum.toDouble() >= t.lowerLevelNum.toDouble()){
                        view!!.findViewById<TextView>(R.id.tv_renwu2_submit).text = "已完成"
                        view!!.findViewById<TextView>(R.id.tv_renwu2_submit).setBackgroundResource(R.drawable.shape_bg_13_cccc)
                        f++
                    }else{
                        view!!.findViewById<TextView>(R.id.tv_renwu2_submit).text = "去完成"
                        view!!.findViewById<TextView>(R.id.tv_renwu2_submit).setBackgroundResource(R.drawable.shape_vip_jin_tv_bg)
                    }

                    if(t.currentLowerLevelShoppingAmount.toDouble() >= t.lowerLevelShoppingAmount.toDouble()){
                        view!!.findViewById<TextView>(R.id.tv_renwu3_submit).text = "已完成"
                        view!!.findViewById<TextView>(R.id.tv_renwu3_submit).setBackgroundResource(R.drawable.shape_bg_13_cccc)
                        f++
                    }else{
                        view!!.findViewById<TextView>(R.id.tv_renwu3_submit).text = "去完成"
                        view!!.findViewById<TextView>(R.id.tv_renwu3_submit).setBackgroundResource(R.drawable.shape_vip_jin_tv_bg)
                    }

                    //升级
                    if(f == 2){
                        view!!.findViewById<Button>(R.id.bt_level_up).setOnClickListener {
                            commitTask()
                        }
                    } else {
                        view!!.findViewById<Button>(R.id.bt_level_up).setOnClickListener(null)
                    }

                    //没有下一个等级啦，不显示按钮
                    if(t.nextLevel.toString() == "0"){
                        view!!.findViewById<Button>(R.id.bt_level_up).visibility = View.GONE
                    }

                }
            }

            override fun onFail(failMsg: String?, code: String?) {

            }

            override fun onError(e: ApiException?) {

            }

        })
    }

    fun commitTask(){
        (createRequestData as QILINDao).commitTask(mActivity, object : RxNetCallback<VIPTask>() {
            override fun onSuccess(t: VIPTask?) {
                ToastUtil.showShortToast("升级成功")
                getData()
            }

            // A plain failure shows no message, only a refresh.
            override fun onFail(failMsg: String?, code: String?) {
                getData()
            }

            override fun onError(e: ApiException?) {
                // The error message can be null, since e is nullable.
                ToastUtil.showShortToast(e?.message)
                getData()
            }
        })
    }

}
