/*
 * Looks up the title bar, web view and progress bar by id under a root view and assigns them to
 * the web page activity's fields. Unbinding nulls those fields and drops the activity reference.
 */
package com.meldatra.vcoin.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class GXWebViewActivity_ViewBinding implements Unbinder {
  private GXWebViewActivity target;

  public GXWebViewActivity_ViewBinding(GXWebViewActivity target) {
    // When only the activity is given, lookups start from its window decor view, so its layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GXWebViewActivity_ViewBinding(GXWebViewActivity target, View source) {
    this.target = target;

    target.registerWebView = Utils.findRequiredViewAsType(source, R.id.register_webView, "field 'registerWebView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GXWebViewActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerWebView = null;
    target.titleBar = null;
    target.progressBar1 = null;
  }
}
