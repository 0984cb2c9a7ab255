/*
 * Wires views of MyOrderDetailActivity's layout into the activity's fields and clears them again.
 * Construction walks a fixed list of resource ids, finds each one under the given root, checks it
 * against the field's class and assigns it, so every id listed must be present in the inflated
 * layout. unbind then nulls the same list. Most ids match the binding for MyOrderDetail2Activity,
 * but this one has no tv_order_notes, view_import or lin_order_no. It adds others, such as
 * tv_order_total_price, tv_pay_sign, rela_Logistics, rela_coupon, tv_unit3 and tv_unit4, so the
 * two layouts cannot be swapped. Calls go construct first, then unbind once.
 */
package com.meldatra.vcoin.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, and that null is what a repeated unbind detects.
     */
    private MyOrderDetailActivity target;

    /**
     * Uses the activity's decor view as the search root, so the content view must be set before
     * this binding is created.
     */
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below goes through the same required-view check. A missing id or a view of
     * another class stops construction with an IllegalStateException that quotes the field name.
     * Fields assigned before that point stay set and later ones stay unset.
     */
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
        this.target = target;

        // The id keeps the layout's spelling recycleview, which differs from the field name
        // recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
        target.tv_recevie_name = Utils.findRequiredViewAsType(source, R.id.tv_recevie_name, "field 'tv_recevie_name'", TextView.class);
        target.tv_recevie_contact = Utils.findRequiredViewAsType(source, R.id.tv_recevie_contact, "field 'tv_recevie_contact'", TextView.class);
        target.tv_recevie_address = Utils.findRequiredViewAsType(source, R.id.tv_recevie_address, "field 'tv_recevie_address'", TextView.class);
        target.tv_order_total_price = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tv_order_total_price'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
        target.tvDoPay = Utils.findRequiredViewAsType(source, R.id.tvDoPay, "field 'tvDoPay'", TextView.class);
        // llBottom must be a RelativeLayout in the layout even though its name suggests a
        // LinearLayout; a mismatch fails the cast check at construction.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
        target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
        target.ll_send_goods_time = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_time, "field 'll_send_goods_time'", LinearLayout.class);
        target.ll_closing_time = Utils.findRequiredViewAsType(source, R.id.ll_closing_time, "field 'll_closing_time'", LinearLayout.class);
        target.ll_ogistics_company = Utils.findRequiredViewAsType(source, R.id.ll_ogistics_company, "field 'll_ogistics_company'", LinearLayout.class);
        target.ll_ogistics_company_no = Utils.findRequiredViewAsType(source, R.id.ll_ogistics_company_no, "field 'll_ogistics_company_no'", LinearLayout.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_pay_sign = Utils.findRequiredViewAsType(source, R.id.tv_pay_sign, "field 'tv_pay_sign'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tv_send_goods_time = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_time, "field 'tv_send_goods_time'", TextView.class);
        target.tv_closing_time = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'tv_closing_time'", TextView.class);
        target.tv_ogistics_company = Utils.findRequiredViewAsType(source, R.id.tv_ogistics_company, "field 'tv_ogistics_company'", TextView.class);
        target.tv_ogistics_company_no = Utils.findRequiredViewAsType(source, R.id.tv_ogistics_company_no, "field 'tv_ogistics_company_no'", TextView.class);
        target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
        // tvSeller is read from R.id.tv_seller, not from an id named after the field, so both
        // names must be kept in step.
        target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.llOrderInfo, "field 'llOrderInfo'", LinearLayout.class);
        target.lin_paySign = Utils.findRequiredViewAsType(source, R.id.lin_paySign, "field 'lin_paySign'", LinearLayout.class);
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
        target.lin_import = Utils.findRequiredViewAsType(source, R.id.lin_import, "field 'lin_import'", LinearLayout.class);
        target.tv_import_name = Utils.findRequiredViewAsType(source, R.id.tv_import_name, "field 'tv_import_name'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        // rela_Logistics keeps its capital L in both the field and the id; resource ids are
        // case-sensitive, so the layout must match exactly.
        target.rela_Logistics = Utils.findRequiredViewAsType(source, R.id.rela_Logistics, "field 'rela_Logistics'", RelativeLayout.class);
        target.tv_logistic_info = Utils.findRequiredViewAsType(source, R.id.tv_logistic_info, "field 'tv_logistic_info'", TextView.class);
        target.tv_logistic_time = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tv_logistic_time'", TextView.class);
        // rela_pro_sum and rela_coupon are checked as RelativeLayout, while their price texts
        // below are TextViews; changing a container's class in the layout needs the field type
        // changed too.
        target.rela_pro_sum = Utils.findRequiredViewAsType(source, R.id.rela_pro_sum, "field 'rela_pro_sum'", RelativeLayout.class);
        target.rela_coupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'rela_coupon'", RelativeLayout.class);
        target.tv_pro_sum_price = Utils.findRequiredViewAsType(source, R.id.tv_pro_sum_price, "field 'tv_pro_sum_price'", TextView.class);
        target.tv_pro_coupon = Utils.findRequiredViewAsType(source, R.id.tv_pro_coupon, "field 'tv_pro_coupon'", TextView.class);
        target.tv_unit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tv_unit3'", TextView.class);
        target.tv_unit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tv_unit4'", TextView.class);
    }

    /**
     * Releases the activity's view references so they are not held past the layout's lifetime; it
     * may be called only once.
     */
    @Override
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        // Reading null here means unbind already ran, and the exception makes that repeat visible
        // instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This nulling list mirrors the constructor's assignments one for one, ending with
        // tv_unit3 and tv_unit4. A field bound above but missing here would keep its view after
        // unbind.
        target.recyclerView = null;
        target.tv_recevie_name = null;
        target.tv_recevie_contact = null;
        target.tv_recevie_address = null;
        target.tv_order_total_price = null;
        target.tv_order_no = null;
        target.tvCancelOrder = null;
        target.tvDoPay = null;
        target.llBottom = null;
        target.ll_pay_time = null;
        target.ll_send_goods_time = null;
        target.ll_closing_time = null;
        target.ll_ogistics_company = null;
        target.ll_ogistics_company_no = null;
        target.tv_order_time = null;
        target.tv_pay_sign = null;
        target.tv_pay_time = null;
        target.tv_send_goods_time = null;
        target.tv_closing_time = null;
        target.tv_ogistics_company = null;
        target.tv_ogistics_company_no = null;
        target.tvBuyer = null;
        target.tvSeller = null;
        target.llOrderInfo = null;
        target.lin_paySign = null;
        target.tv_kefu = null;
        target.lin_import = null;
        target.tv_import_name = null;
        target.tv_idcard = null;
        target.rela_Logistics = null;
        target.tv_logistic_info = null;
        target.tv_logistic_time = null;
        target.rela_pro_sum = null;
        target.rela_coupon = null;
        target.tv_pro_sum_price = null;
        target.tv_pro_coupon = null;
        target.tv_unit3 = null;
        target.tv_unit4 = null;
    }
}
