/*
 * Binds the refund activity's widgets to its fields and wires five clickable views to the
 * activity's single onViewClicked handler, then undoes all of it in unbind. The constructor looks
 * up each id under the given root view and assigns the typed result straight into the activity's
 * fields. It also keeps the views that got listeners in its own fields. unbind clears the
 * activity's fields and those listeners, and may run only once per binding; after it, the
 * activity's view fields are null.
 */
package com.meldatra.vcoin.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.R;

public class AfterSaleRefundActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AfterSaleRefundActivity target;
    /**
     * The five views below are the ones that received click listeners, held here only so unbind
     * can remove those listeners; the constructor assigns no activity field for btnCommit,
     * reafterSaleReason or recargoTatus.
     */
    private View view7f09007d;
    private View view7f09032a;
    private View view7f09032b;
    private View view7f09031c;
    private View view7f090321;

    public AfterSaleRefundActivity_ViewBinding(AfterSaleRefundActivity afterSaleRefundActivity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. This must run after the activity's content view is set, since each
        // required lookup fails with an exception when its id is not found.
        this(afterSaleRefundActivity, afterSaleRefundActivity.getWindow().getDecorView());
    }

    /**
     * Looks up each view once, in the order written. A missing id or a view of the wrong class
     * stops binding with an exception whose message names the field or method from the description
     * string, so later fields stay unset.
     */
    public AfterSaleRefundActivity_ViewBinding(final AfterSaleRefundActivity afterSaleRefundActivity, View view) {
        this.target = afterSaleRefundActivity;
        afterSaleRefundActivity.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        afterSaleRefundActivity.tvGoodsName = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        afterSaleRefundActivity.tvGoodsType = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        afterSaleRefundActivity.tvPrice = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvPrice, "field 'tvPrice'", TextView.class);
        afterSaleRefundActivity.tvRmb = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvRmb, "field 'tvRmb'", TextView.class);
        afterSaleRefundActivity.tvNum = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvNum, "field 'tvNum'", TextView.class);
        afterSaleRefundActivity.tv_order_no = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        afterSaleRefundActivity.tv_status = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tv_status, "field 'tv_status'", TextView.class);
        afterSaleRefundActivity.tvApplyServices = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvApplyServices, "field 'tvApplyServices'", TextView.class);
        afterSaleRefundActivity.tvCargoTatus = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvCargoTatus, "field 'tvCargoTatus'", TextView.class);
        afterSaleRefundActivity.tvafterSaleReason = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvafterSaleReason, "field 'tvafterSaleReason'", TextView.class);
        afterSaleRefundActivity.et_detailReason = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.et_detailReason, "field 'et_detailReason'", EditText.class);
        afterSaleRefundActivity.photoRecycler = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.photo_recycler, "field 'photoRecycler'", RecyclerView.class);
        afterSaleRefundActivity.tvRefundAmount = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvRefundAmount, "field 'tvRefundAmount'", TextView.class);
        // Views that are both a field and a click target are found untyped first, then cast, so
        // one lookup serves both the field and the listener; the description names both so a
        // lookup failure points at either use.
        View reUploadImageView = Utils.findRequiredView(view, com.meldatra.vcoin.R.id.reUploadImage, "field 'reUploadImage' and method 'onViewClicked'");
        afterSaleRefundActivity.reUploadImage = Utils.castView(reUploadImageView, com.meldatra.vcoin.R.id.reUploadImage, "field 'reUploadImage'", RelativeLayout.class);
        this.view7f090321 = reUploadImageView;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // re-enable it posts after each click, so a fast double tap reaches onViewClicked once.
        reUploadImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same onViewClicked with the clicked view,
                // so that method must tell the five targets apart, for example by v's id.
                afterSaleRefundActivity.onViewClicked(v);
            }
        });
        View reServicesView = Utils.findRequiredView(view, com.meldatra.vcoin.R.id.reServices, "field 'reServices' and method 'onViewClicked'");
        afterSaleRefundActivity.reServices = Utils.castView(reServicesView, com.meldatra.vcoin.R.id.reServices, "field 'reServices'", RelativeLayout.class);
        this.view7f09031c = reServicesView;
        reServicesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                afterSaleRefundActivity.onViewClicked(v);
            }
        });
        afterSaleRefundActivity.llReturn = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.llReturn, "field 'llReturn'", LinearLayout.class);
        afterSaleRefundActivity.tvreturnCompany = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvreturnCompany, "field 'tvreturnCompany'", EditText.class);
        afterSaleRefundActivity.tvreturnCompanyNum = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvreturnCompanyNum, "field 'tvreturnCompanyNum'", EditText.class);
        afterSaleRefundActivity.lin_price_tui = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.lin_price_tui, "field 'lin_price_tui'", LinearLayout.class);
        // view_price is bound with no type check, as a plain View.
        afterSaleRefundActivity.view_price = Utils.findRequiredView(view, com.meldatra.vcoin.R.id.view_price, "field 'view_price'");
        afterSaleRefundActivity.lin_price_vip = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.lin_price_vip, "field 'lin_price_vip'", LinearLayout.class);
        afterSaleRefundActivity.tvRmb_vip = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvRmb_vip, "field 'tvRmb_vip'", TextView.class);
        afterSaleRefundActivity.tvPrice_vip = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvPrice_vip, "field 'tvPrice_vip'", TextView.class);
        afterSaleRefundActivity.tvPrice_txt = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvPrice_txt, "field 'tvPrice_txt'", TextView.class);
        afterSaleRefundActivity.tvRmb_txt = Utils.findRequiredViewAsType(view, com.meldatra.vcoin.R.id.tvRmb_txt, "field 'tvRmb_txt'", TextView.class);
        // Bound for its click only: the view is kept in this class, not in the activity, and its
        // description names just the method.
        View btnCommitView = Utils.findRequiredView(view, com.meldatra.vcoin.R.id.btnCommit, "method 'onViewClicked'");
        this.view7f09007d = btnCommitView;
        btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                afterSaleRefundActivity.onViewClicked(v);
            }
        });
        View reafterSaleReasonView = Utils.findRequiredView(view, com.meldatra.vcoin.R.id.reafterSaleReason, "method 'onViewClicked'");
        this.view7f09032a = reafterSaleReasonView;
        reafterSaleReasonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                afterSaleRefundActivity.onViewClicked(v);
            }
        });
        View recargoTatusView = Utils.findRequiredView(view, com.meldatra.vcoin.R.id.recargoTatus, "method 'onViewClicked'");
        this.view7f09032b = recargoTatusView;
        recargoTatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                afterSaleRefundActivity.onViewClicked(v);
            }
        });
    }

    /**
     * Reads the target before clearing it; a second call finds null and throws, so each binding
     * can be unbound once.
     */
    @Override
    public void unbind() {
        AfterSaleRefundActivity afterSaleRefundActivity = this.target;
        if (afterSaleRefundActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's fields lets the widgets be released while the activity object
        // lives on, and any later use of these fields in the activity will hit null.
        afterSaleRefundActivity.ivImage = null;
        afterSaleRefundActivity.tvGoodsName = null;
        afterSaleRefundActivity.tvGoodsType = null;
        afterSaleRefundActivity.tvPrice = null;
        afterSaleRefundActivity.tvRmb = null;
        afterSaleRefundActivity.tvNum = null;
        afterSaleRefundActivity.tv_order_no = null;
        afterSaleRefundActivity.tv_status = null;
        afterSaleRefundActivity.tvApplyServices = null;
        afterSaleRefundActivity.tvCargoTatus = null;
        afterSaleRefundActivity.tvafterSaleReason = null;
        afterSaleRefundActivity.et_detailReason = null;
        afterSaleRefundActivity.photoRecycler = null;
        afterSaleRefundActivity.tvRefundAmount = null;
        afterSaleRefundActivity.reUploadImage = null;
        afterSaleRefundActivity.reServices = null;
        afterSaleRefundActivity.llReturn = null;
        afterSaleRefundActivity.tvreturnCompany = null;
        afterSaleRefundActivity.tvreturnCompanyNum = null;
        afterSaleRefundActivity.lin_price_tui = null;
        afterSaleRefundActivity.view_price = null;
        afterSaleRefundActivity.lin_price_vip = null;
        afterSaleRefundActivity.tvRmb_vip = null;
        afterSaleRefundActivity.tvPrice_vip = null;
        afterSaleRefundActivity.tvPrice_txt = null;
        afterSaleRefundActivity.tvRmb_txt = null;
        // Listeners are removed because each anonymous listener holds the activity, so a view that
        // outlives the binding would otherwise keep the activity reachable and could still call
        // onViewClicked after unbind.
        this.view7f090321.setOnClickListener(null);
        this.view7f090321 = null;
        this.view7f09031c.setOnClickListener(null);
        this.view7f09031c = null;
        this.view7f09007d.setOnClickListener(null);
        this.view7f09007d = null;
        this.view7f09032a.setOnClickListener(null);
        this.view7f09032a = null;
        this.view7f09032b.setOnClickListener(null);
        this.view7f09032b = null;
    }
}
