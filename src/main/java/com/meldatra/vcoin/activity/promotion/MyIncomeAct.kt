/*
 * Shows the user's profit summary and links to the related promotion screens. On start it makes
 * the status bar translucent and requests the profit data once through InComeDao. A non-null
 * result fills the amount and count text views and is kept in model. The all-income button passes
 * that stored bean on to IncomeListAct, while the other buttons open screens that need no data
 * from here. An error or failure is ignored, so the views keep their layout text and model stays
 * null.
 */
package com.meldatra.vcoin.activity.promotion

import android.os.Bundle
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.StatusBarUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.mine.PointsAccountDetailsAct
import com.meldatra.vcoin.bean.MyProfitBean
import com.meldatra.vcoin.net.income.InComeDao
import kotlinx.android.synthetic.main.act_myincome2.*

class MyIncomeAct : RvBaseActivity() {

    // Null until the profit request succeeds; tapping tv_all_income before then puts a null
    // "model" into the bundle.
    var model: MyProfitBean? = null
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this@MyIncomeAct, 0, null)
        getData()
    }

    override fun initListener() {
        image_back.setOnClickListener {
            finish()
        }

        tv_all_income.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("model", model)
            startActivity(IncomeListAct::class.java, bundle)
        }

        tv_Inferior_rank.setOnClickListener {
            //下级列表
            startActivity(ConsumerListAct::class.java)
        }
        //下级报表
        tv_Subordinate_report.setOnClickListener {
            startActivity(PromotionReportAct::class.java)
        }
        //账户明细
        tv_Account_details.setOnClickListener {
            startActivity(PointsAccountDetailsAct::class.java)
        }
        //赚钱
        tv_Make_money.setOnClickListener {
            startActivity(ShareMoneyAct::class.java)
        }
        lin_one.setOnClickListener {
            //收益明细
            var bundle = Bundle()
            // Each card passes its own "source" code to the same screen: lin_one (下级返佣)
            // sends "1" and lin_two (自购返利) sends "0".
            bundle.putString("source", "1")

            startActivity(IncomeDetailsAct::class.java, bundle)
        }

        lin_two.setOnClickListener {
            //收益明细
            var bundle = Bundle()
            bundle.putString("source", "0")

            startActivity(IncomeDetailsAct::class.java, bundle)
        }

        lin_three.setOnClickListener {
            //收益明细
            var bundle = Bundle()
            // lin_three sends a third code, "2", to the same IncomeDetailsAct.
            bundle.putString("source", "2")

            startActivity(IncomeDetailsAct::class.java, bundle)
        }

    }

    // getData casts createRequestData to InComeDao, so this override has to keep returning that
    // type.
    override fun onCreateRequestData(): InComeDao {
        return InComeDao()
    }


    private fun getData() {

        (createRequestData as InComeDao).profit_myProfit(mContext, object : RxNetCallback<MyProfitBean>() {
            override fun onSuccess(model: MyProfitBean?) {
                // A null body is skipped entirely, leaving both the views and the stored model as
                // they were.
                model?.let {
                    // The qualified this is needed because the callback parameter, also named
                    // model, shadows the field.
                    this@MyIncomeAct.model = it
                    tv_AvailableV.text = it.keYongShouYi
                    tv_all_Available.text = it.zongShouYi

                    tv_Receipts.text = it.yiDaoZhangShouYi
                    tv_un_Receipts.text = it.weiDaoZhangShouYi

                    //直接推荐列表获取利润
                    tv_Todayis_earnings.text = it.xjfyptjlJinRiShouYi

                    tv_Todayis_order.text = it.xjfyptjlJiDingDanShu

                    tv_Bind_friends.text = it.xjfyptjlBangDingHaoYouShu

                    tv_ll_Cash_back_today.text = it.zgflJinRiFanLi
                    tv_zigou_Todayis_order.text = it.zgflJinRiDingDanShu

                    tv_Reward_Today.text = it.tjjlJinRiJiangLi

                    ty_ll_New_today.text = it.tjjlJinRiChengGongRenShu
                }

            }

            // Neither failure path shows a message or retries, so the screen silently keeps its
            // old values.
            override fun onError(e: ApiException?) = Unit
            override fun onFail(failMsg: String?, code: String?) = Unit
        })

    }

    override fun setLayoutResID(): Int {
        return R.layout.act_myincome2
    }


}
