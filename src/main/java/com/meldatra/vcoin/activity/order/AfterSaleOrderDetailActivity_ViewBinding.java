/*
 * Binds the after-sale order detail screen's views to fields of its activity, wires the commit
 * button, and later undoes both. Construction looks up each view by resource id inside a source
 * view, casts it, and stores it in the matching field of the target. A missing view, or a view of
 * another type, makes the lookup throw with the quoted field name in the message. The commit
 * button's clicks go through a debouncing listener to the activity's onViewClicked. unbind may run
 * once: it drops the target, nulls every bound field and detaches the click listener.
 */
package com.meldatra.vcoin.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class AfterSaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private AfterSaleOrderDetailActivity target;

  /**
   * Commit button kept apart from the target's field so unbind can still clear its listener after
   * the target's fields are nulled.
   */
  private View btnCommitView;

  /**
   * Searches the activity window's decor view, so the content view must already be set or the
   * required lookups below fail.
   */
  public AfterSaleOrderDetailActivity_ViewBinding(AfterSaleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view containing all the ids below; the first missing id throws, and
   * fields assigned before it stay assigned.
   */
  public AfterSaleOrderDetailActivity_ViewBinding(final AfterSaleOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text is used only
    // in the error message.
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", RelativeLayout.class);
    target.tvRmbVip = Utils.findRequiredViewAsType(source, R.id.tvRmb_vip, "field 'tvRmbVip'", TextView.class);
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tvPrice_vip, "field 'tvPriceVip'", TextView.class);
    target.linPriceVip = Utils.findRequiredViewAsType(source, R.id.lin_price_vip, "field 'linPriceVip'", LinearLayout.class);
    target.tvRmbTxt = Utils.findRequiredViewAsType(source, R.id.tvRmb_txt, "field 'tvRmbTxt'", TextView.class);
    target.tvPriceTxt = Utils.findRequiredViewAsType(source, R.id.tvPrice_txt, "field 'tvPriceTxt'", TextView.class);
    target.reImage = Utils.findRequiredViewAsType(source, R.id.reImage, "field 'reImage'", RelativeLayout.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
    target.tvDoPay = Utils.findRequiredViewAsType(source, R.id.tvDoPay, "field 'tvDoPay'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    target.tvDetailedDescription = Utils.findRequiredViewAsType(source, R.id.tv_detailed_description, "field 'tvDetailedDescription'", TextView.class);
    target.relaKefu = Utils.findRequiredViewAsType(source, R.id.rela_kefu, "field 'relaKefu'", RelativeLayout.class);
    target.tvreturnCompanyStars = Utils.findRequiredViewAsType(source, R.id.tvreturnCompanyStars, "field 'tvreturnCompanyStars'", TextView.class);
    target.tvreturnCompanyTag = Utils.findRequiredViewAsType(source, R.id.tvreturnCompanyTag, "field 'tvreturnCompanyTag'", TextView.class);
    target.rereturnCompany = Utils.findRequiredViewAsType(source, R.id.rereturnCompany, "field 'rereturnCompany'", RelativeLayout.class);
    target.tvreturnCompanyNumStars = Utils.findRequiredViewAsType(source, R.id.tvreturnCompanyNumStars, "field 'tvreturnCompanyNumStars'", TextView.class);
    target.tvreturnCompanyNumTag = Utils.findRequiredViewAsType(source, R.id.tvreturnCompanyNumTag, "field 'tvreturnCompanyNumTag'", TextView.class);
    target.rereturnCompanyNum = Utils.findRequiredViewAsType(source, R.id.rereturnCompanyNum, "field 'rereturnCompanyNum'", RelativeLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tvEchangeGoods = Utils.findRequiredViewAsType(source, R.id.tvEchangeGoods, "field 'tvEchangeGoods'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);

    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type,"field 'tv_service_type'",TextView.class);
    target.tv_sale_reason = Utils.findRequiredViewAsType(source, R.id.tv_sale_reason,"field 'tv_sale_reason'",TextView.class);
    target.tv_goods_status = Utils.findRequiredViewAsType(source, R.id.tv_goods_status,"field 'tv_goods_status'",TextView.class);
    target.tv_return_money = Utils.findRequiredViewAsType(source, R.id.tv_return_money,"field 'tv_return_money'",TextView.class);
    target.tv_applay_time = Utils.findRequiredViewAsType(source, R.id.tv_applay_time,"field 'tv_applay_time'",TextView.class);
    target.tv_detailed_des = Utils.findRequiredViewAsType(source, R.id.tv_detailed_des,"field 'tv_detailed_des'",TextView.class);
    target.photo_recycler = Utils.findRequiredViewAsType(source, R.id.photo_recycler,"field 'photo_recycler'",RecyclerView.class);

    // These ids are bound as EditText, so the layout must declare them as EditText or a subclass,
    // or the cast fails.
    target.tvreturnCompany = Utils.findRequiredViewAsType(source, R.id.tvreturnCompany, "field 'tvreturnCompany'", EditText.class);
    target.tvreturnCompanyNum = Utils.findRequiredViewAsType(source, R.id.tvreturnCompanyNum, "field 'tvreturnCompanyNum'", EditText.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.llReturn, "field 'llReturn'", LinearLayout.class);
    // Looked up as a plain View so the same instance can be cast into the field and also given the
    // listener; the message names the click method because a missing button breaks both.
    View view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so fast repeated taps
    // on commit do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can tell which control fired.
        target.onViewClicked(clicked);
      }
    });
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below still has a reference.
    AfterSaleOrderDetailActivity target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.linPrice = null;
    target.tvRmbVip = null;
    target.tvPriceVip = null;
    target.linPriceVip = null;
    target.tvRmbTxt = null;
    target.tvPriceTxt = null;
    target.reImage = null;
    target.tvAfterSale = null;
    target.tvDoPay = null;
    target.llBottom = null;
    target.tvDetailedDescription = null;
    target.relaKefu = null;
    target.tvreturnCompanyStars = null;
    target.tvreturnCompanyTag = null;
    target.rereturnCompany = null;
    target.tvreturnCompanyNumStars = null;
    target.tvreturnCompanyNumTag = null;
    target.rereturnCompanyNum = null;
    target.tv_order_no = null;
    target.tv_status = null;
    target.tv_order_status = null;
    target.ivImage = null;
    target.iv_type = null;
    target.tvEchangeGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.tvPrice = null;
    target.tvRmb = null;
    target.tvNum = null;
    target.tv_service_type = null;
    target.tv_sale_reason = null;
    target.tv_goods_status = null;
    target.tv_return_money = null;
    target.tv_applay_time = null;
    target.tv_detailed_des = null;
    target.photo_recycler = null;
    target.tvreturnCompany = null;
    target.tvreturnCompanyNum = null;
    target.llReturn = null;
    target.btnCommit = null;
    target.tv_kefu = null;

    // The anonymous listener captures the target, so removing it stops the button from holding the
    // activity through this binding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
