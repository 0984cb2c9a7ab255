/*
 * Walks a phone top-up from the home banner's advert through a payment that is not completed. It
 * then follows the unpaid order through the orders list, its detail screen and the pay-again
 * button. The carrier label follows the typed number, so checks wait for it to change. An invalid
 * number is flagged as soon as it is typed and blocks the amount tap. The server's type 3 order
 * list confirms the held order, and the order-list helpers myOrders, tab, row and started come
 * from OrderAppTest.
 */
package com.meldatra.vcoin.activity.main;

import static com.meldatra.vcoin.activity.mine.GetCouponActTest.tapAdvert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.order.MobileDetailAct;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.order.OrderAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class MobilePhoneRechargeActTest extends OrderAppTest {

    @Test
    public void topUpAPhoneAndSeeTheOrders() throws Exception {
        Activity main = launch(null);
        login();
        // The home banner's phone top-up advert (skip type 8).
        Intent open = tapAdvert(main, 3);
        assertEquals(MobilePhoneRechargeAct.class.getName(), open.getComponent().getClassName());
        MobilePhoneRechargeAct recharge = Robolectric.buildActivity(MobilePhoneRechargeAct.class, open).setup().get();
        TextView carrier = recharge.findViewById(R.id.tv_add);
        // The carrier and the four amount rows fill in after setup, so both are waited for.
        assertTrue(waitFor(() -> "中国移动".equals(carrier.getText().toString())));
        RecyclerView amounts = recharge.findViewById(R.id.recy_huafei);
        assertTrue(waitFor(() -> amounts.getChildCount() == 4));

        // A number that isn't a mobile number, then a tap on an amount.
        EditText phone = recharge.findViewById(R.id.et_phone);
        phone.setText("23456789012");
        // The warning appears as the text changes, without any submit.
        assertEquals(recharge.getString(R.string.mobileRech_msg2), ShadowToast.getTextOfLatestToast());
        amounts.getChildAt(0).performClick();
        // With that number still typed, an amount tap shows another warning instead of opening
        // payment.
        assertEquals(recharge.getString(R.string.mobileRech_msg1), ShadowToast.getTextOfLatestToast());

        phone.setText("18600186000");
        // A number from another carrier changes the label.
        assertTrue(waitFor(() -> "中国联通".equals(carrier.getText().toString())));
        amounts.getChildAt(1).performClick();
        // The payment choice is a popup window on the application; its Alipay row starts payment.
        shadowOf(recharge.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_alipay).performClick();
        // The Alipay stand-in answers "not paid": the order stays unpaid and no success screen opens.
        assertTrue(waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        settle();
        // Nothing was started, so no success screen opened.
        assertNull(shadowOf(recharge).peekNextStartedActivity());
        String held = server.get(DEMO_PHONE, "mobile/order/list?type=3");
        // 49.80 is the charge of the second amount row, index 1, which was tapped.
        assertTrue(held, held.contains("\"mobile\":\"18600186000\"") && held.contains("\"amount\":\"49.80\""));

        // The unpaid top-up in the orders, which offers to pay it again.
        MyOrderActivity list = myOrders(R.id.re_all_order);
        // One 去付款 on the row, and room for the amount beside its ¥.
        assertEquals(1, Collections.frequency(texts(row(tab(list, ""), 0)), list.getString(R.string.up_pay)));
        TextView price = (TextView) row(tab(list, ""), R.id.tvPrice);
        // The price view must be at least as wide as its left and right compound padding, which
        // holds the ¥, plus the measured width of "49.80".
        assertTrue(price.getWidth() >= price.getCompoundPaddingLeft() + price.getCompoundPaddingRight() + price.getPaint().measureText("49.80"));
        row(tab(list, ""), 0).performClick();
        // The top-up row opens the top-up detail, not a goods order detail.
        MobileDetailAct detail = started(list, MobileDetailAct.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("待付款", "中国联通", "49.80")));
        row(tab(list, ""), R.id.tvToPay).performClick();
        // Paying again leads back to the top-up screen.
        next(list, MobilePhoneRechargeAct.class);

        // The top-up orders screen (nothing in the app opens it yet).
        MobileOrderAct orders = Robolectric.buildActivity(MobileOrderAct.class).setup().get();
        // A text that merely contains the number is enough, as the row may show it with other
        // words.
        assertTrue(waitFor(() -> texts(orders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("18600186000"))));
    }
}
