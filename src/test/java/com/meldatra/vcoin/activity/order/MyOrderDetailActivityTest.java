/*
 * Checks the countdown and contents of an unpaid order's detail, reached from the all-orders list.
 * It then checks the detail built from a freshly created order: paying a points order with no pay
 * password set asks to set one, and cancelling cancels the order on the server.
 */
package com.meldatra.vcoin.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MyOrderDetailActivityTest extends OrderAppTest {

    /**
     * Matches the close countdown at 0 hours and 29 or 30 minutes, so a minute that passes while
     * the screen loads still counts.
     */
    private static boolean countsDown(List<String> texts) {
        return texts.stream().anyMatch(t -> t.matches("订单将在0时(29|30)分\\d+秒关闭"));
    }

    @Test
    public void unpaidOrderDetailsCountDown() throws Exception {
        login();
        String id = order("5", "501").getOrders().get(0).getId();
        MyOrderActivity list = myOrders(R.id.re_all_order);
        // The all-orders page has an empty order_type.
        row(tab(list, ""), 0).performClick();
        MyOrderDetailActivity detail = started(list, MyOrderDetailActivity.class);
        assertEquals(id, detail.getIntent().getStringExtra("orderId"));
        assertTrue(waitFor(() -> countsDown(texts(detail.getWindow().getDecorView()))));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("纯棉圆领T恤") && shown.contains("北京市 北京市 朝阳区 建国路1号"));

        // Right after checkout: a points order without a pay password asks to set one first; cancel closes it.
        OrderDetailBean made = order("14", "1401");
        // This detail screen gets the created order as the model extra rather than as an id.
        MyOrderDetail2Activity detail2 = Robolectric.buildActivity(MyOrderDetail2Activity.class,
                new Intent(app, MyOrderDetail2Activity.class).putExtra("model", made)).setup().get();
        assertTrue(waitFor(() -> countsDown(texts(detail2.getWindow().getDecorView()))));
        detail2.tvDoPay.performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(detail2.getString(R.string.set_password_pay)));
        // Dismissing the dialog leaves the order unpaid, so the cancel button can still act on it.
        ShadowDialog.getLatestDialog().dismiss();
        detail2.tvCancelOrder.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_ok).performClick();
        assertTrue(waitFor(() -> detail2.getString(R.string.order_cancel_msg1).equals(ShadowToast.getTextOfLatestToast())));
        // Status 3 on the server is the cancelled state.
        assertTrue(server.get(DEMO_PHONE, "order/info?orderId=" + made.getOrders().get(0).getId()).contains("\"status\":3"));
    }
}
