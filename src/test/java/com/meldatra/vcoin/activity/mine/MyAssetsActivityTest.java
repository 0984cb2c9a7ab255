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

    @Test
    public void assetsHubFromMineTabShowsPointsAndOpensItsScreens() throws Exception {
        login();
        Payments.topUp(server, DEMO_PHONE, 300);
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        assertTrue(waitFor(() -> vip.findViewById(R.id.tv_huazhuan) != null));
        click(vip.findViewById(R.id.tv_huazhuan));
        MyAssetsActivity assets = next(vip, MyAssetsActivity.class);
        View screen = assets.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains("300")));
        // Outside the "m1" mode the totals and the top-up and transfer records stay hidden.
        assertEquals(View.GONE, assets.findViewById(R.id.re_charge_records).getVisibility());
        assertTrue(waitFor(() -> assets.findViewById(R.id.tv_turn_out).isShown() && assets.findViewById(R.id.tv_charge).isEnabled()));

        int[] buttons = {R.id.tv_charge, R.id.tv_turn_out, R.id.re_hht_consumption_records, R.id.rela_Account_details};
        Class<?>[] screens = {HHTCharge1_2_5Activity.class, TransferActivity.class, IntegralRecordActivity.class, PointsAccountDetailsAct.class};
        for (int i = 0; i < buttons.length; i++) {
            click(assets.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
