/*
 * Follows a signed-out user from the mine tab to a logged-in profile. The advert opens the VIP
 * centre, and each of five entries asks for login with the login request code. The login screen
 * then rejects a short phone number locally and a wrong password from the server, before a correct
 * login finishes it. The result goes back to the main screen, which is paused and resumed so that
 * it reloads and shows the user's data.
 */
package com.meldatra.vcoin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.ImitateEnumType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void mineTabAsksForLoginThenShowsTheUser() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        // The advert under the account opens what it advertises (the VIP centre).
        ImageView advert = main.findViewById(R.id.sale);
        // The advert's image arrives asynchronously, so the click waits until the image view has a
        // drawable.
        assertTrue(waitFor(() -> advert.getDrawable() != null));
        click(advert);
        assertEquals(VIPHomeAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        IntentForResult asked = null;
        for (int row : new int[]{R.id.iv_sys_set, R.id.llBank, R.id.re_all_order, R.id.ll_my_person, R.id.tv_default_nick}) {
            // The nickname entry is tapped through its shown text, since the listener may sit on a
            // parent view.
            if (row == R.id.tv_default_nick) tap(main.getWindow().getDecorView(), "登录/注册");
            else click(main.findViewById(row));
            settle();
            asked = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
            assertEquals(ImitateEnumType.REQUEST_CODE_LOGIN, asked.requestCode);
        }
        // Builds login from the last requested intent, so it runs the way the app started it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        EditText phone = login.findViewById(R.id.etPhone), pwd = login.findViewById(R.id.etPassword);
        // Ten digits fail a local check, so its toast is there at once, with no wait.
        phone.setText("1380013800");
        pwd.setText(DEMO_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.input_hint_account2), ShadowToast.getTextOfLatestToast());
        phone.setText(DEMO_PHONE);
        pwd.setText("abc999999");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        pwd.setText(DEMO_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(waitFor(login::isFinishing));
        assertTrue(AppUserData.getInstance().getIsLogin());
        // Delivers the login screen's result code and intent to main, as onActivityResult would
        // receive them.
        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        returnTo(main);
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("麟力小助手")));
    }
}
