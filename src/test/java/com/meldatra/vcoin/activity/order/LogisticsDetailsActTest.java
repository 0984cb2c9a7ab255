/*
 * Checks that order tracking opens only once an order has shipped, reached from both the
 * to-receive list and the order detail. The tracking screen must show the carrier's first event,
 * the carrier name and the receiving address.
 */
package com.meldatra.vcoin.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldatra.vcoin.R;

import org.junit.Test;

public class LogisticsDetailsActTest extends OrderAppTest {

    /**
     * Polls until all three texts are on screen; they come from the shipment that server.shipOrder
     * made for the order.
     */
    private static boolean tracks(LogisticsDetailsAct screen) {
        return waitFor(() -> texts(screen.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("商家已发货，顺丰速运已揽收", "顺丰速运", "北京市 北京市 朝阳区 建国路1号")));
    }

    @Test
    public void trackFromListAndDetail() throws Exception {
        login();
        String id = paidOrder();
        // Not shipped yet: the detail's logistics row opens nothing.
        MyOrderActivity toShip = myOrders(R.id.ll_wait_fahuo);
        row(tab(toShip, "1"), 0).performClick();
        MyOrderDetailActivity unshipped = started(toShip, MyOrderDetailActivity.class);
        unshipped.findViewById(R.id.rela_Logistics).performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(unshipped).getNextStartedActivity());

        server.shipOrder(id);
        MyOrderActivity list = myOrders(R.id.ll_wait_receiving_goods);
        // On the to-receive page, order_type 4, the view with id tvCancelOrder in a shipped row
        // opens the tracking screen for that order.
        row(tab(list, "4"), R.id.tvCancelOrder).performClick();
        LogisticsDetailsAct fromList = started(list, LogisticsDetailsAct.class);
        assertEquals(id, fromList.getIntent().getStringExtra("orderId"));
        assertTrue(tracks(fromList));

        row(tab(list, "4"), 0).performClick();
        MyOrderDetailActivity detail = started(list, MyOrderDetailActivity.class);
        // The carrier name appears once the detail has loaded the shipment.
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("顺丰速运")));
        Thread.sleep(1000); // the row drops a click within a second of the last one
        detail.findViewById(R.id.rela_Logistics).performClick();
        assertTrue(tracks(started(detail, LogisticsDetailsAct.class)));
    }
}
