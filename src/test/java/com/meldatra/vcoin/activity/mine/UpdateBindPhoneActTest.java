/*
 * Walks the change of the bound phone, starting from the person-info screen. The current number is
 * shown masked, entering the number already bound is refused, and a new number is saved together
 * with the code the server sent for it. Saving logs the user out. The test then delivers the
 * resulting intent to the main screen, which asks for login with the new number filled in, and
 * logs in with it.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.ImitateEnumType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class UpdateBindPhoneActTest extends AppTest {

    @Test
    public void changesBoundPhoneThenAsksForLoginWithIt() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.ll_my_person));
        SetPersonInfoActivity info = next(main, SetPersonInfoActivity.class);
        info.findViewById(R.id.rePhone).performClick();
        ViewBindPhoneAct view = next(info, ViewBindPhoneAct.class);
        // The bound number is shown masked, with only its first three and last three digits
        // readable.
        assertTrue(texts(view.getWindow().getDecorView()).contains("138*****000"));
        view.findViewById(R.id.tv_updateBind).performClick();
        UpdateBindPhoneAct update = next(view, UpdateBindPhoneAct.class);

        EditText phone = update.findViewById(R.id.etPhone);
        // The demo phone is the one already bound, so submitting it must give the old-phone error
        // whatever the code.
        phone.setText(DEMO_PHONE);
        ((EditText) update.findViewById(R.id.etCode)).setText("123456");
        update.findViewById(R.id.btnRegister).performClick();
        assertEquals(update.getString(R.string.old_phone_error), ShadowToast.getTextOfLatestToast());
        String newPhone = "13600136000";
        phone.setText(newPhone);
        update.findViewById(R.id.tv_check_code).performClick();
        // The code for the new number is requested with the Register type; waitFor polls until the
        // server has stored it.
        assertTrue(waitFor(() -> server.authCode(newPhone, "Register") != null));
        ((EditText) update.findViewById(R.id.etCode)).setText(server.authCode(newPhone, "Register"));
        update.findViewById(R.id.btnRegister).performClick();
        assertTrue(waitFor(update::isFinishing));
        assertEquals(update.getString(R.string.update_phone_success), ShadowToast.getTextOfLatestToast());
        // A successful change clears the login state locally, while the server now holds the new
        // mobile.
        assertFalse(AppUserData.getInstance().getIsLogin());
        assertTrue(server.get(newPhone, "personal").contains("\"mobile\":\"" + newPhone + "\""));

        // The finishing screen starts the main activity. Passing that intent by hand to
        // onNewIntent of the existing main lets it react as a running activity would.
        Intent back = shadowOf(update).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back);
        settle();
        // Main switches to the mine tab and starts login for a result with REQUEST_CODE_LOGIN.
        // Building the login screen from that exact intent checks that the intent carries the new
        // phone.
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImitateEnumType.REQUEST_CODE_LOGIN, asked.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        assertEquals(newPhone, ((EditText) login.findViewById(R.id.etPhone)).getText().toString());
        ((EditText) login.findViewById(R.id.etPassword)).setText(DEMO_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(waitFor(login::isFinishing));
    }
}
