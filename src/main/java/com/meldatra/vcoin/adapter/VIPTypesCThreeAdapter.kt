/*
 * Shows each Category3List name in tvTitle and marks as selected only the row whose layout
 * position equals posi. Taps on tvTitle go to the adapter's child-click listener.
 */
package com.meldatra.vcoin.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.Category3List

class VIPTypesCThreeAdapter(layoutId: Int, listData: ArrayList<Category3List>) :
    BaseQuickAdapter<Category3List, BaseViewHolder>(
        layoutId,
        listData
    ) {
    /**
     * Selected row position, 0 by default. Changing it restyles rows only when they are bound
     * again.
     */
    var posi = 0

    override fun convert(helper: BaseViewHolder, item: Category3List?) {
        if (item != null) {
            val view = helper.getView<TextView>(R.id.tvTitle)
            view.text = item.name
            // The selected flag is set on every bind, so a recycled view never keeps the state of
            // its earlier row.
            view.isSelected = helper.layoutPosition == posi

            helper.addOnClickListener(R.id.tvTitle)
        }
    }
}
