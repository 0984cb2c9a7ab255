/*
 * After a top-up of 400 points, the mine tab shows 100 tokens and the wallet shows both balances.
 * The wallet's three actions start the give, send-out and compose screens, and the compose screen
 * receives the points as a double extra.
 */
package com.meldatra.vcoin.activity.v1;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;

public class MoneyActTest extends AppTest {

    @Test
    public void walletFromMineTabShowsBalancesAndOpensItsActions() throws Exception {
        login();
        Payments.topUp(server, DEMO_PHONE, 400);
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        // The 100 tokens belong to the demo user already; only the points come from the top-up.
        assertTrue(waitFor(() -> "100".equals(((TextView) main.findViewById(R.id.tvToken)).getText().toString())));
        click(main.findViewById(R.id.ll_mine_assert));
        MoneyAct wallet = next(main, MoneyAct.class);
        assertEquals("400", ((TextView) wallet.findViewById(R.id.tv_assert_linli_amount)).getText().toString());
        assertEquals("100", ((TextView) wallet.findViewById(R.id.tv_assert_qilin_amount)).getText().toString());

        click(wallet.findViewById(R.id.ll_money_give));
        // Each click is checked through the next started intent, so no target activity is built
        // and the wallet stays the screen being clicked.
        assertEquals(GiveActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet.findViewById(R.id.ll_money_out));
        assertEquals(SendOutActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet.findViewById(R.id.ll_money_synthesis));
        Intent compose = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MakeTokenActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals(400.0, compose.getDoubleExtra("linli", 0), 0);
    }
}
