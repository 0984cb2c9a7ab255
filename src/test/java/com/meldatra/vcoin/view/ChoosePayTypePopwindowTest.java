/*
 * Checks what the pay-type popup does with an unpaid shop order. An order for one unit is
 * confirmed through ConfirmOrder130Act, which opens its detail screen. Paying from there with
 * Alipay ends in a cancelled-payment toast, and with WeChat in a not-installed toast. The order
 * stays unpaid on the server both times.
 */
package com.meldatra.vcoin.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ConfirmOrder130Act;
import com.meldatra.vcoin.activity.order.MyOrderDetail2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChoosePayTypePopwindowTest extends AppTest {

    private boolean unpaid() {
        // True while any order in the merged list still has status 0.
        return server.get(DEMO_PHONE, "order/list/merge").contains("\"status\":0");
    }

    private static void payWith(MyOrderDetail2Activity detail, int way) throws Exception {
        // Taps the pay button by its label, then clicks the chosen option by id in the popup that
        // the tap just opened.
        tap(detail.getWindow().getDecorView(), detail.getString(R.string.up_pay));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(way).performClick();
    }

    @Test
    public void alipayLeavesOrderUnpaidAndWechatIsMissing() throws Exception {
        login();
        // Adds an address first, so the confirm screen has one when the order is submitted.
        server.get(DEMO_PHONE, "member/address/add?name=张三&phoneNumber=13911112222&province=北京市&city=北京市&region=海淀区&detailAddress=中关村大街1号");
        // Source 2 with a product, sku and quantity describes buying one unit directly, outside
        // the cart.
        ConfirmOrder130Act confirm = Robolectric.buildActivity(ConfirmOrder130Act.class, new Intent(RuntimeEnvironment.getApplication(),
                ConfirmOrder130Act.class).putExtra("source", 2).putExtra("productId", 1).putExtra("skuId", 101).putExtra("quantity", 1)).setup().get();
        settle();
        click(confirm.findViewById(R.id.tv_submit));
        // Submitting finishes the confirm screen and starts the order detail, which next() then
        // picks up.
        assertTrue(waitFor(confirm::isFinishing));
        MyOrderDetail2Activity detail = next(confirm, MyOrderDetail2Activity.class);

        payWith(detail, R.id.ll_alipay);
        assertTrue(waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        // A cancelled payment must not change the order's status.
        assertTrue(unpaid());
        payWith(detail, R.id.ll_wx_pay);
        // The WeChat option is tried on the same order after Alipay, and it is still unpaid.
        assertTrue(waitFor(() -> detail.getString(R.string.wechat_payment_not_installed).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(unpaid());
    }
}
