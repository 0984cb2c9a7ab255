/*
 * Walks an order paid with points from confirmation to payment. A one-item order priced at 500 is
 * submitted, with a delivery address added on the server beforehand. The first pay prompts for a
 * pay password to be set. After that, an empty password, a wrong one and a short balance are each
 * refused, and the order stays unpaid. After a top-up of 1000, the payment goes through and the
 * order's status becomes 1. pay taps the pay label and answers the password dialog it opens;
 * unpaid checks the merged order list for a status of 0.
 */
package com.meldatra.vcoin.dialog;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ConfirmOrder130Act;
import com.meldatra.vcoin.activity.mine.TransferSuccessActivity;
import com.meldatra.vcoin.activity.mine.UpdatePayPwdActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetail2Activity;
import com.meldatra.vcoin.bean.ShoppItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class HhtPayDialogTest extends AppTest {

    private static void pay(MyOrderDetail2Activity detail, String password) throws Exception {
        tap(detail.getWindow().getDecorView(), detail.getString(R.string.up_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pwd)).setText(password);
        pay.findViewById(R.id.tv_confirm_dialog_ok).performClick();
    }

    private boolean unpaid() {
        // A plain text search, so any order in the list with status 0 makes this true, not only
        // the one made here.
        return server.get(DEMO_PHONE, "order/list/merge").contains("\"status\":0");
    }

    @Test
    public void pointsPayNeedsPasswordAndBalance() throws Exception {
        login();
        // The address is added for the demo user through the server before the confirm screen is
        // built.
        server.get(DEMO_PHONE, "member/address/add?name=张三&phoneNumber=13911112222&province=北京市&city=北京市&region=海淀区&detailAddress=中关村大街1号");
        ShoppItemBean cup = new ShoppItemBean();
        cup.setProductId(14);
        cup.setSkuId(1401);
        cup.setPrice(500.0);
        cup.setQuantity(1);
        cup.setVipproduct(false);
        ArrayList<ShoppItemBean> listData = new ArrayList<>();
        listData.add(cup);
        // The list goes in through the Serializable overload of putExtra, since ArrayList is
        // Serializable.
        ConfirmOrder130Act confirm = Robolectric.buildActivity(ConfirmOrder130Act.class, new Intent(RuntimeEnvironment.getApplication(),
                ConfirmOrder130Act.class).putExtra("source", 1).putExtra("isDirectOrder", 0).putExtra("listData", listData)).setup().get();
        settle();
        click(confirm.findViewById(R.id.tv_submit));
        assertTrue(waitFor(confirm::isFinishing));
        MyOrderDetail2Activity detail = next(confirm, MyOrderDetail2Activity.class);

        tap(detail.getWindow().getDecorView(), detail.getString(R.string.up_pay));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(detail.getString(R.string.set_password_pay)));
        ask.findViewById(R.id.tv_confirm_dialog_ok).performClick();
        UpdatePayPwdActivity setPwd = next(detail, UpdatePayPwdActivity.class);
        click(setPwd.findViewById(R.id.tvSendCode));
        assertTrue(waitFor(() -> server.authCode(DEMO_PHONE, "UpdatePayPassword") != null));
        ((EditText) setPwd.findViewById(R.id.etCode)).setText(server.authCode(DEMO_PHONE, "UpdatePayPassword"));
        ((EditText) setPwd.findViewById(R.id.etPassword)).setText("135790");
        ((EditText) setPwd.findViewById(R.id.etRePwd)).setText("135790");
        click(setPwd.findViewById(R.id.btn_register));
        assertTrue(waitFor(setPwd::isFinishing));

        pay(detail, "");
        assertEquals(detail.getString(R.string.input_pay_pwd), ShadowToast.getTextOfLatestToast());
        pay(detail, "000000");
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        pay(detail, "135790");
        // With the password accepted, the points balance falls short of the 500 price, so the
        // order stays unpaid.
        assertTrue(waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(unpaid());

        // topUp reports success as true, so a failed top-up stops the test here rather than at the
        // payment.
        assertTrue(Payments.topUp(server, DEMO_PHONE, 1000));
        pay(detail, "135790");
        assertTrue(waitFor(detail::isFinishing));
        next(detail, TransferSuccessActivity.class);
        assertTrue(server.get(DEMO_PHONE, "order/list/merge").contains("\"status\":1"));
    }
}
