/*
 * Shows the accumulated totals of three income kinds from a MyProfitBean passed as the "model"
 * extra. Tapping an entry opens IncomeDetailsAct with the matching source code.
 */
package com.meldatra.vcoin.activity.promotion

import android.os.Bundle
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.bean.MyProfitBean
import com.meldatra.vcoin.net.income.InComeDao
import kotlinx.android.synthetic.main.act_income_list.*

class IncomeListAct : RvBaseActivity() {

    var model: MyProfitBean? = null

    override fun initData(savedInstanceState: Bundle?) {
        model = intent.extras?.getSerializable("model") as MyProfitBean?
        if (model!=null){
            // Each total is prefixed by the hht string and a space; without a model the labels
            // keep their layout text.
            tv_fanyong.text = mContext.resources.getString(R.string.hht)+" " +model?.xjfyLeiJiShouYi
            tv_zigou.text = mContext.resources.getString(R.string.hht)+" " +model?.zgflLeiJiShouYi
            tv_tuijian.text = mContext.resources.getString(R.string.hht)+" " +model?.tjjlLLeiJiShouYi
        }
    }

    override fun initListener() {
        // The source codes "1", "0" and "2" must match the branches in IncomeDetailsAct.initData
        // that pick its title.
        rela_xiaji.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("source","1")
            startActivity(IncomeDetailsAct::class.java,bundle)
        }
        // The self-purchase entry listens on its text view, while the other two listen on their
        // row containers.
        tv_zigou.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("source","0")
            startActivity(IncomeDetailsAct::class.java,bundle)
        }
        rela_tuijian.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("source","2")
            startActivity(IncomeDetailsAct::class.java,bundle)
        }
    }

    override fun onCreateRequestData(): InComeDao = InComeDao()

    override fun setLayoutResID(): Int {
        return R.layout.act_income_list
    }
}
