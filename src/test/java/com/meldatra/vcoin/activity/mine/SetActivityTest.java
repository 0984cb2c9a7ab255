/*
 * Checks logout from settings. Cancelling the confirm dialog keeps the user logged in. Confirming
 * finishes settings and clears both the login flag and the base_cookies store, yet keeps the
 * mobile number. The mine tab then shows its logged-out look.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.utils.AppUserData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SetActivityTest extends AppTest {

    @Test
    public void logsOutAfterConfirming() throws Exception {
        login();
        // The "position" extra 4 opens the tab that shows the nickname, as the wait below
        // confirms.
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("麟力小助手")));
        Context app = RuntimeEnvironment.getApplication();
        // Cookies exist before logout, so the later empty check shows that logout is what cleared
        // them.
        assertFalse(app.getSharedPreferences("base_cookies", Context.MODE_PRIVATE).getAll().isEmpty());
        click(main.findViewById(R.id.iv_sys_set));
        SetActivity set = next(main, SetActivity.class);

        set.findViewById(R.id.btnOutLogin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(set.getString(R.string.out_login_tip)));
        click(dialog.findViewById(R.id.tv_confirm_dialog_cancel));
        // Cancel closes only the dialog. The login flag stays set.
        assertFalse(dialog.isShowing());
        assertTrue(AppUserData.getInstance().getIsLogin());
        // Settle lets the dismissal finish before the button is clicked again.
        settle();
        set.findViewById(R.id.btnOutLogin).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_ok));
        assertTrue(set.isFinishing());
        assertFalse(AppUserData.getInstance().getIsLogin());
        assertTrue(app.getSharedPreferences("base_cookies", Context.MODE_PRIVATE).getAll().isEmpty());
        // The mobile number survives logout even though the session is gone.
        assertEquals(DEMO_PHONE, AppUserData.getInstance().getMobile());

        returnTo(main);
        assertTrue(main.findViewById(R.id.tv_default_nick).isShown());
        assertFalse(texts(main.getWindow().getDecorView()).contains("麟力小助手"));
        // The logged-out tab shows "---" in place of the user's figures.
        assertTrue(texts(main.getWindow().getDecorView()).contains("---"));
    }
}
