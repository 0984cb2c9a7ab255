/*
 * Checks service notices in two places. ServiceNoticeAct, built directly, must list 积分兑换上新 but not
 * the system notice 系统升级公告. The messages tab (main position 2) must open a notice's link and mark
 * that notice read. unread counts rows whose tv_mine_msg marker is visible, so the test can show
 * that opening one notice lowers the count by exactly one.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceNoticeActTest extends AppTest {

    @Test
    public void serviceNoticesListAndMessageRowsFollowTheirLinks() throws Exception {
        login();
        // No screen starts ServiceNoticeAct; it lists the same service notices as the messages tab.
        View list = Robolectric.buildActivity(ServiceNoticeAct.class).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(list).contains("积分兑换上新")));
        assertFalse(texts(list).contains("系统升级公告"));

        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 2));
        View tab = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(tab).contains("会员权益升级")));
        int unread = unread(main.findViewById(R.id.recyView));
        tap(tab, "会员权益升级");
        // This notice links to the VIP home at position 0.
        assertEquals(0, next(main, VIPHomeAct.class).getIntent().getIntExtra("position", -1));
        // The regex needs id 4 and status 2 in the same JSON object, because [^}]* cannot run past
        // that object's closing brace.
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "notice/list?types=2").matches(".*\"id\":\"4\"[^}]*\"status\":\"2\".*")));
        assertTrue(waitFor(() -> unread(main.findViewById(R.id.recyView)) == unread - 1));
    }

    /** Rows showing the unread marker. */
    private static int unread(ViewGroup list) {
        // Counts only children the RecyclerView has laid out, and skips rows that lack the marker
        // view.
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View marker = list.getChildAt(i).findViewById(R.id.tv_mine_msg);
            if (marker != null && marker.getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }
}
