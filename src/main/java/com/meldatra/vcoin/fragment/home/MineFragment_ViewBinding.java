/*
 * Binds the views of a fragment's layout to fields on a MineFragment and routes taps on seven of
 * those views to its onViewClicked method. The constructor looks up each view by id inside source,
 * casts it to the field's type and stores it on the target; for the seven clickable views it also
 * keeps its own reference and attaches a debouncing click listener. unbind reverses all of this:
 * it clears every field on the fragment, then detaches and drops the seven listeners, and it can
 * run only once per binding.
 */
package com.meldatra.vcoin.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.assistne.icondottextview.IconDotTextView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance belongs to one fragment and one inflated view tree. Constructing it binds
 * immediately, and unbind must be called before that tree is discarded so the fragment stops
 * referring to it.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also serves as the bound-or-unbound flag that
     * unbind checks.
     */
    private MineFragment target;

    /**
     * These seven fields hold the clickable views apart from the fragment's own fields. unbind
     * nulls the fragment's fields first, so these copies are the only way it can still reach the
     * views whose listeners must be removed.
     */
    private View view7f090322;
    private View view7f090274;
    private View view7f090273;
    private View view7f090275;
    private View view7f090264;
    private View view7f09026a;
    private View view7f09022f;

    /**
     * source must contain every id looked up below. The first missing or wrongly typed view
     * throws, and fields assigned before that point stay set on the target.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the id is absent or
        // the view is not a TextView, so the failure names the field that could not be bound.
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
        target.tvDefaultNick = Utils.findRequiredViewAsType(source, R.id.tv_default_nick, "field 'tvDefaultNick'", TextView.class);
        target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
        target.linCollection = Utils.findRequiredViewAsType(source, R.id.lin_Collection, "field 'linCollection'", LinearLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.tvTangGuo = Utils.findRequiredViewAsType(source, R.id.tvTangGuo, "field 'tvTangGuo'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
        target.iv_dot_order_wai_pay = Utils.findRequiredViewAsType(source, R.id.iv_dot_order_wai_pay, "field 'iv_dot_order_wai_pay'", IconDotTextView.class);
        target.iv_mine_wait_send_goods = Utils.findRequiredViewAsType(source, R.id.iv_mine_wait_send_goods, "field 'iv_mine_wait_send_goods'", IconDotTextView.class);
        target.iv_mine_receive_goods = Utils.findRequiredViewAsType(source, R.id.iv_mine_receive_goods, "field 'iv_mine_receive_goods'", IconDotTextView.class);
        target.iv_mine_complete = Utils.findRequiredViewAsType(source, R.id.iv_mine_complete, "field 'iv_mine_complete'", IconDotTextView.class);
        target.iv_mine_return_goods = Utils.findRequiredViewAsType(source, R.id.iv_mine_return_goods, "field 'iv_mine_return_goods'", IconDotTextView.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", ImageView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
        // fakeStatusBar is declared as a plain View, so no cast or type check is applied.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.ivSysSet = Utils.findRequiredViewAsType(source, R.id.iv_sys_set, "field 'ivSysSet'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.reHeadImage = Utils.findRequiredViewAsType(source, R.id.re_head_image, "field 'reHeadImage'", RelativeLayout.class);
        target.tvPointTag = Utils.findRequiredViewAsType(source, R.id.tvPointTag, "field 'tvPointTag'", TextView.class);
        target.rePoint = Utils.findRequiredViewAsType(source, R.id.re_point, "field 'rePoint'", RelativeLayout.class);
        target.tvTangGuoTag = Utils.findRequiredViewAsType(source, R.id.tvTangGuoTag, "field 'tvTangGuoTag'", TextView.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
        target.tvCouponTag = Utils.findRequiredViewAsType(source, R.id.tvCouponTag, "field 'tvCouponTag'", TextView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
        target.ivNextOrder = Utils.findRequiredViewAsType(source, R.id.iv_next_order, "field 'ivNextOrder'", ImageView.class);
        // Each clickable view follows the same four steps: find it once, cast it for the
        // fragment's field, remember it in a view field, then attach the listener. The description
        // names both the field and the method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.re_all_order, "field 'reAllOrder' and method 'onViewClicked'");
        target.reAllOrder = Utils.castView(view, R.id.re_all_order, "field 'reAllOrder'", RelativeLayout.class);
        view7f090322 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicking. A quick double tap therefore reaches doClick once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the tapped view, so onViewClicked
                // has to tell them apart, for example by p0's id. The listener captures the
                // constructor parameter target directly, not this.target.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'llWaitPay' and method 'onViewClicked'");
        target.llWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_fahuo, "field 'llWaitFahuo' and method 'onViewClicked'");
        target.llWaitFahuo = Utils.castView(view, R.id.ll_wait_fahuo, "field 'llWaitFahuo'", LinearLayout.class);
        view7f090273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_receiving_goods, "field 'llWaitReceivingGoods' and method 'onViewClicked'");
        target.llWaitReceivingGoods = Utils.castView(view, R.id.ll_wait_receiving_goods, "field 'llWaitReceivingGoods'", LinearLayout.class);
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_finsh, "field 'llOrderFinsh' and method 'onViewClicked'");
        target.llOrderFinsh = Utils.castView(view, R.id.ll_order_finsh, "field 'llOrderFinsh'", LinearLayout.class);
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return_goods, "field 'llReturnGoods' and method 'onViewClicked'");
        target.llReturnGoods = Utils.castView(view, R.id.ll_return_goods, "field 'llReturnGoods'", LinearLayout.class);
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llOrder, llMyPerson and llPoint are bound as fields only. Any click handling for them
        // has to be attached by the fragment itself.
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.llMyPerson = Utils.findRequiredViewAsType(source, R.id.ll_my_person, "field 'llMyPerson'", LinearLayout.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        // llAddress is the last of the seven views wired to onViewClicked. It gets the same
        // treatment as the order rows above, including its own view field for unbind.
        view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields have no listeners from this binding, so unbind only has to null
        // them.
        target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
        target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.lin_share = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'lin_share'", LinearLayout.class);
        target.ll_my_person_2 = Utils.findRequiredViewAsType(source, R.id.ll_my_person_2, "field 'll_my_person_2'", LinearLayout.class);
        target.rela_szzc = Utils.findRequiredViewAsType(source, R.id.rela_szzc, "field 'rela_szzc'", RelativeLayout.class);
        target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
        target.tv_vip_status_txt = Utils.findRequiredViewAsType(source, R.id.tv_vip_status_txt, "field 'tv_vip_status_txt'", TextView.class);
        target.tv_yaoqingren = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingren, "field 'tv_yaoqingren'", TextView.class);
        target.image_vipIcon = Utils.findRequiredViewAsType(source, R.id.image_vipIcon, "field 'image_vipIcon'", ImageView.class);
        target.rela_vip = Utils.findRequiredViewAsType(source, R.id.rela_vip, "field 'rela_vip'", RelativeLayout.class);
        target.tv_label_shopp = Utils.findRequiredViewAsType(source, R.id.tv_label_shopp, "field 'tv_label_shopp'", TextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before any field is touched. If a later step throws, the binding
        // still counts as unbound and will not be unbound again.
        this.target = null;

        // Nulling each field stops the fragment from keeping the discarded views reachable. Code
        // in the fragment that reads these fields after unbind gets null.
        target.tvNick = null;
        target.ivHeadImage = null;
        target.tvDefaultNick = null;
        target.llNick = null;
        target.linCollection = null;
        target.tvPoint = null;
        target.tvTangGuo = null;
        target.tvCoupon = null;
        target.iv_dot_order_wai_pay = null;
        target.iv_mine_wait_send_goods = null;
        target.iv_mine_receive_goods = null;
        target.iv_mine_complete = null;
        target.iv_mine_return_goods = null;
        target.sale = null;
        target.mSwipeLayout = null;
        target.fakeStatusBar = null;
        target.ivSysSet = null;
        target.rlTop = null;
        target.reHeadImage = null;
        target.tvPointTag = null;
        target.rePoint = null;
        target.tvTangGuoTag = null;
        target.llIntegral = null;
        target.tvCouponTag = null;
        target.llCoupon = null;
        target.ivNextOrder = null;
        target.reAllOrder = null;
        target.llWaitPay = null;
        target.llWaitFahuo = null;
        target.llWaitReceivingGoods = null;
        target.llOrderFinsh = null;
        target.llReturnGoods = null;
        target.llOrder = null;
        target.llMyPerson = null;
        target.llPoint = null;
        target.llAddress = null;
        target.llBank = null;
        target.llCustomerService = null;
        target.scrollView = null;
        target.lin_share = null;
        target.ll_my_person_2 = null;
        target.rela_szzc = null;
        target.tv_vip_status = null;
        target.tv_vip_status_txt = null;
        target.tv_yaoqingren = null;
        target.image_vipIcon = null;
        target.rela_vip = null;
        target.tv_label_shopp = null;

        // Each listener captured the fragment when it was created, so a view outliving this call
        // would otherwise still call onViewClicked on it. Setting the listener to null breaks that
        // link, and nulling the field drops this binding's own reference to the view.
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        // llAddress's listener is cleared last. The order here does not matter, because each view
        // field is independent of the fragment's already-nulled fields.
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
    }
}
