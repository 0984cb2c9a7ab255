/*
 * Binds menu cells for a home-screen grid. Each cell is forced to one fifth of the width passed to
 * the constructor and shows the item's title and icon. Tapping a cell passes the item's type,
 * target and parameter to AdMoveUtils.setMove1_2_5, which decides where to go.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldatra.vcoin.R
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.adapter.manager.BaseViewHolder
import com.meldatra.vcoin.bean.Home125MenuItem
import com.meldatra.vcoin.utils.AdMoveUtils
import com.meldatra.vcoin.utils.GlideManager

/**
 * Home 模块---九宫格适配器
 */
class HomeMenusAdapter(context: Context, width: Int) : BaseAdapter<Home125MenuItem>(context) {

    /**
     * Total width available to one row of cells, in the same units as layout params.
     */
    var widthX: Int

    init {
        widthX = width
    }

    override fun bindData(holder: BaseViewHolder?, position: Int, model: Home125MenuItem?) {
        val lin_item = holder?.getView<LinearLayout>(R.id.lin_item)
        val name_tv = holder?.getView<TextView>(R.id.tvName)
        val image = holder?.getView<ImageView>(R.id.image)

        val layoutParams = lin_item?.layoutParams //取控件当前的布局参数
        // Uses integer division, so a width of 1080 gives 216 per cell and five cells fill the
        // row, with any remainder dropped.
        layoutParams?.width = widthX / 5 //强制设置宽度
        lin_item?.layoutParams = layoutParams

        name_tv?.text = model?.title
        GlideManager.loadAvatarUrl(model?.icon, image, R.drawable.image_default2)

    }

    override fun inflaterItemLayout(viewType: Int): Int {
        return R.layout.item_types_first_level_item
    }


    //点击
    override fun onItemClickListener(itemView: View?, pos: Int, model: Home125MenuItem?) {
        // A null model does nothing.
        model?.let {
            AdMoveUtils.getInstance().setMove1_2_5(mContext, it.type, it.target, it.parameter)
        }

    }


}
