/*
 * Binds the charge-check screen's views to fields of HHTChargeCheckActivity and sends clicks on
 * the submit text and on two image views to the activity's onViewClicked method. The constructor
 * looks up each view by id under a source view, checks it against the field's type and assigns it.
 * The three clickable views are also kept in this object so their listeners can be removed later.
 * unbind undoes the work only once: it clears every bound field on the activity and detaches the
 * three click listeners.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class HHTChargeCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind call throws instead of
   * clearing fields twice.
   */
  private HHTChargeCheckActivity target;

  /**
   * These clickable views are held here so unbind can still reach them after it has nulled the
   * activity's own fields.
   */
  private View tvSubmitClickView;
  private View imageBankcardClickView;
  private View imageCollectionAccountClickView;

  /**
   * Uses the window's decor view as the source, so ids are searched across all of the activity's
   * content.
   */
  public HHTChargeCheckActivity_ViewBinding(HHTChargeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHTChargeCheckActivity_ViewBinding(final HHTChargeCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before the field takes it.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    // All three clickable views share onViewClicked, and the activity tells them apart by the view
    // passed in. The debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These display-only views are looked up and type-checked in one call, and no listener is
    // attached to them.
    target.tvMoneyV = Utils.findRequiredViewAsType(source, R.id.tv_moneyV, "field 'tvMoneyV'", TextView.class);
    target.tvRechargePointsV = Utils.findRequiredViewAsType(source, R.id.tv_Recharge_pointsV, "field 'tvRechargePointsV'", TextView.class);
    target.tvOrderidV = Utils.findRequiredViewAsType(source, R.id.tv_orderidV, "field 'tvOrderidV'", TextView.class);
    target.tvCreatetimeV = Utils.findRequiredViewAsType(source, R.id.tv_createtimeV, "field 'tvCreatetimeV'", TextView.class);
    target.tvBankcardV = Utils.findRequiredViewAsType(source, R.id.tv_bankcardV, "field 'tvBankcardV'", TextView.class);
    // This second clickable view follows the same find, cast, store and listen steps as the submit
    // text.
    view = Utils.findRequiredView(source, R.id.image_bankcardV, "field 'imageBankcardV' and method 'onViewClicked'");
    target.imageBankcardV = Utils.castView(view, R.id.image_bankcardV, "field 'imageBankcardV'", ImageView.class);
    imageBankcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBeneficiaryBank = Utils.findRequiredViewAsType(source, R.id.tv_Beneficiary_Bank, "field 'tvBeneficiaryBank'", TextView.class);
    target.tvBeneficiaryBankV = Utils.findRequiredViewAsType(source, R.id.tv_Beneficiary_BankV, "field 'tvBeneficiaryBankV'", TextView.class);
    target.tvPayeeV = Utils.findRequiredViewAsType(source, R.id.tv_PayeeV, "field 'tvPayeeV'", TextView.class);
    target.tv_status_s = Utils.findRequiredViewAsType(source, R.id.tv_status_s, "field 'tv_status_s'", TextView.class);
    target.tvAccountOpeningV = Utils.findRequiredViewAsType(source, R.id.tv_Account_openingV, "field 'tvAccountOpeningV'", TextView.class);
    target.tvCollectionAccountV = Utils.findRequiredViewAsType(source, R.id.tv_Collection_accountV, "field 'tvCollectionAccountV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_Collection_accountV, "field 'imageCollectionAccountV' and method 'onViewClicked'");
    target.imageCollectionAccountV = Utils.castView(view, R.id.image_Collection_accountV, "field 'imageCollectionAccountV'", ImageView.class);
    imageCollectionAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title bar and the relative layout are bound without listeners, so any clicks on them
    // must be set by the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rela_kefu = Utils.findRequiredViewAsType(source, R.id.rela_kefu, "field 'rela_kefu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HHTChargeCheckActivity target = this.target;
    // A repeat call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvMoneyV = null;
    target.tvRechargePointsV = null;
    target.tvOrderidV = null;
    target.tvCreatetimeV = null;
    target.tvBankcardV = null;
    target.imageBankcardV = null;
    target.tvBeneficiaryBank = null;
    target.tvBeneficiaryBankV = null;
    target.tvPayeeV = null;
    target.tv_status_s = null;
    target.tvAccountOpeningV = null;
    target.tvCollectionAccountV = null;
    target.imageCollectionAccountV = null;
    target.titleBar = null;
    target.rela_kefu = null;

    // Listeners are removed through the held views, because the matching activity fields were
    // nulled above.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    imageBankcardClickView.setOnClickListener(null);
    imageBankcardClickView = null;
    imageCollectionAccountClickView.setOnClickListener(null);
    imageCollectionAccountClickView = null;
  }
}
