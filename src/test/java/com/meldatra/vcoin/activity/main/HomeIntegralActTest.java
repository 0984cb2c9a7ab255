/*
 * Checks the points mall reached from the category tab's left menu. It lists only points products.
 * A guest sees a placeholder balance and is sent to login on recharge. After login the mall shows
 * the balance the server reports, and recharge opens the top-up screen. The started helper reads
 * the next launched intent, so each check consumes the launch it expects, in order.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.mine.HHTCharge1_2_5Activity;

import org.junit.Test;

import java.util.Arrays;

public class HomeIntegralActTest extends AppTest {

    /**
     * Takes the next started intent off Robolectric's queue, so two calls read two launches, not
     * the same one twice.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pointsMallShowsPointProductsAndBalance() throws Exception {
        Activity main = launch(null);
        click(main.findViewById(R.id.tab_types));
        RecyclerView left = main.findViewById(R.id.recy_left);
        // The menu entry may lie below the visible part of the list, so each poll scrolls down
        // before looking for it.
        assertTrue(waitFor(() -> { left.scrollBy(0, 2000); return texts(left).contains("积分兑换"); }));
        tap(main.findViewById(R.id.recy_left), "积分兑换");
        HomeIntegralAct mall = next(main, HomeIntegralAct.class);

        assertEquals("积分兑换", ((TextView) mall.findViewById(R.id.tv_titile)).getText().toString());
        RecyclerView rv = mall.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> texts(rv).containsAll(Arrays.asList("不锈钢保温杯", "原木抽纸12包"))));
        // The phone is an ordinary product, so its absence shows the list is limited to points
        // products.
        assertFalse(texts(rv).contains("华为畅享智能手机"));
        // A guest sees no balance and is asked to log in to recharge; after login the balance shows.
        assertEquals("---", ((TextView) mall.findViewById(R.id.tv_value)).getText().toString());
        click(mall.findViewById(R.id.tv_Recharge));
        assertEquals(LoginActivity.class.getName(), started(mall));
        login();
        // Brings the mall back to the foreground, so it can show the balance of the user now
        // logged in.
        returnTo(mall);
        // Pulls the integration value from the personal reply, with or without quotes, e.g.
        // "integration":"320", gives 320; (?s) lets .* span line breaks.
        String points = server.get(DEMO_PHONE, "personal").replaceAll("(?s).*\"integration\":\"?([^\",}]*).*", "$1");
        assertTrue(waitFor(() -> points.equals(((TextView) mall.findViewById(R.id.tv_value)).getText().toString())));
        click(mall.findViewById(R.id.tv_Recharge));
        assertEquals(HHTCharge1_2_5Activity.class.getName(), started(mall));

        tap(rv, "原木抽纸12包");
        // The paper towels are product 15, and the tap's started intent carries that id.
        assertEquals(15, shadowOf(mall).getNextStartedActivity().getIntExtra("productId", 0));
    }
}
