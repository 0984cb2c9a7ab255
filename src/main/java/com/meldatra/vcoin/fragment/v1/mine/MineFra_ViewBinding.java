/*
 * Connects the profile screen's views to its fragment. The constructor finds every view by id in
 * the fragment's layout and assigns it to a fragment field. It also wires seven views so that a
 * click calls the fragment's onViewClicked with the clicked view. Those seven views are kept in
 * this object's own fields too, because unbind removes their listeners after it has already nulled
 * the fragment's fields. unbind nulls the fragment's fields, drops the target, then detaches the
 * listeners, and it may run only once per binding.
 */
package com.meldatra.vcoin.fragment.v1.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.assistne.icondottextview.IconDotTextView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * v1目录下的 MineFra（个人中心 Fragment）视图绑定
 */
public class MineFra_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is null after unbind, which lets a repeated unbind be
   * detected and rejected.
   */
  private MineFra target;

  /**
   * The seven views that carry click listeners, kept here so unbind can still reach them once the
   * fragment's own fields are null.
   */
  private View reAllOrderView;
  private View llWaitPayView;
  private View llWaitFahuoView;
  private View llWaitReceivingGoodsView;
  private View llOrderFinshView;
  private View llReturnGoodsView;
  private View llAddressView;

  /**
   * Must run on the main thread with the inflated fragment layout as source. Every required lookup
   * throws if the id is missing or the view's class does not match. The string argument names the
   * field in that error, so a layout change that drops or retypes one of these views fails right
   * here.
   */
  @UiThread
  public MineFra_ViewBinding(MineFra target, View source) {
    this.target = target;
    // Views bound as fields only are found and cast in one call, with no listener.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // The cast needs the layout to declare this view as a CircleImageView.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.tvDefaultNick = Utils.findRequiredViewAsType(source, R.id.tv_default_nick, "field 'tvDefaultNick'", TextView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.linCollection = Utils.findRequiredViewAsType(source, R.id.lin_Collection, "field 'linCollection'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvTangGuo = Utils.findRequiredViewAsType(source, R.id.tvTangGuo, "field 'tvTangGuo'", TextView.class);
    target.tvToken = Utils.findRequiredViewAsType(source, R.id.tvToken, "field 'tvToken'", TextView.class);
    // The five order-state badges must be IconDotTextView views in the layout for these casts to
    // pass.
    target.iv_dot_order_wai_pay = Utils.findRequiredViewAsType(source, R.id.iv_dot_order_wai_pay, "field 'iv_dot_order_wai_pay'", IconDotTextView.class);
    target.iv_mine_wait_send_goods = Utils.findRequiredViewAsType(source, R.id.iv_mine_wait_send_goods, "field 'iv_mine_wait_send_goods'", IconDotTextView.class);
    target.iv_mine_receive_goods = Utils.findRequiredViewAsType(source, R.id.iv_mine_receive_goods, "field 'iv_mine_receive_goods'", IconDotTextView.class);
    target.iv_mine_complete = Utils.findRequiredViewAsType(source, R.id.iv_mine_complete, "field 'iv_mine_complete'", IconDotTextView.class);
    target.iv_mine_return_goods = Utils.findRequiredViewAsType(source, R.id.iv_mine_return_goods, "field 'iv_mine_return_goods'", IconDotTextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", ImageView.class);
    // The swipe layout must be a SmartRefreshLayout; any other class under this id fails the type
    // check.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no class check, so any view under this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.ivSysSet = Utils.findRequiredViewAsType(source, R.id.iv_sys_set, "field 'ivSysSet'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.reHeadImage = Utils.findRequiredViewAsType(source, R.id.re_head_image, "field 'reHeadImage'", RelativeLayout.class);
    target.tvPointTag = Utils.findRequiredViewAsType(source, R.id.tvPointTag, "field 'tvPointTag'", TextView.class);
    target.rePoint = Utils.findRequiredViewAsType(source, R.id.re_point, "field 'rePoint'", RelativeLayout.class);
    target.tvTangGuoTag = Utils.findRequiredViewAsType(source, R.id.tvTangGuoTag, "field 'tvTangGuoTag'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.ivNextOrder = Utils.findRequiredViewAsType(source, R.id.iv_next_order, "field 'ivNextOrder'", ImageView.class);
    // Reused for each clickable view: found once as a plain View, cast into the fragment field,
    // saved in this object's own field, then given a listener.
    View view;
    // The error text names both the field and onViewClicked, since this view serves both and a
    // missing id breaks both.
    view = Utils.findRequiredView(source, R.id.re_all_order, "field 'reAllOrder' and method 'onViewClicked'");
    target.reAllOrder = Utils.castView(view, R.id.re_all_order, "field 'reAllOrder'", RelativeLayout.class);
    reAllOrderView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a posted re-enable runs
    // on the main thread. So a fast double tap calls onViewClicked once. The flag is shared by all
    // such listeners, so near-simultaneous taps on two of these views also collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this one fragment method, which has only the passed view
        // to tell them apart.
        target.onViewClicked(v);
      }
    });
    // The wait-pay view is wired the same way: found, cast, saved for unbind, given a listener.
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'llWaitPay' and method 'onViewClicked'");
    target.llWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four order-state rows from here on each repeat the find, cast, save and listen steps
    // used for the all-orders row.
    view = Utils.findRequiredView(source, R.id.ll_wait_fahuo, "field 'llWaitFahuo' and method 'onViewClicked'");
    target.llWaitFahuo = Utils.castView(view, R.id.ll_wait_fahuo, "field 'llWaitFahuo'", LinearLayout.class);
    llWaitFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_receiving_goods, "field 'llWaitReceivingGoods' and method 'onViewClicked'");
    target.llWaitReceivingGoods = Utils.castView(view, R.id.ll_wait_receiving_goods, "field 'llWaitReceivingGoods'", LinearLayout.class);
    llWaitReceivingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_finsh, "field 'llOrderFinsh' and method 'onViewClicked'");
    target.llOrderFinsh = Utils.castView(view, R.id.ll_order_finsh, "field 'llOrderFinsh'", LinearLayout.class);
    llOrderFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Return-goods row, the last of the order-state group to get a listener.
    view = Utils.findRequiredView(source, R.id.ll_return_goods, "field 'llReturnGoods' and method 'onViewClicked'");
    target.llReturnGoods = Utils.castView(view, R.id.ll_return_goods, "field 'llReturnGoods'", LinearLayout.class);
    llReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers are fields only; no click handler is attached to them here.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llMyPerson = Utils.findRequiredViewAsType(source, R.id.ll_my_person, "field 'llMyPerson'", LinearLayout.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    // The address row is the seventh and last clickable view. Each lookup is independent, so its
    // place among the plain fields does not matter.
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All remaining views, down to tvAssert, are bound as fields only and need no listener cleanup
    // in unbind.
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
    target.ll_mine_assert = Utils.findRequiredViewAsType(source, R.id.ll_mine_assert, "field 'll_mine_assert'", LinearLayout.class);
    target.tvAssert = Utils.findRequiredViewAsType(source, R.id.tvAssert, "field 'tvAssert'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called again after a successful unbind. The target is copied
   * to a local and cleared first, so the fragment's fields can still be nulled through the local.
   */
  @Override
  public void unbind() {
    MineFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a layout that has been
    // torn down while the fragment itself stays alive.
    target.tvNick = null;
    target.ivHeadImage = null;
    target.tvDefaultNick = null;
    target.llNick = null;
    target.linCollection = null;
    target.tvPoint = null;
    target.tvTangGuo = null;
    target.tvToken = null;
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
    target.ll_mine_assert = null;
    target.tvAssert = null;

    // Listeners are removed through this object's saved views, because the fragment fields were
    // just nulled. Each anonymous listener holds the fragment through target, so leaving it on a
    // view would keep the fragment reachable from that view. Each saved view is then nulled as
    // well.
    reAllOrderView.setOnClickListener(null);
    reAllOrderView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitFahuoView.setOnClickListener(null);
    llWaitFahuoView = null;
    llWaitReceivingGoodsView.setOnClickListener(null);
    llWaitReceivingGoodsView = null;
    llOrderFinshView.setOnClickListener(null);
    llOrderFinshView = null;
    llReturnGoodsView.setOnClickListener(null);
    llReturnGoodsView = null;
    // The address view is cleared last, matching the seven listeners attached in the constructor.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
