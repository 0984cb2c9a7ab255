/*
 * Shows mobile recharge options as a single-choice list. Each row shows the face price and the
 * discounted price of a MobileItem, and the row whose position equals pos is drawn selected. The
 * adapter does nothing on click, so a caller must set pos and refresh the list before a selection
 * appears.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldatra.vcoin.R
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.MobileItem

class RechargeAdapter(context: Context) : BaseAdapter<MobileItem>(context) {
    /**
     * Holds the selected row index; -1 matches no position, so no row starts selected.
     */
    var pos = -1
    override fun bindData(holder: BaseViewHolder?, position: Int, model: MobileItem?) {
        val lin = holder?.getView<LinearLayout>(R.id.lin_ll)
        var lin_phone = holder?.getView<LinearLayout>(R.id.lin_phone)
        val tv_price = holder?.getView<TextView>(R.id.tv_price)
        val tv_discount_price = holder?.getView<TextView>(R.id.tv_discount_price)
        model?.let {
            var res=mContext.getString(R.string.mobile_item1)
            // Every "0" character in the template is replaced, not only the first.
            tv_price?.text = res.replace("0",it.facePrice)
            res=mContext.getString(R.string.mobile_item2)
            tv_discount_price?.text = res.replace("0",it.price)
        }
        // Both branches set the selected state because a recycled holder otherwise keeps the state
        // of its previous row.
        if (pos == position) {
            lin_phone?.setSelected(true)
            tv_price?.setSelected(true)
            tv_discount_price?.setSelected(true)
        } else {
            lin_phone?.setSelected(false)
            tv_price?.setSelected(false)
            tv_discount_price?.setSelected(false)
        }

    }

    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.item_recharge_call
    }

    override fun onItemClickListener(itemView: View?, pos: Int, model: MobileItem?) {

    }
}
