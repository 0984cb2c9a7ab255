/*
 * Follows the flash-sale path from the 限时秒杀 category into SpikeAct, with the server clock fixed at
 * 10:00. It then checks the session tabs, the countdowns and the remind-me flow. page looks up a
 * session's fragment by its position argument and returns null until that fragment exists, so
 * callers wait on it. Position 0 is expected to be the running session and position 1 the next
 * one.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SpikeActTest extends AppTest {

    private static View page(SpikeAct spike, int position) {
        for (Fragment f : spike.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) return f.getView();
        return null;
    }

    @Test
    public void sessionsCountDownAndRemindMe() throws Exception {
        // At 10:00 the 00:00 session is running and the 12:00 and 20:00 sessions are still ahead,
        // which the tab titles below rely on.
        server.timeOfDay = "10:00:00";
        login();
        Activity main = launch(null);
        click(main.findViewById(R.id.tab_types));
        RecyclerView left = main.findViewById(R.id.recy_left);
        // The category sits lower in the left list, so each poll scrolls another 2000 pixels
        // before looking.
        assertTrue(waitFor(() -> { left.scrollBy(0, 2000); return texts(left).contains("限时秒杀"); }));
        tap(main.findViewById(R.id.recy_left), "限时秒杀");
        SpikeAct spike = next(main, SpikeAct.class);

        TabLayout tabs = spike.findViewById(R.id.layout_tab);
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("00:00 抢购中|12:00 即将开始|20:00 即将开始",
                tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(waitFor(() -> page(spike, 0) != null && texts(page(spike, 0)).contains("黄油曲奇饼干")));
        assertTrue(texts(page(spike, 0)).contains("立即抢购"));
        String time = ((TextView) page(spike, 0).findViewById(R.id.tvTime)).getText().toString();
        // The running session shows its time as hh:mm:ss, and the assertion message prints the
        // actual text on failure.
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));

        // The next session counts down to its start; "remind me" asks first, then the row shows it is set.
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> page(spike, 1) != null && texts(page(spike, 1)).contains("提醒我")));
        assertTrue(texts(page(spike, 1)).contains("距开始还剩"));
        // Remind me first opens a dialog, and its tv_ok confirms. The row then reads 已提醒 and a
        // success toast appears.
        tap(page(spike, 1), "提醒我");
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_ok));
        assertTrue(waitFor(() -> texts(page(spike, 1)).contains("已提醒")));
        assertEquals("设置提醒成功", ShadowToast.getTextOfLatestToast());
        // The reminder is checked on the server too: session 2's product list must now contain
        // NOTITY_EXIT.
        assertTrue(server.get(DEMO_PHONE, "home/more/flashPromotion/getFlashPromotionProducts?sessionId=2").contains("NOTITY_EXIT"));
    }
}
