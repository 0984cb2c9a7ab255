package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.net.RxNetCallback;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.TransferSuccessActivity;
import com.meldatra.vcoin.activity.order.MobileDetailAct;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.order.OrderAppTest;
import com.meldatra.vcoin.bean.MobileResultBean;
import com.meldatra.vcoin.bean.MobliePayBean;
import com.meldatra.vcoin.bean.PayOrderParamBean;
import com.meldatra.vcoin.net.order.OrderDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class MobilePhoneRechargeActTest extends OrderAppTest {

    @Test
    public void topUpAPhoneAndSeeTheOrders() throws Exception {
        login();
        // An earlier top-up left unpaid, as the pay popup makes it.
        call((RxNetCallback<MobileResultBean> cb) -> new OrderDao().mobileAliPay(app, new MobliePayBean(DEMO_PHONE, "", "29.90", "",
                new PayOrderParamBean("AliPay", new ArrayList<>(), "")), cb));
        MyOrderActivity list = myOrders(R.id.re_all_order);
        row(tab(list, ""), 0).performClick();
        MobileDetailAct detail = started(list, MobileDetailAct.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("待付款", "中国移动", "29.90")));
        row(tab(list, ""), R.id.tvToPay).performClick();
        MobilePhoneRechargeAct recharge = started(list, MobilePhoneRechargeAct.class);
        TextView carrier = recharge.findViewById(R.id.tv_add);
        assertTrue(waitFor(() -> "中国移动".equals(carrier.getText().toString())));
        RecyclerView amounts = recharge.findViewById(R.id.recy_huafei);
        assertTrue(waitFor(() -> amounts.getChildCount() == 4));

        // A number that isn't a mobile number, then a tap on an amount.
        EditText phone = recharge.findViewById(R.id.et_phone);
        phone.setText("23456789012");
        assertEquals(recharge.getString(R.string.mobileRech_msg2), ShadowToast.getTextOfLatestToast());
        amounts.getChildAt(0).performClick();
        assertEquals(recharge.getString(R.string.mobileRech_msg1), ShadowToast.getTextOfLatestToast());

        phone.setText("18600186000");
        assertTrue(waitFor(() -> "中国联通".equals(carrier.getText().toString())));
        amounts.getChildAt(1).performClick();
        shadowOf(recharge.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_alipay).performClick();
        // The Alipay stand-in answers "not paid": the order stays unpaid.
        assertTrue(waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null));
        assertEquals(TransferSuccessActivity.class.getName(), shadowOf(recharge).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("3", shadowOf(recharge).getNextStartedActivity().getStringExtra("from"));
        String held = server.get(DEMO_PHONE, "mobile/order/list?type=3");
        assertTrue(held, held.contains("\"mobile\":\"18600186000\"") && held.contains("\"amount\":\"49.80\""));

        // The top-up orders screen (nothing in the app opens it yet).
        MobileOrderAct orders = Robolectric.buildActivity(MobileOrderAct.class).setup().get();
        assertTrue(waitFor(() -> texts(orders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("18600186000"))));
    }
}
