/*
 * Checks the customer-service entries on the mine tab and in an order detail. A guest who taps the
 * entry is sent to login and shown no toast. A logged-in user gets the unavailable toast from the
 * mine tab and from the detail of an order. OrderAppTest's helpers place the order and open it
 * from the all-orders list.
 */
package com.meldatra.vcoin.qiyu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetailActivity;
import com.meldatra.vcoin.activity.order.OrderAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UnicornManagerTest extends OrderAppTest {

    @Test
    public void mineTabAndOrderOpenCustomerServiceOnceLoggedIn() throws Exception {
        MainActivity guest = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(guest.findViewById(R.id.ll_customer_service));
        next(guest, LoginActivity.class);
        // null means no toast was shown at all, not merely a different one.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.ll_customer_service));
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast, so the last assertion can pass only if the order detail shows
        // its own toast.
        ShadowToast.reset();
        // Places one order, so the all-orders list has a row to open.
        order("5", "501");
        MyOrderActivity list = myOrders(R.id.re_all_order);
        row(tab(list, ""), 0).performClick();
        click(started(list, MyOrderDetailActivity.class).findViewById(R.id.tv_kefu));
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
