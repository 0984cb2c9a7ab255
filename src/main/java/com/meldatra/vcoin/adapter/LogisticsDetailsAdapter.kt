/*
 * Shows a shipment tracking timeline in a RecyclerView: a header row with carrier name, tracking
 * number and icon, then a delivery address row, then one row per tracking detail. Callers push
 * data through setData, setAddData or setDataItems, which store it in fields and call
 * notifyDataSetChanged. onBindViewHolder then reads those fields for each position. isReceipt is
 * derived from the bean's status and picks the step icons for the address row and the first detail
 * row.
 */
package com.meldatra.vcoin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.LogisticsBean
import com.meldatra.vcoin.bean.ReceiveAddress
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.view.StepProgressLayout

class LogisticsDetailsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var icon: String? = null
    var mContext: Context? = context
    var mLayoutInflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Starts as an empty LogisticsBean so getItemCount and binding work before any setter is
     * called.
     */
    var bean: LogisticsBean = LogisticsBean("", "", ArrayList(), 0, 0L, "", "", 0, "")
    var addBean: ReceiveAddress? = null
    val TYPE_HEADER = 1001
    /**
     * True when the shipment counts as signed for; recomputed on every setData or setDataItems
     * call.
     */
    var isReceipt = false
    var type = 1
    var  count = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View?
        //inflate布局并传递ViewGroup父控件      //将item视图，以ViewHolder的形式返回
        return if (viewType === TYPE_HEADER) {
            view = mLayoutInflater?.inflate(R.layout.item_logistics_top, parent, false)
            if (view == null) {
                throw NullPointerException()
            }
            HeaderViewHolder(view)
        } else {
            view = mLayoutInflater?.inflate(R.layout.item_logistics, parent, false)
            if (view == null) {
                throw NullPointerException()
            }
            ViewHolder(view)
        }
    }

    /**
     * Two fixed rows (header and address) plus one per detail, so three details give five rows;
     * null details leave just the two fixed rows.
     */
    override fun getItemCount(): Int {
        return if(bean.details == null){
            2
        }else{
            2 + bean.details.size
        }
    }

    /**
     * Every other position gets the default view type, which onCreateViewHolder turns into a
     * timeline ViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
//        第0项为头部，其余沿用默认类型
        return if (position == 0) {
            TYPE_HEADER
        } else super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are never reused, so styles applied only to certain positions, such as the dark
        // text on position 2, cannot carry over to other rows.
        holder.setIsRecyclable(false)
//        绑定ViewHolder
        if (holder is ViewHolder) {
            // Position 1 is the address row; it is always the first timeline step and has no time.
            if (position == 1){
                holder.rela_item.setBackgroundResource(R.drawable.shape_top_ff)
                holder.rela_item.setPadding(0, 26, 0, 0)
                holder.step_view.changeFirstStyle()
                if (isReceipt){
                    holder.step_view.setImageResource(R.drawable.logis_4)
                }else{
                    holder.step_view.setImageResource(R.drawable.logis_3)
                }
                holder.tv_time.visibility = View.GONE
                holder.tv_name.text = addBean?.province + " "+ addBean?.city + " " + addBean?.region + " " + addBean?.detailAddress
            }else{
                holder.tv_time.visibility = View.VISIBLE
                // Detail rows are offset by two, so position 2 shows details[0].
                holder.tv_name.text = bean.details[position - 2].remark
                // Splits the datetime at its spaces so date and time stack on separate lines.
                holder.tv_time.text = bean.details[position - 2].datetime.replace(" ", "\n")
                // Marks the last row: with three details, position 4 gives 4 - 1 = 3, equal to the
                // size. With a single detail, position 2 takes this branch, so it gets the end
                // style instead of the highlighted first-detail style.
                if (position - 1 == bean.details.size){
                    holder.step_view.changeEndStyle()
                    holder.rela_item.setBackgroundResource(R.drawable.shape_bottom_ff)
                }else{
                    holder.step_view.changeNormalStyle()
                    // The newest detail is drawn in darker text with a status icon that depends on
                    // isReceipt.
                    if (position == 2){
                        holder.tv_name.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_color_333))
                        holder.tv_time.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_color_333))
                        if (isReceipt){
                            holder.step_view.setImageSize2(20)
                            holder.step_view.setImageResource(R.drawable.logis_5)
                        }else{
                            holder.step_view.setImageResource(R.drawable.logis_2)
                        }

                    }

                }
            }

        }else if (holder is HeaderViewHolder){
            holder.tv_wuliuname.text = bean.companyname
            holder.tv_wuliuNo.text = bean.no
            // Loads the header icon through GlideManager, passing image_default2 for both drawable
            // arguments.
            GlideManager.loadUrl(icon,holder.image,R.drawable.image_default2,R.drawable.image_default2)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rela_item: ConstraintLayout = itemView.findViewById(R.id.rela_item)
        var step_view:StepProgressLayout  = itemView.findViewById(R.id.step_view)
        var tv_time: TextView = itemView.findViewById(R.id.tv_time)
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rela_item: RelativeLayout = itemView.findViewById(R.id.rela_item)
        var image: ImageView = itemView.findViewById(R.id.image)
        var tv_wuliuname: TextView = itemView.findViewById(R.id.tv_wuliuname)
        var tv_wuliuNo: TextView = itemView.findViewById(R.id.tv_wuliuNo)
    }

    fun setData(model: LogisticsBean, address: ReceiveAddress, icon: String?){
        bean = model
        addBean = address
        this.icon = icon
        isReceipt = false
        // With no statusDetail, status 1 means signed; otherwise only the exact value "SIGNED"
        // sets isReceipt.
        if (bean.statusDetail.isNullOrEmpty()){
            if (bean.status == 1){
                isReceipt = true
            }
        }else{
            if (bean.statusDetail == "SIGNED"){
                isReceipt = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces only the address and icon; the tracking bean and isReceipt stay as they were.
     */
    fun setAddData(address: ReceiveAddress, icon: String?){
        addBean = address
        this.icon = icon
        notifyDataSetChanged()
    }

    /**
     * Replaces the tracking data while keeping the current address and icon.
     */
    fun setDataItems(model: LogisticsBean){
        bean = model
        isReceipt = false
        if (bean.statusDetail.isNullOrEmpty()){
            if (bean.status == 1){
                isReceipt = true
            }
        }else{
            if (bean.statusDetail == "SIGNED"){
                isReceipt = true
            }
        }
        notifyDataSetChanged()
    }

}
