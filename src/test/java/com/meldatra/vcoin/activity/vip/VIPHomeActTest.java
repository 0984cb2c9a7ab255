/*
 * Checks the VIP centre. Opened from the mine tab, it shows the mine fragment and its priced
 * products. A guest who taps buy is sent to login, while a signed-in buy through the ll_alipay
 * option is cancelled and leaves the member level at 0. One label switches to the gold fragment,
 * and a product page's VIP link opens the centre on that same gold fragment. shownTab reports the
 * class of the first fragment that is not hidden, so it assumes the tabs are shown and hidden
 * rather than replaced.
 */
package com.meldatra.vcoin.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.fragment.v1.vip.LINWUVIPJinFra;
import com.meldatra.vcoin.fragment.vip.VIPMineFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class VIPHomeActTest extends AppTest {

    private static Class<?> shownTab(VIPHomeAct act) {
        // Returns null when every fragment is hidden or none has been added.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f.getClass();
        return null;
    }

    /** Opens the VIP centre from the mine tab's VIP row, its top block loaded. */
    private VIPHomeAct openFromMine() throws Exception {
        // Launching with position 4 puts the main screen where the VIP row can be clicked at once,
        // as the helper's description expects.
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        assertTrue(waitFor(() -> vip.findViewById(R.id.rela_buyvip) != null));
        return vip;
    }

    @Test
    public void buyingALevelThroughAlipayLeavesItUnpaid() throws Exception {
        VIPHomeAct guest = openFromMine();
        assertEquals(VIPMineFra.class, shownTab(guest));
        // Below the top block, the VIP products with their prices.
        assertTrue(waitFor(() -> texts(guest.findViewById(R.id.recyview)).containsAll(Arrays.asList("华为畅享智能手机", "\u00a51299.00"))));
        guest.findViewById(R.id.rela_buyvip).performClick();
        // Only the start of the login screen is checked; the test then logs in directly and opens
        // a fresh VIP centre.
        next(guest, LoginActivity.class);

        login();
        VIPHomeAct vip = openFromMine();
        vip.findViewById(R.id.rela_buyvip).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.ll_alipay).performClick();
        assertTrue(waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        settle();
        assertTrue(server.get(DEMO_PHONE, "product/memberEquityHome").contains("\"memberLevel\":\"0\""));
        vip.findViewById(R.id.tv_label4).performClick();
        settle();
        assertEquals(LINWUVIPJinFra.class, shownTab(vip));
    }

    @Test
    public void productPageOpensTheGoldTab() throws Exception {
        launch(null);
        // The home lists are a random pick, so the product page is opened as every list opens it.
        ProductDetailsAct product = Robolectric.buildActivity(ProductDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class).putExtra("productId", 2)).setup().get();
        settle();
        product.findViewById(R.id.tv_vip_pros2).performClick();
        assertEquals(LINWUVIPJinFra.class, shownTab(next(product, VIPHomeAct.class)));
    }
}
