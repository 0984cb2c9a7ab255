// Stand-in for zxingscanner's ScannerView (com.mylhyl:zxingscanner, not served). The camera is a device this
// stand-in does not drive: the view holds no camera and only keeps the listener a scan result would go to.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private OnScannerCompletionListener scannerCompletionListener;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        scannerCompletionListener = listener;
    }
}
