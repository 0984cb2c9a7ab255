/*
 * Connects AddBankActivity to its layout. The constructor looks up the four EditText fields by id
 * and assigns them to the activity. It also routes clicks on the add button to onViewClicked
 * through a debouncing listener. unbind reverses both steps and may succeed only once.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View btnAddBankView;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // The views are searched under the window's decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.tv_branch_name = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tv_branch_name'", EditText.class);
    target.et_name_cardholder = Utils.findRequiredViewAsType(source, R.id.et_name_cardholder, "field 'et_name_cardholder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddBank, "method 'onViewClicked'");
    btnAddBankView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_bank_name = null;
    target.et_bank_account = null;
    target.tv_branch_name = null;
    target.et_name_cardholder = null;

    // The listener is detached so the button no longer refers to the activity.
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
  }
}
