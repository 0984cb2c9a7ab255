/*
 * Binds order-confirmation items that are drawn as grouped cards. Each bind uses type_bg to choose
 * the card shape, the top margin and whether a subtotal footer shows. It then fills in the
 * currency unit, VIP price, discount entry, product details and an editable remark. The remark
 * EditText writes its text back into the bound ShoppItemBean, so the list items hold what the user
 * typed and can be read from them afterwards.
 */
package com.meldatra.vcoin.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.bean.ShoppItemBean
import com.meldatra.vcoin.utils.GlideManager
import com.meldatra.vcoin.utils.Utils

class ConfirmShopCart130Adapter(layoutId: Int, listData: List<ShoppItemBean>)
    : BaseQuickAdapter<ShoppItemBean, BaseViewHolder>(layoutId, listData) {
    override fun convert(helper: BaseViewHolder, item: ShoppItemBean?) {

        if (item != null) {

            val icon = item.icon
            val imageView = helper.getView<View>(R.id.image) as ImageView
            GlideManager.loadUrl(icon, imageView, R.drawable.image_default2, R.drawable.image_default2)

            // Holders are recycled, so every branch sets background, margin and footer visibility
            // explicitly. A type_bg outside 0–3 matches no branch and keeps whatever the holder
            // showed before.
            when (item.type_bg) {
                // 0 draws a plain white block with no top gap and no subtotal footer.
                0 -> {
                    helper.setBackgroundColor(R.id.lin_item, ContextCompat.getColor(mContext,R.color.white))
                    val linearLayout = helper.getView<LinearLayout>(R.id.lin_item)
                    val params = linearLayout.getLayoutParams() as RecyclerView.LayoutParams
                    params.setMargins(0,0,0,0);
                    linearLayout.setLayoutParams(params);
                    helper.setGone(R.id.rela_sub, false)
                }
                1 -> {//整个底就一个item
                    helper.setGone(R.id.rela_sub, true)
                    helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_bg_7_white)
                    val linearLayout = helper.getView<LinearLayout>(R.id.lin_item)
                    val params = linearLayout.getLayoutParams() as RecyclerView.LayoutParams
                    //左上右下(top那个margin上下没差别).
                    params.setMargins(0,Utils.dip2px(mContext, 10f),0,0);
                    linearLayout.setLayoutParams(params);
                    val string = mContext.getString(R.string.confirm_txt_1)
                    // The "X" in the string is replaced by subtotal, so a subtotal of 3 puts "3"
                    // there. A positive subtotalAmount such as "25" shows as "25.0" after the
                    // Double round trip, and zero or below shows "0".
                    val replace = string.replace("X", item.subtotal.toString(), false)
                    helper.setText(R.id.tv_label3, replace)
                    if(item.subtotalAmount.toDouble() <= 0){
                        helper.setText(R.id.tv_sumPrice, "0")
                    }else{
                        helper.setText(R.id.tv_sumPrice, item.subtotalAmount.toDouble().toString())
                    }
                }
                2 -> {//头
                    helper.setGone(R.id.rela_sub, false)
                    helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_bg_top_ff_7)
                    val linearLayout = helper.getView<LinearLayout>(R.id.lin_item)
                    val params = linearLayout.getLayoutParams() as RecyclerView.LayoutParams
                    //左上右下(top那个margin上下没差别).
                    params.setMargins(0,Utils.dip2px(mContext, 10f),0,0);
                    linearLayout.setLayoutParams(params);
                }
                3 -> {//尾巴
                    helper.setGone(R.id.rela_sub, true)
                    helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_bg_bottom_ff_7)
                    val linearLayout = helper.getView<LinearLayout>(R.id.lin_item)
                    val params = linearLayout.getLayoutParams() as RecyclerView.LayoutParams
                    // The tail clears the top margin, because a recycled header or single-card
                    // holder may still carry the 10 dp margin.
                    params.setMargins(0,0,0,0);
                    linearLayout.setLayoutParams(params);
                    val string = mContext.getString(R.string.confirm_txt_1)
                    val replace = string.replace("X", item.subtotal.toString(), false)
                    helper.setText(R.id.tv_label3, replace)
                    if(item.subtotalAmount.toDouble() <= 0){
                        helper.setText(R.id.tv_sumPrice, "0")
                    }else{
                        helper.setText(R.id.tv_sumPrice, item.subtotalAmount.toDouble().toString())
                    }
                }
            }
            helper.addOnClickListener(R.id.rela_dis)
            // isHHT 0 selects the rmb unit and any other value the hht unit. The same unit is
            // reused for the VIP price.
            var unit = if (item.isHHT == 0) mContext.getString(R.string.rmb) else mContext.getString(R.string.hht)
            helper.setText(R.id.tv_unit,unit)
            helper.setText(R.id.tv_unit2,unit)

            val vipproduct = item.vipproduct
                if(vipproduct){
                    // setVisible hides with INVISIBLE, so the VIP price keeps its space in the
                    // layout when it is absent.
                    helper.setVisible(R.id.tv_price_vip, true)
                    helper.setVisible(R.id.tv_price_vip_unit, true)
                    helper.setText(R.id.tv_price_vip, item.vipPrice);
                    helper.setText(R.id.tv_price_vip_unit, unit);
                }else{
                    helper.setVisible(R.id.tv_price_vip, false)
                    helper.setVisible(R.id.tv_price_vip_unit, false)
                }
            // Only typeid 1 shows the discount entry, and its text is chosen in this order. With
            // selectVip and a couponDto it shows the combined couponTotalAmount, and with
            // selectVip alone couponAmountVIP. With only a couponDto it shows that coupon's
            // amount. With neither it shows the "选券" prompt and hides tv_label_2.
            if (item.typeid == 1) {
                helper.setGone(R.id.rela_dis, true)
                if (item.selectVip && item.couponDto != null) {
                    helper.setText(R.id.tv_dis, item.couponTotalAmount.toDouble().toString())
                    helper.setGone(R.id.tv_label_2, true)
                } else if (item.selectVip) {
                    helper.setText(R.id.tv_dis, item.couponAmountVIP.toDouble().toString())
                    helper.setGone(R.id.tv_label_2, true)
                } else {
                    if (item.couponDto != null) {//普权
                        helper.setText(R.id.tv_dis, item.couponDto.amount)
                        helper.setGone(R.id.tv_label_2, true)
                    } else {
                        helper.setGone(R.id.tv_label_2, false)
                        helper.setText(R.id.tv_dis, "选券")
                    }
                }
            } else {
                helper.setGone(R.id.rela_dis, false)
            }
            helper.setText(R.id.tv_title, item.productName)
            helper.setText(R.id.tv_price, item.price.toDouble().toString())
            helper.setText(R.id.tv_num, "x" + item.quantity)
            helper.setText(R.id.tv_sp1, item.attr)

            val et_Remark = helper.getView<EditText>(R.id.et_Remark)
            // The previous watcher is kept as a tag on the EditText and removed before setText.
            // Otherwise, setting this item's remark would fire the watcher of the item the holder
            // was last bound to and overwrite that item's remark.
            val oldWatcher = et_Remark.getTag(R.id.et_Remark) as? TextWatcher
            if (oldWatcher != null) {
                et_Remark.removeTextChangedListener(oldWatcher)
            }
            et_Remark.setText(item.remark)
            // Added after setText, this watcher copies every edit into item.remark. It is stored
            // as the tag so the next bind can remove it.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    val s = et_Remark.text.toString()
                    item.remark = s
                }
            }
            et_Remark.addTextChangedListener(watcher)
            et_Remark.setTag(R.id.et_Remark, watcher)
        }
    }

}
