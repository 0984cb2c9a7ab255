/*
 * Toggles the system notice switch in the notification settings twice. After each toggle it checks
 * the toast shown and the sysNoticeStatus the server stores: 0 after switching off, 1 after
 * switching back on.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ServiceNoticeSetActTest extends AppTest {

    @Test
    public void switchesSystemNoticesOffAndOn() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 2));
        tap(main.getWindow().getDecorView(), "通知设置");
        ServiceNoticeSetAct set = next(main, ServiceNoticeSetAct.class);
        CheckBox box = set.findViewById(R.id.switch_order);
        // The test waits for the box to read checked before the first click, which then switches
        // the notices off.
        assertTrue(waitFor(box::isChecked));
        click(box);
        assertTrue(waitFor(() -> set.getString(R.string.serviceSetMsg5).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.get(DEMO_PHONE, "notice/queryPushConfig").contains("\"sysNoticeStatus\":0"));
        click(box);
        // The second click switches them back on, and the toast changes from serviceSetMsg5 to
        // serviceSetMsg3.
        assertTrue(waitFor(() -> set.getString(R.string.serviceSetMsg3).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.get(DEMO_PHONE, "notice/queryPushConfig").contains("\"sysNoticeStatus\":1"));
    }
}
