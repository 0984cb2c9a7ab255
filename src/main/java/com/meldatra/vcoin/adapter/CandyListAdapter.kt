/*
 * Binds each CandyListItemBean into a row of item_act_candy, showing its operateNote, its
 * createTime as month/day plus time, and its changeCount; tapping a row does nothing.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.base.baseutillib.tool.TimeUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.CandyListItemBean

class CandyListAdapter (context: Context) : BaseAdapter<CandyListItemBean>(context){
    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.item_act_candy
    }

    override fun onItemClickListener(itemView: View?, pos: Int, model: CandyListItemBean?) {

    }

    override fun bindData(holder: BaseViewHolder?, position: Int, model: CandyListItemBean?) {
        val tv_msg = holder?.getView<TextView>(R.id.tv_msg)
        val tv_number = holder?.getView<TextView>(R.id.tv_number)
        val tv_data = holder?.getView<TextView>(R.id.tv_data)
        tv_msg?.text = model?.operateNote
        // This needs a non-null model with a non-null createTime, because the !! throws otherwise.
        // The two views above accept a null model and just get null text.
        tv_data?.text =
                TimeUtil.millis2String(model?.createTime!!, "MM/dd HH:mm:ss")
        tv_number?.text = model!!.changeCount
    }

}
