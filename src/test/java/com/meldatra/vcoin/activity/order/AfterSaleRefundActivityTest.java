/*
 * Applies for after-sale on a paid, unshipped order from its detail screen, passing every check
 * the form makes: a reason picked from a popup, a free-text detail and a photo from the album. The
 * album pick is answered by hand with a small file written to the cache dir. Committing shows a
 * progress dialog while the photo uploads, files the request and opens the request's detail. The
 * id carried by that detail is then used to read back what the server stored.
 */
package com.meldatra.vcoin.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class AfterSaleRefundActivityTest extends OrderAppTest {

    @Test
    public void applyWithReasonAmountAndPhoto() throws Exception {
        login();
        String id = paidOrder();
        // These are orders waiting to ship; their page has order_type 1 and lists the order just
        // paid.
        MyOrderActivity list = myOrders(R.id.ll_wait_fahuo);
        row(tab(list, "1"), 0).performClick();
        MyOrderDetailActivity detail = started(list, MyOrderDetailActivity.class);
        // The detail's goods rows load asynchronously, and the after-sale link in the first row
        // only shows once that row is bound.
        assertTrue(waitFor(() -> detail.recyclerView.getChildCount() > 0 && detail.recyclerView.getChildAt(0).findViewById(R.id.tvAfterSale).isShown()));
        TextView afterSale = detail.recyclerView.getChildAt(0).findViewById(R.id.tvAfterSale);
        assertEquals(list.getString(R.string.after_sale), afterSale.getText().toString());
        afterSale.performClick();
        AfterSaleRefundActivity refund = started(detail, AfterSaleRefundActivity.class);
        // The refund amount is filled in from the order and ends in 500.00.
        assertTrue(((TextView) refund.findViewById(R.id.tvRefundAmount)).getText().toString().endsWith("500.00"));

        // No reason chosen yet.
        refund.findViewById(R.id.btnCommit).performClick();
        assertEquals(refund.getString(R.string.choose_sale_reason), ShadowToast.getTextOfLatestToast());
        settle(); // ButterKnife takes the next click once the main looper has run

        refund.findViewById(R.id.reafterSaleReason).performClick();
        RecyclerView reasons = shadowOf(refund.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The reason popup lists five reasons; picking the second one copies it into the form's
        // reason field.
        assertTrue(waitFor(() -> reasons.getChildCount() == 5));
        reasons.getChildAt(1).performClick();
        assertEquals("商品质量问题", ((TextView) refund.findViewById(R.id.tvafterSaleReason)).getText().toString());
        ((EditText) refund.findViewById(R.id.et_detailReason)).setText("杯盖漏水");

        // A photo from the album.
        shadowOf(refund.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the storage permissions granted, the upload row opens a picker popup, and its album
        // entry starts the picture selector for a result.
        refund.findViewById(R.id.reUploadImage).performClick();
        PopupWindow picker = shadowOf(refund.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        File photo = new File(refund.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath()));
        // The selection is handed back under the picture library's result extra, as the selector
        // would return it; the adapter then holds one photo.
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertEquals(1, ((RecyclerView) refund.findViewById(R.id.photo_recycler)).getAdapter().getItemCount());
        settle();
        refund.findViewById(R.id.btnCommit).performClick();
        // A progress dialog covers the form while the photo uploads, and is gone once the application is filed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(waitFor(refund::isFinishing));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Filing the request starts its detail screen with saleOrderId, the after-sale id used to
        // query the server.
        String saleId = started(refund, AfterSaleOrderDetailActivity.class).getIntent().getStringExtra("saleOrderId");
        String held = server.get(DEMO_PHONE, "order/afterSales/info?afterSalesId=" + saleId);
        // On failure, the assertion message is the stored record. An image path under /img/up/
        // shows that the photo reached the server, and orderId ties the request to the paid order.
        assertTrue(held, held.contains("\"reason\":\"商品质量问题\"") && held.contains("杯盖漏水") && held.contains("/img/up/") && held.contains("\"orderId\":" + id));
    }
}
