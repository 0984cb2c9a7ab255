/*
 * Checks that a scanned QR code opens a product when its text carries a product id, and shows a
 * toast when it does not. scan plays the whole round trip: it clicks the home QR icon and builds
 * QRCodeAct from the captured intent. It then fires the scanner's completion listener directly,
 * with no camera involved, and hands QRCodeAct's result back to MainActivity. Each test then
 * inspects what MainActivity started next.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.Result;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.fragment.home.Home2Fra;
import com.meldatra.vcoin.fragment.home.Home2FraTest;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class QRCodeActTest extends AppTest {

    /** Opens the scanner from the 1.2.5 home's QR icon, scans the text and hands the result back. */
    private static void scan(MainActivity main, Home2Fra home, String text) throws Exception {
        click(home.getView().findViewById(R.id.image_qr));
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        QRCodeAct qr = Robolectric.buildActivity(QRCodeAct.class, request).setup().get();
        // The listener is read from the scanner view's private field by reflection, so the field
        // name scannerCompletionListener must match exactly.
        OnScannerCompletionListener listener = ReflectionHelpers.getField(qr.findViewById(R.id.scanner_view), "scannerCompletionListener");
        listener.onScannerCompletion(new Result(text, null, null, null), null, null);
        // QRCodeAct must finish itself after a scan. receiveResult then delivers its result code
        // and intent to main's onActivityResult.
        assertTrue(qr.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        settle();
    }

    @Test
    public void productCodeOpensProduct() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        Home2Fra home = Home2FraTest.show(main);

        scan(main, home, "https://www.example.com/share?maihaproductId=2");
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsAct.class.getName(), product.getComponent().getClassName());
        // The id comes from the maihaproductId query parameter, which is 2 in this link.
        assertEquals(2, product.getIntExtra("productId", 0));

        // Text that is not a recognised link ends in the 无法识别的二维码 toast.
        scan(main, home, "hello");
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCodeWithReferralOpensProduct() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        Home2Fra home = Home2FraTest.show(main);

        // The link as the product's share builds it.
        scan(main, home, "https://www.example.com/share?maihaproductId=2&maihareferralCode=C");
        // The extra maihareferralCode parameter must not stop the product id from being read.
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsAct.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getIntExtra("productId", 0));
    }
}
