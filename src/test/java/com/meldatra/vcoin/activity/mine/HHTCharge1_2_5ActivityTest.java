/*
 * Exercises the two points top-up paths reached from the assets hub. In the first test an online
 * top-up is left unpaid at payment and is then cancelled from its charge record. In the second a
 * bank top-up is submitted for review, confirmed on the server side, and then shows as credited.
 * The @Before logs in, launches the main screen and walks to the hub, so each test starts from
 * `assets` with `main` still underneath for the order list. Each step checks the app's screens
 * against what the test server reports for DEMO_PHONE.
 */
package com.meldatra.vcoin.activity.mine;

import com.meldatra.vcoin.server.Payments;
import static com.meldatra.vcoin.activity.mine.GetCouponActTest.readableTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.order.OrderAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HHTCharge1_2_5ActivityTest extends OrderAppTest {
    private MainActivity main;
    /**
     * The hub that openAssets reaches. Both tests start their top-ups here and come back to it
     * later to open the records screens.
     */
    private MyAssetsActivity assets;

    @Before
    public void openAssets() throws Exception {
        // Login runs before launch, so the main screen already starts with the session that the
        // hub walk depends on.
        login();
        main = (MainActivity) launch(null);
        assets = MyAssetsActivityTest.openAssets(main);
    }

    @Test
    public void onlineTopUpStaysUnpaidAndIsCancelledFromItsRecord() throws Exception {
        click(assets.findViewById(R.id.tv_charge));
        HHTCharge1_2_5Activity charge = next(assets, HHTCharge1_2_5Activity.class);
        // Paying with no amount typed is refused with the amount prompt toast, so no payment
        // starts yet.
        click(charge.findViewById(R.id.rela_alipay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.et_charge_num)).setText("100");
        // The payable field follows the typed amount: typing 100 shows "100" before anything is
        // paid.
        assertEquals("100", ((TextView) charge.findViewById(R.id.et_amount_payable)).getText().toString());
        click(charge.findViewById(R.id.rela_alipay));
        // The payment result comes back asynchronously, so waitFor polls for the cancelled-payment
        // toast.
        assertTrue(waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        // Status 1 is the state that the record screen later shows as awaiting payment, and status
        // 3 below is the state it shows as cancelled.
        assertTrue(server.get(DEMO_PHONE, "recharge/onLine/query").contains("\"status\":1"));
        // The unpaid top-up is among all orders, dated.
        click(main.findViewById(R.id.re_all_order));
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        // The order row's date line must match the yyyy-MM-dd HH:mm:ss pattern after the label.
        assertTrue(((TextView) row(tab(orders, ""), R.id.tv_mobile)).getText().toString().matches("日期：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The hub is still alive under the main screen, so the records screen is opened from it
        // directly.
        click(assets.findViewById(R.id.re_charge_records));
        HHTChargeRecord1_2_5Activity records = next(assets, HHTChargeRecord1_2_5Activity.class);
        // The records screen's segment tabs must pass the same readability check that the coupon
        // tests use.
        assertTrue(readableTabs(records.findViewById(R.id.segment_tab_layout)));
        ViewGroup list = records.findViewById(R.id.recyclerView);
        // Rows load asynchronously. The first row is clicked only once the list has children, and
        // it is the top-up just made.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        click(list.getChildAt(0));
        HHTChangeDetailsAct detail = next(records, HHTChangeDetailsAct.class);
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains("订单状态:待付款")));
        detail.findViewById(R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> texts(screen).contains("订单状态:已取消")));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // The server status moves from 1 to 3, which ties the cancelled label to the server's
        // state rather than to the screen alone.
        assertTrue(server.get(DEMO_PHONE, "recharge/onLine/query").contains("\"status\":3"));
    }

    @Test
    public void bankTopUpIsSubmittedAndCreditedOnceConfirmed() throws Exception {
        // Seeds one bank card, so the bank picker popup later has exactly one row to choose.
        server.get(DEMO_PHONE, "bankCard/add?bankName=招商银行&branch=深圳南山支行&fullName=张三&bankNo=6225880137654321");
        click(assets.findViewById(R.id.tv_charge));
        HHTCharge1_2_5Activity online = next(assets, HHTCharge1_2_5Activity.class);
        // This option leaves the online screen for HHTChargeActivity, where a bank top-up is
        // entered.
        click(online.findViewById(R.id.tv_xianxia));
        HHTChargeActivity charge = next(online, HHTChargeActivity.class);
        click(charge.findViewById(R.id.btn_charge));
        // The amount is checked first, so an empty amount gives this toast even though no card is
        // chosen yet.
        assertEquals("请输入充值数量", ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.et_charge_num)).setText("50");
        click(charge.findViewById(R.id.btn_charge));
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        click(charge.findViewById(R.id.reChooseBank));
        // The bank list sits in a popup window, so it is found through the application's latest
        // popup rather than the activity.
        ViewGroup banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> banks.getChildCount() > 0));
        banks.getChildAt(0).performClick();
        // The chosen card reads as the bank name followed by its last four digits, here "****4321"
        // from the seeded number.
        assertEquals("招商银行****4321", ((TextView) charge.findViewById(R.id.tv_bankname)).getText().toString());
        click(charge.findViewById(R.id.btn_charge));
        // Submitting finishes the charge screen. The check screen it starts is then taken from it.
        assertTrue(waitFor(charge::isFinishing));
        HHTChargeCheckActivity check = next(charge, HHTChargeCheckActivity.class);
        // The receiving account loads asynchronously on the check screen, so its text is awaited
        // before submitting.
        assertTrue(waitFor(() -> texts(check.getWindow().getDecorView()).contains("6222 0200 0000 8888 666")));
        click(check.findViewById(R.id.tv_submit));
        assertTrue(waitFor(check::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The leading `.*` is greedy, so if the reply holds several "id" fields the last one is
        // captured. The whole single-line reply is replaced by that id.
        String order = server.get(DEMO_PHONE, "recharge/query").replaceAll(".*\"id\":(\\d+).*", "$1");
        // Confirming the recharge on the server stands for the review. After it the balance reads
        // 50, the amount typed above.
        assertTrue(Payments.confirmRecharge(server, order));
        assertTrue(server.get(DEMO_PHONE, "personal").contains("\"integration\":\"50\""));

        click(assets.findViewById(R.id.re_charge_records));
        HHTChargeRecord1_2_5Activity records = next(assets, HHTChargeRecord1_2_5Activity.class);
        // The right-hand title button on the records screen opens the separate list of bank
        // top-ups.
        click(records.findViewById(com.base.baseutillib.R.id.base_tv_right));
        HHTChargeRecordActivity bankRecords = next(records, HHTChargeRecordActivity.class);
        // The bank top-up shows as completed only because the server confirmed it above.
        assertTrue(waitFor(() -> texts(bankRecords.getWindow().getDecorView()).contains("已完成")));
    }
}
