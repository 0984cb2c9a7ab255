/*
 * Checks that AdMoveUtils.setMove sends each skip type to its screen with the right extras. Types
 * 9 to 11 lead to login for a guest. Types 5 and 6 with an empty parameter show a toast instead of
 * navigating. After login, types 1 to 14 are each compared with a string that open() builds from
 * the started intent.
 */
package com.meldatra.vcoin.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meldatra.vcoin.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;

public class AdMoveUtilsTest extends AppTest {

    /** The screen a skip type opens, with its extras in name order. */
    private static String open(Activity from, String skipType, String param, String param2) {
        AdMoveUtils.getInstance().setMove(from, skipType, param, param2);
        // Takes one started intent per call, so every type passed in must actually start an
        // activity.
        Intent i = shadowOf(from).getNextStartedActivity();
        StringBuilder out = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        if (i.getExtras() != null) for (String k : new TreeSet<>(i.getExtras().keySet())) out.append(' ').append(k).append('=').append(i.getExtras().get(k));
        return out.toString();
    }

    @Test
    public void eachSkipTypeOpensItsScreen() throws Exception {
        Activity main = launch(null);
        // While logged out, types 9, 10 and 11 each go to login.
        for (String gated : new String[]{"9", "10", "11"}) assertEquals("LoginActivity", open(main, gated, "", ""));
        // With no product id or link, types 5 and 6 show a toast instead of opening a screen.
        AdMoveUtils.getInstance().setMove(main, "5", "", "");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        AdMoveUtils.getInstance().setMove(main, "6", "", "");
        assertEquals("链接不存在", ShadowToast.getTextOfLatestToast());

        login();
        // Indexed by type - 1, like params below.
        String[] expected = {
                "HomeMoreAct advTypeId=3 typeId=2", "SpikeAct", "HomeMoreAct advTypeId=2 typeId=1", "HomeIntegralAct",
                "ProductDetailsAct productId=2", "GXWebViewActivity h5title=活动 param=http://127.0.0.1/a status=1",
                "GXWebViewActivity h5title=活动 param=http://127.0.0.1/a status=2", "MobilePhoneRechargeAct", "GetCouponAct",
                "MyAssetsActivity", "CheckInAct", "SearchResult2Act keyword=耳机", "ProductTypeListAct categoryId=11 categoryName=手机通讯",
                "VIPHomeAct position=0"};
        String[] params = {"", "", "", "", "2", "http://127.0.0.1/a", "http://127.0.0.1/a", "", "", "", "", "耳机", "11", ""};
        for (int type = 1; type <= 14; type++) {
            // Only type 13 takes a second parameter for its category name, and types 6 and 7 for
            // the page title. For example, type 13 with "11" and that name expects
            // ProductTypeListAct with categoryId=11.
            String param2 = type == 13 ? "手机通讯" : type == 6 || type == 7 ? "活动" : "";
            assertEquals(expected[type - 1], open(main, String.valueOf(type), params[type - 1], param2));
        }
    }
}
