/*
 * Tests daily check-in from the messages tab's check-in row. A guest is sent to login. A logged-in
 * user checks in once, sees the count go from 0 to 1, and finds the button disabled. A second
 * opening of the screen is refused with the already-signed toast. The server's repeat count is
 * read at the end to show the refused tap added nothing.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CheckInActTest extends AppTest {

    /** The check-in screen from the messages tab's check-in row (AdMoveUtils 11). */
    private CheckInAct open() throws Exception {
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 2));
        View tab = main.getWindow().getDecorView();
        // The row belongs to a list that fills in after launch, so the test waits for its text
        // before tapping it.
        assertTrue(waitFor(() -> texts(tab).contains("每日签到")));
        tap(tab, "每日签到");
        return next(main, CheckInAct.class);
    }

    @Test
    public void checksInOnceADay() throws Exception {
        MainActivity guest = (MainActivity) launch(new Intent().putExtra("position", 2));
        assertTrue(waitFor(() -> texts(guest.getWindow().getDecorView()).contains("每日签到")));
        tap(guest.getWindow().getDecorView(), "每日签到");
        next(guest, LoginActivity.class);

        login();
        CheckInAct first = open();
        assertTrue(waitFor(() -> texts(first.findViewById(R.id.tv_sign_count)).contains("已累计签到 0 天")));
        click(first.findViewById(R.id.tv_sign));
        assertTrue(waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> texts(first.findViewById(R.id.tv_sign_count)).contains("已累计签到 1 天")));
        // After a successful check-in, the sign button on that same screen is turned off.
        assertFalse(first.findViewById(R.id.tv_sign).isEnabled());

        // A newly opened screen is used, so the second tap is not made on the first screen's
        // disabled button.
        CheckInAct again = open();
        click(again.findViewById(R.id.tv_sign));
        settle();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // The regex keeps only the digits after "data": in the reply, e.g. {"data":1,...} gives
        // "1", so two taps counted one check-in.
        assertEquals("1", server.get(DEMO_PHONE, "member/signIn/repeaterCount").replaceAll(".*\"data\":(\\d+).*", "$1"));
    }
}
