/*
 * Binds etNickName and sends debounced clicks on the save button to SetNickActivity.onViewClicked.
 * unbind clears both and throws if it is called a second time.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class SetNickActivity_ViewBinding implements Unbinder {
  private SetNickActivity target;

  private View btnSaveView;

  public SetNickActivity_ViewBinding(SetNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNickActivity_ViewBinding(final SetNickActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no etNickName view.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
    // A second tap that lands before the main thread's next re-enable post is dropped, so it
    // cannot start a second save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
