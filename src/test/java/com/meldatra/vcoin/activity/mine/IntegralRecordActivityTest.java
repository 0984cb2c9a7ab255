/*
 * Checks the points ledger before and after a top-up. With no records it shows its empty view.
 * After a 300-point top-up on the server, a freshly opened ledger lists the credit and opens its
 * detail.
 */
package com.meldatra.vcoin.activity.mine;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntegralRecordActivityTest extends AppTest {

    @Test
    public void ledgerListsTheTopUpAndOpensItsDetail() throws Exception {
        login();
        // The hub is built directly with Robolectric instead of being walked to, and settle lets
        // its startup work run before the click.
        MyAssetsActivity assets = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        settle();
        click(assets.findViewById(R.id.re_hht_consumption_records));
        IntegralRecordActivity empty = next(assets, IntegralRecordActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.null_data).getVisibility());

        // The top-up happens after the empty ledger was opened, so a second ledger is opened to
        // load the new record.
        Payments.topUp(server, DEMO_PHONE, 300);
        click(assets.findViewById(R.id.re_hht_consumption_records));
        IntegralRecordActivity ledger = next(assets, IntegralRecordActivity.class);
        assertTrue(waitFor(() -> texts(ledger.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("积分充值", "+300"))));
        // The first row is the top-up just listed. Its detail must show the same 300.
        click(((ViewGroup) ledger.findViewById(R.id.recyclerView)).getChildAt(0));
        IntegralRecordDetailsActivity detail = next(ledger, IntegralRecordDetailsActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("300"));
    }
}
