package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;

public class SystemNoticeActTest extends AppTest {

    @Test
    public void readsSystemNoticesFromTheMessagesTab() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 2));
        View tab = main.getWindow().getDecorView();
        // The header counts the unread system notices.
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.tv_sys_msg)).contains("3")));
        tap(tab, "系统消息");
        SystemNoticeAct notices = next(main, SystemNoticeAct.class);
        View page = notices.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(page).contains("系统升级公告")));
        assertFalse(texts(page).contains("会员权益升级"));
        tap(page, "系统升级公告");
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "notice/list?types=1").matches(".*\"id\":\"2\"[^}]*\"status\":\"2\".*")));
        assertTrue(server.get(DEMO_PHONE, "notice/list?types=1").matches(".*\"id\":\"1\"[^}]*\"status\":\"1\".*"));
    }
}
