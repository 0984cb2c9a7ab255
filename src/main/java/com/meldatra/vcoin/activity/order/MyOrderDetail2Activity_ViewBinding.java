/*
 * Connects views of an order-detail layout to fields of MyOrderDetail2Activity, and later detaches
 * them. The constructor finds each view by resource id under a root view, checks it against the
 * field's class and writes it straight into the activity's field, so those fields must be
 * reachable from this package. unbind sets the same fields back to null. Calls must run in this
 * order: construct first, then unbind exactly once. An id missing from the layout, or a view of
 * another class under that id, makes construction throw instead of leaving the field null.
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

public class MyOrderDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is non-null from construction until unbind, and null
     * afterwards marks the bindings as cleared.
     */
    private MyOrderDetail2Activity target;

    /**
     * Binds against the activity's whole window by taking its decor view as root, so the content
     * view must already be set or the lookups below find nothing and throw.
     */
    public MyOrderDetail2Activity_ViewBinding(MyOrderDetail2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view; each lookup searches only that view's subtree, and the quoted field
     * name appears in the error when a lookup fails.
     */
    public MyOrderDetail2Activity_ViewBinding(MyOrderDetail2Activity target, View source) {
        this.target = target;

        // The layout id is recycleview while the field is recyclerView; only the id has to exist
        // in the layout, as the library's XRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
        target.tv_recevie_name = Utils.findRequiredViewAsType(source, R.id.tv_recevie_name, "field 'tv_recevie_name'", TextView.class);
        target.tv_recevie_contact = Utils.findRequiredViewAsType(source, R.id.tv_recevie_contact, "field 'tv_recevie_contact'", TextView.class);
        target.tv_recevie_address = Utils.findRequiredViewAsType(source, R.id.tv_recevie_address, "field 'tv_recevie_address'", TextView.class);
        target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
        target.tvDoPay = Utils.findRequiredViewAsType(source, R.id.tvDoPay, "field 'tvDoPay'", TextView.class);
        // llBottom is typed as RelativeLayout despite its ll prefix, so the layout must declare a
        // RelativeLayout under this id or the cast check fails.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
        target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
        target.ll_send_goods_time = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_time, "field 'll_send_goods_time'", LinearLayout.class);
        target.ll_closing_time = Utils.findRequiredViewAsType(source, R.id.ll_closing_time, "field 'll_closing_time'", LinearLayout.class);
        target.ll_ogistics_company = Utils.findRequiredViewAsType(source, R.id.ll_ogistics_company, "field 'll_ogistics_company'", LinearLayout.class);
        target.ll_ogistics_company_no = Utils.findRequiredViewAsType(source, R.id.ll_ogistics_company_no, "field 'll_ogistics_company_no'", LinearLayout.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tv_send_goods_time = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_time, "field 'tv_send_goods_time'", TextView.class);
        target.tv_closing_time = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'tv_closing_time'", TextView.class);
        target.tv_ogistics_company = Utils.findRequiredViewAsType(source, R.id.tv_ogistics_company, "field 'tv_ogistics_company'", TextView.class);
        target.tv_ogistics_company_no = Utils.findRequiredViewAsType(source, R.id.tv_ogistics_company_no, "field 'tv_ogistics_company_no'", TextView.class);
        target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
        // Field and id differ here: tvSeller is filled from R.id.tv_seller, so renaming only one
        // side breaks the binding.
        target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.llOrderInfo, "field 'llOrderInfo'", LinearLayout.class);
        target.lin_import = Utils.findRequiredViewAsType(source, R.id.lin_import, "field 'lin_import'", LinearLayout.class);
        target.tv_import_name = Utils.findRequiredViewAsType(source, R.id.tv_import_name, "field 'tv_import_name'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        target.tv_order_notes = Utils.findRequiredViewAsType(source, R.id.tv_order_notes, "field 'tv_order_notes'", TextView.class);
        // view_import is looked up without a type check, so any View with this id is accepted.
        target.view_import = Utils.findRequiredView(source, R.id.view_import, "field 'view_import'");
        target.lin_order_no = Utils.findRequiredViewAsType(source, R.id.lin_order_no, "field 'lin_order_no'", LinearLayout.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    }

    /**
     * Releases the activity's view references; it may be called only once per binding.
     */
    @Override
    public void unbind() {
        MyOrderDetail2Activity target = this.target;
        // A second call finds target already null and throws, so double unbinding is reported
        // rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor set is nulled here, so a view added to the constructor also
        // needs a matching line in this list.
        target.recyclerView = null;
        target.tv_recevie_name = null;
        target.tv_recevie_contact = null;
        target.tv_recevie_address = null;
        target.tvCancelOrder = null;
        target.tvDoPay = null;
        target.llBottom = null;
        target.ll_pay_time = null;
        target.ll_send_goods_time = null;
        target.ll_closing_time = null;
        target.ll_ogistics_company = null;
        target.ll_ogistics_company_no = null;
        target.tv_order_time = null;
        target.tv_pay_time = null;
        target.tv_send_goods_time = null;
        target.tv_closing_time = null;
        target.tv_ogistics_company = null;
        target.tv_ogistics_company_no = null;
        target.tvBuyer = null;
        target.tvSeller = null;
        target.llOrderInfo = null;
        target.lin_import = null;
        target.tv_import_name = null;
        target.tv_idcard = null;
        target.tv_order_notes = null;
        target.view_import = null;
        target.lin_order_no = null;
        target.tv_order_no = null;
    }
}
