/*
 * Lists rows numbered from 1, each with nickname, phone, level name and four figures. A header
 * with a total count appears above the first row only, and its value comes from the pos field,
 * which the caller sets before binding.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.meldatra.vcoin.R
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.subordinateConsumptionRankingBean

class ConsumerListAdapter (context: Context) : BaseAdapter<subordinateConsumptionRankingBean>(context){
    /**
     * This text replaces "X" in the header. It is a String, so a count must be converted before
     * being assigned. Inside onItemClickListener, the Int parameter of the same name hides this
     * field.
     */
    var pos = "0"//总人数

    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.adapter_consumer_list
    }

    override fun onItemClickListener(itemView: View?, pos: Int, model: subordinateConsumptionRankingBean?) {

    }

    override fun bindData(holder: BaseViewHolder?, position: Int, model: subordinateConsumptionRankingBean?) {
        val tv_Sum = holder?.getView<TextView>(R.id.tv_Sum)
        val view = holder?.getView<View>(R.id.view)
        val tv_userNo = holder?.getView<TextView>(R.id.tv_userNo)

        val tv_name = holder?.getView<TextView>(R.id.tv_name)
        val tv_phone = holder?.getView<TextView>(R.id.tv_phone)
        val tv_dengji = holder?.getView<TextView>(R.id.tv_dengji)
        val tv_label1V = holder?.getView<TextView>(R.id.tv_label1V)
        val tv_label2V = holder?.getView<TextView>(R.id.tv_label2V)
        val tv_label3V = holder?.getView<TextView>(R.id.tv_label3V)
        val tv_label4V = holder?.getView<TextView>(R.id.tv_label4V)
        // Only position 0 shows the header and its divider. Other rows set both to GONE so that a
        // recycled first-row holder does not keep them.
        if (position == 0) {
            tv_Sum?.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            val string = mContext.getString(R.string.consumer_txt1)
            val replace = string.replace("X", pos, false)
            tv_Sum?.text = replace
        } else {
            tv_Sum?.visibility = View.GONE
            view?.visibility = View.GONE
        }
        // A null model leaves the texts from the holder's earlier bind in place.
        if (model != null) {
            // Position 0 becomes "1" in the no_x string, and position 4 becomes "5".
            tv_userNo?.text =  mContext.getString(R.string.no_x).replace("X",(position + 1).toString(), false)
            tv_name?.text = model.nickname
            tv_phone?.text = model.phone
            tv_dengji?.text = model.memberLevelName
            tv_label1V?.text = model.changeCountSum
            tv_label2V?.text = model.countOrder
            tv_label3V?.text = model.totalAmount
            tv_label4V?.text = model.returnMoneySum
        }
    }

}
