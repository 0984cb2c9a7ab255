/*
 * Shows a camera scanner and, on the first decoded code, hands its raw text back to the calling
 * activity as result code 200 under the extra key "url", then closes.
 */
package com.meldatra.vcoin.activity.main;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.mylhyl.zxing.scanner.ScannerView;

public class QRCodeAct extends RvBaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.scanner_view)
    ScannerView scannerView;
    /**
     * The caller has to check for this value, not RESULT_OK, to read the scanned text.
     */
    private final int rtCode = 200;
    private final String tag = "url";

    @Override
    protected void onResume() {
        // The scanner is resumed and paused together with the activity, so it only scans while the
        // screen is in the foreground.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_qrcode;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returning null means this screen makes no network request.
        return null;
    }

    @Override
    public void initListener() {
        // The callback finishes the activity, so only one scan result is ever returned.
        scannerView.setOnScannerCompletionListener((rawResult, parsedResult, barcode) -> {
            Intent intent = new Intent();
            intent.putExtra(tag, rawResult.getText());
            setResult(rtCode, intent);
            finish();
        });
    }

    @Override
    public void initData(Bundle state) {
    }
}
