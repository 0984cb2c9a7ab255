/*
 * Binds QRCodeAct's title bar and scanner view by id from a view tree, and sets both fields back
 * to null on unbind.
 */
package com.meldatra.vcoin.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class QRCodeAct_ViewBinding implements Unbinder {
  private QRCodeAct target;

  public QRCodeAct_ViewBinding(QRCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeAct_ViewBinding(QRCodeAct target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
  }

  @Override
  public void unbind() {
    QRCodeAct target = this.target;
    // Throws if unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.scannerView = null;
  }
}
