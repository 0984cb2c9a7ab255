/*
 * Checks that the gold tab of the VIP centre upgrades only when its level tasks are met. The test
 * rewrites the server seed so the tasks ask for one lower-level member and no spending. It
 * restarts the server on that seed and points the app at it. Then it shows an upgrade request
 * being refused while the one friend is below level 1, and accepted once the friend is granted
 * level 1. goldTab() opens a fresh VIP centre on each call, so the second look reads the new task
 * state.
 */
package com.meldatra.vcoin.fragment.v1.vip;

import com.meldatra.vcoin.server.Payments;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.baseutillib.Config;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;
import com.meldatra.vcoin.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class LINWUVIPJinFraTest extends AppTest {

    /** The gold tab of the VIP centre opened from the mine tab, once its tasks have loaded. */
    private View goldTab() throws Exception {
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        vip.findViewById(R.id.llJIn).performClick();
        settle();
        View tab = vip.getMFragments().get(1).requireView();
        assertTrue(waitFor(() -> "已完成".contentEquals(((TextView) tab.findViewById(R.id.tv_renwu3_submit)).getText())));
        return tab;
    }

    @Test
    public void upgradesOnlyWhenTheTasksAreDone() throws Exception {
        // Tasks: one invited silver member and no spending, so one friend's level decides.
        Path seed = Files.createTempFile("seed", ".json");
        // The replaced text must match the seed file exactly, spacing included. If it does not,
        // nothing changes and the original thresholds of 3 members and 1000 stay in force.
        Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8)
                .replace("\"lowerLevelNum\": 3, \"lowerLevelShoppingAmount\": 1000", "\"lowerLevelNum\": 1, \"lowerLevelShoppingAmount\": 0").getBytes(UTF_8));
        // The running server was built from the original seed, so it is stopped and a new one is
        // built from the edited copy.
        server.stop();
        server = new StubServer(seed.toString());
        // start(0) returns the port the new server listens on. Both base URLs are set so every
        // request the app makes reaches the new server.
        Config.BASE_URL = Config.BASE_URL_POST = "http://127.0.0.1:" + server.start(0) + "/";
        Payments.grantLevel(server, DEMO_PHONE, 1);
        // One registered friend still at the lowest level leaves the member task open.
        registerFriend("13600136000");
        login();

        View tab = goldTab();
        assertEquals("去完成", ((TextView) tab.findViewById(R.id.tv_renwu2_submit)).getText().toString());
        // Asking to upgrade while a task is open must leave the server's next level at 2.
        tab.findViewById(R.id.bt_level_up).performClick();
        settle();
        assertTrue(server.get(DEMO_PHONE, "personal/getLevelTask").contains("\"nextLevel\":2"));

        // Raising the friend to level 1 meets the last open task.
        Payments.grantLevel(server, "13600136000", 1);
        View done = goldTab();
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tv_renwu2_submit)).getText().toString());
        done.findViewById(R.id.bt_level_up).performClick();
        assertTrue(waitFor(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast())));
        // Reloaded at the top level, the screen has no next level to offer.
        assertTrue(waitFor(() -> !done.findViewById(R.id.bt_level_up).isShown()));
        assertTrue(server.get(DEMO_PHONE, "personal/getLevelTask").contains("\"nextLevel\":0"));
    }
}
