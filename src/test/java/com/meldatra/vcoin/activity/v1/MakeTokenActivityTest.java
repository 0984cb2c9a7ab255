/*
 * Drives the compose screen reached from the wallet after a points top-up of 500. An empty amount
 * is refused, and an amount above the balance is cut back to the balance. A valid amount starts a
 * composition with its remaining time, and paying for a speed-up ticket is cancelled, so the
 * server still shows no card used. An amount that is not a whole hundred is refused, and the
 * button stays tappable. openWithPoints waits for the mine tab to show the new points before it
 * opens the wallet.
 */
package com.meldatra.vcoin.activity.v1;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MakeTokenActivityTest extends AppTest {

    private MakeTokenActivity openWithPoints() throws Exception {
        login();
        Payments.topUp(server, DEMO_PHONE, 500);
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(waitFor(() -> "500".contentEquals(((TextView) main.findViewById(R.id.tvPoint)).getText())));
        click(main.findViewById(R.id.ll_mine_assert));
        MoneyAct wallet = next(main, MoneyAct.class);
        click(wallet.findViewById(R.id.ll_money_synthesis));
        return next(wallet, MakeTokenActivity.class);
    }

    @Test
    public void composesPointsAndTheSpeedUpTicketStaysUnpaid() throws Exception {
        MakeTokenActivity make = openWithPoints();
        View screen = make.getWindow().getDecorView();
        assertTrue(texts(screen).contains("可用麟力：500"));
        click(make.findViewById(R.id.btn_make_up));
        assertEquals("请输入合成数量", ShadowToast.getTextOfLatestToast());
        // More than the balance: the field is clamped to the whole balance.
        EditText amount = make.findViewById(R.id.et_make_amount);
        amount.setText("600");
        assertEquals("500", amount.getText().toString());
        // Composing 500 points shows 5.00, one unit for each hundred.
        assertTrue(texts(screen).contains("合成数量：5.00"));
        click(make.findViewById(R.id.btn_make_up));
        // Starting the composition spends the whole balance, so the points line drops to 0.
        assertTrue(waitFor(() -> texts(screen).contains("可用麟力：0")));
        assertEquals("合成已开始", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> make.findViewById(R.id.cv_make_area3).isShown() && texts(screen).toString().contains("剩余时间：0天23小时")));

        click(make.findViewById(R.id.tv_make_up_quicken));
        ViewGroup tickets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_quicken_recycleList);
        // The ticket list sits in the latest popup, and the first of its two rows is the one paid
        // for.
        assertTrue(waitFor(() -> tickets.getChildCount() == 2));
        click(tickets.getChildAt(0).findViewById(R.id.rl_quicken_item_pay));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_alipay));
        assertTrue(waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        // After the cancelled payment, the server's composition record still has no accelerate
        // card.
        assertTrue(server.get(DEMO_PHONE, "uzhie/hht/composIng").contains("\"useAccelerateCard\":0"));
    }

    @Test
    public void anAmountThatIsNoWholeHundredLeavesTheButtonToTapAgain() throws Exception {
        MakeTokenActivity make = openWithPoints();
        settle();
        ((EditText) make.findViewById(R.id.et_make_amount)).setText("150");
        click(make.findViewById(R.id.btn_make_up));
        assertEquals("非整数倍麟力不可合成", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(make.findViewById(R.id.btn_make_up).isClickable());
    }
}
