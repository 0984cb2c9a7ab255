/*
 * Checks the share screen reached from the mine tab. The invite code is shown and copied to the
 * clipboard. Sharing the first product through the lin_wechat option ends in a failure toast. The
 * product's share sheet shows a positive income row for the gold level, and its picture option
 * draws a QR code whose decoded text carries the product id and the invite code. openShareMoney
 * and productShareSheet each wait for their screen, so both tests start from a loaded list and an
 * open sheet.
 */
package com.meldatra.vcoin.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class ShareMoneyActTest extends AppTest {

    private ShareMoneyAct openShareMoney() throws Exception {
        Activity main = launch(null);
        login();
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        click(main.findViewById(R.id.lin_share));
        return next(main, ShareMoneyAct.class);
    }

    private View productShareSheet(ShareMoneyAct act) throws Exception {
        RecyclerView products = act.findViewById(R.id.recyview);
        // The list fills only after its data arrives, so the first row is read once at least one
        // child exists; the sheet is a popup window, found as the application's latest one.
        assertTrue(waitFor(() -> products.getChildCount() > 0));
        products.getChildAt(0).findViewById(R.id.tv_shape).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsInviteCodeAndSharingReportsTheMissingClient() throws Exception {
        ShareMoneyAct act = openShareMoney();
        TextView code = act.findViewById(R.id.tv_value);
        assertTrue(waitFor(() -> "888888".contentEquals(code.getText())));
        act.findViewById(R.id.tv_label2).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The clip is compared with the value the label shows, so copy and display must agree.
        assertEquals("888888", ((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        View sheet = productShareSheet(act);
        click(sheet.findViewById(R.id.lin_wechat));
        assertTrue(waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));

        // The title bar carries a link to my income, found by its label.
        tap(act.findViewById(R.id.titleBar), "我的收益");
        next(act, MyIncomeAct.class);
    }

    @Test
    public void productShareShowsTheGoldIncomeAndItsPictureCarriesTheProductLink() throws Exception {
        ShareMoneyAct act = openShareMoney();
        View sheet = productShareSheet(act);
        // The product earns a gold member a positive income, so its row shows with the amount.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lin_lev2).getVisibility());
        assertTrue(((TextView) sheet.findViewById(R.id.tv_value3)).getText().toString().matches("赚[0-9.]+"));

        click(sheet.findViewById(R.id.lin_qrcode));
        View picture = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Bitmap qr = ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.image_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills one int per pixel, row after row with a stride equal to the width, which
        // is the layout RGBLuminanceSource expects.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The PURE_BARCODE hint lets the reader treat the bitmap as an upright code on a plain
        // margin instead of searching for it in a scene.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text doubles as the failure message, so a failing run prints what the code
        // held.
        assertTrue(read, read.contains("maihaproductId=") && read.endsWith("maihareferralCode=888888"));
    }
}
