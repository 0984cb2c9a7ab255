package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ServiceNoticeSetActTest extends AppTest {

    @Test
    public void switchesSystemNoticesOffAndOn() throws Exception {
        login();
        // Nothing in the app starts this screen (the messages tab has no link to it).
        ServiceNoticeSetAct set = Robolectric.buildActivity(ServiceNoticeSetAct.class).setup().get();
        CheckBox box = set.findViewById(R.id.switch_order);
        assertTrue(waitFor(box::isChecked));
        click(box);
        assertTrue(waitFor(() -> set.getString(R.string.serviceSetMsg5).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.get(DEMO_PHONE, "notice/queryPushConfig").contains("\"sysNoticeStatus\":0"));
        click(box);
        assertTrue(waitFor(() -> set.getString(R.string.serviceSetMsg3).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.get(DEMO_PHONE, "notice/queryPushConfig").contains("\"sysNoticeStatus\":1"));
    }
}
