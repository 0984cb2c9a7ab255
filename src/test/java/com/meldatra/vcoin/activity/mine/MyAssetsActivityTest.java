/*
 * Offers the walk from the mine tab through the VIP centre to the assets hub, which other tests in
 * this package reuse. It also checks that the hub shows a 300-point balance and that each of its
 * six entries starts its own screen. The top-up happens before the hub opens, so the hub's first
 * load already includes it.
 */
package com.meldatra.vcoin.activity.mine;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;

import org.junit.Test;

public class MyAssetsActivityTest extends AppTest {

    /** The points hub as the mine tab reaches it, through the VIP centre. */
    static MyAssetsActivity openAssets(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        // The VIP page's entry is polled for until it exists, because clicking a null view would
        // fail.
        assertTrue(waitFor(() -> vip.findViewById(R.id.tv_huazhuan) != null));
        click(vip.findViewById(R.id.tv_huazhuan));
        return next(vip, MyAssetsActivity.class);
    }

    @Test
    public void assetsHubFromMineTabShowsPointsAndOpensItsScreens() throws Exception {
        login();
        // The top-up comes before the hub opens, so the balance the hub first loads already holds
        // 300.
        Payments.topUp(server, DEMO_PHONE, 300);
        MyAssetsActivity assets = openAssets((MainActivity) launch(null));
        View screen = assets.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains("300")));
        // The start stored the update check's mode "m1", which shows the records and the asset rows.
        assertTrue(assets.findViewById(R.id.re_charge_records).isShown() && assets.findViewById(R.id.lin_asset).isShown());
        // The transfer-out row and the enabled charge button appear only after the hub's data
        // arrives, hence the wait.
        assertTrue(waitFor(() -> assets.findViewById(R.id.tv_turn_out).isShown() && assets.findViewById(R.id.tv_charge).isEnabled()));

        int[] buttons = {R.id.tv_charge, R.id.tv_turn_out, R.id.re_hht_consumption_records, R.id.rela_Account_details,
                R.id.re_charge_records, R.id.re_hht_transcription_record};
        Class<?>[] screens = {HHTCharge1_2_5Activity.class, TransferActivity.class, IntegralRecordActivity.class, PointsAccountDetailsAct.class,
                HHTChargeRecord1_2_5Activity.class, TransferRecordActivity.class};
        // buttons[i] must start screens[i], so both arrays have to keep the same order.
        // getNextStartedActivity removes each intent it returns, so each pass checks only what its
        // own click started.
        for (int i = 0; i < buttons.length; i++) {
            click(assets.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
