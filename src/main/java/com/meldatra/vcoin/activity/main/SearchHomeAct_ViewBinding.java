/*
 * Binds the search screen's eight views by id from a view tree and sets them back to null on
 * unbind. The one-argument constructor uses the activity's decor view, so it depends on the
 * content view being set first. A missing id or a view of another type makes the lookup throw with
 * the field's name.
 */
package com.meldatra.vcoin.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.widget.FlowLayout;

public class SearchHomeAct_ViewBinding implements Unbinder {
  private SearchHomeAct target;

  public SearchHomeAct_ViewBinding(SearchHomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * flowLayout comes from the id flowlayout and must be the app's FlowLayout class in the layout.
   */
  public SearchHomeAct_ViewBinding(SearchHomeAct target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.imageSear = Utils.findRequiredViewAsType(source, R.id.image_sear, "field 'imageSear'", ImageView.class);
    target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'imageDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHomeAct target = this.target;
    // Clearing target first means a second unbind call fails here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvEdit = null;
    target.imageSear = null;
    target.imageClear = null;
    target.etContent = null;
    target.top = null;
    target.flowLayout = null;
    target.imageDel = null;
  }
}
