/*
 * Connects AddReceiveAddressActivity to its layout. The constructor assigns the three EditTexts,
 * the area TextView, the checkbox and the title bar by id. It routes clicks on the area row and on
 * the submit button to the single onViewClicked handler, which tells them apart by view id. unbind
 * clears all six fields and both listeners, and it throws if the binding was already cleared.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class AddReceiveAddressActivity_ViewBinding implements Unbinder {
  private AddReceiveAddressActivity target;

  /**
   * The two click targets are kept in fields so that unbind can later detach their listeners.
   */
  private View reAreaView;

  private View btnAddressView;

  public AddReceiveAddressActivity_ViewBinding(AddReceiveAddressActivity target) {
    // Binding against the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AddReceiveAddressActivity_ViewBinding(final AddReceiveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.et_recevie_name = Utils.findRequiredViewAsType(source, R.id.et_recevie_name, "field 'et_recevie_name'", EditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    // One local variable is reused for both click targets. Each view is saved to its own field
    // before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.reArea, "method 'onViewClicked'");
    reAreaView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddReceiveAddressActivity target = this.target;
    // target is nulled just below, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_recevie_name = null;
    target.et_contact_name = null;
    target.et_detail_address = null;
    target.tv_area = null;
    target.checkbox = null;
    target.titleBar = null;

    // Detaching both listeners drops their references to the activity.
    reAreaView.setOnClickListener(null);
    reAreaView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
  }
}
