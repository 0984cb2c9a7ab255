/*
 * Drives the tab pages of the order list against the test server. The first test cancels an unpaid
 * order through its dialog, opens the after-sale link of a shipped order and confirms its receipt,
 * checking each step by the order's status on the server and by what the pages show. The second
 * test loads a second page of unpaid orders and checks what a cancel leaves in the list.
 */
package com.meldatra.vcoin.activity.order;

import static com.meldatra.vcoin.activity.mine.GetCouponActTest.readableTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class MyOrderActivityTest extends OrderAppTest {

    @Test
    public void cancelUnpaidAndConfirmShippedFromTheTabs() throws Exception {
        login();
        // Two orders: an unpaid one of product 5, and a paid one that the server then ships.
        String unpaid = order("5", "501").getOrders().get(0).getId(), shipped = paidOrder();
        server.shipOrder(shipped);
        MyOrderActivity list = myOrders(R.id.ll_wait_pay);
        // The to-pay row opens the list on page index 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vie_pager)).getCurrentItem());
        assertTrue(readableTabs(list.findViewById(R.id.segment_tab_layout)));

        // Cancel: the dialog's own cancel keeps the order, its OK cancels it.
        Fragment toPay = tab(list, "0");
        // The unpaid row shows the pay label exactly once and hides the after-sale link.
        assertEquals(1, Collections.frequency(texts(row(toPay, 0)), list.getString(R.string.up_pay)));
        assertFalse(row(toPay, R.id.tvAfterSale).isShown());
        row(toPay, R.id.tvCancelOrder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(list.getString(R.string.cancel_order)));
        dialog.findViewById(R.id.tv_confirm_dialog_cancel).performClick();
        // Status 0 means the dialog's cancel button kept the order; its OK button moves the order
        // to status 3.
        assertTrue(server.get(DEMO_PHONE, "order/info?orderId=" + unpaid).contains("\"status\":0"));
        Thread.sleep(1000); // the dialog's buttons drop a second click within a second
        row(toPay, R.id.tvCancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_ok).performClick();
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "order/info?orderId=" + unpaid).contains("\"status\":3")));
        // With its only order cancelled, the to-pay page shows its empty view.
        assertTrue(waitFor(() -> toPay.requireView().findViewById(R.id.null_data).isShown()));

        // The shipped order offers no payment, and its goods their after-sale request for this order.
        View shown = row(tab(list, "4"), 0);
        assertFalse(texts(shown).contains(list.getString(R.string.up_pay)));
        tap(shown, list.getString(R.string.after_sale));
        AfterSaleRefundActivity refund = started(list, AfterSaleRefundActivity.class);
        // The after-sale screen shows the order number of the row it was opened from.
        assertTrue(texts(refund.getWindow().getDecorView()).contains(((TextView) shown.findViewById(R.id.tvOrderID)).getText().toString()));

        // Confirm receipt of the shipped order on the to-receive page; it moves to the finished page.
        View confirm = row(tab(list, "4"), R.id.tvToPay);
        assertTrue(texts(confirm).contains(list.getString(R.string.confirm_receipt)));
        confirm.performClick();
        // The confirm dialog comes from the base library, and here its tv_cancel view confirms:
        // the order moves to status 5 and appears on the finished page, order_type 5.
        ShadowDialog.getLatestDialog().findViewById(com.base.baseutillib.R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "order/info?orderId=" + shipped).contains("\"status\":5")));
        assertTrue(waitFor(() -> texts(tab(list, "5").requireView()).contains("不锈钢保温杯")));
    }

    @Test
    public void cancelAfterLoadMoreReloadsTheFirstPage() throws Exception {
        login();
        // Eleven orders are one more than the ten of the first page, so scrolling loads a second
        // page.
        for (int i = 0; i < 11; i++) order("5", "501");
        Fragment toPay = tab(myOrders(R.id.ll_wait_pay), "0");
        RecyclerView rv = toPay.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Each poll scrolls down by 5000 pixels to trigger load-more, until the adapter holds more
        // than ten orders.
        assertTrue(waitFor(() -> { rv.scrollBy(0, 5000); return adapter.getData().size() > 10; }));

        row(toPay, R.id.tvCancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_ok).performClick();
        // Cancelling leaves ten unpaid orders. The adapter must hold exactly ten and the list must
        // be shown, not the empty view.
        assertTrue(waitFor(() -> adapter.getData().size() == 10 && rv.isShown()));
    }
}
