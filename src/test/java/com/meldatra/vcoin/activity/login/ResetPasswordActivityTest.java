/*
 * Drives the password-reset screen down both of its entry paths in one test. From the logged-in
 * personal info page, the phone is pre-filled and locked. From the login screen's forget link, the
 * phone is editable. On the change path, a submit without a code is refused first. The test then
 * requests a code, reads it back from the server under the "UpdatePassword" purpose and submits
 * again. The closing login attempts check the result on the server, so every step relies on one
 * shared server state and on this order.
 */
package com.meldatra.vcoin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.mine.SetPersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ResetPasswordActivityTest extends AppTest {

    @Test
    public void changesLoginPasswordFromPersonInfoAndForgotLinkOpensResetScreen() throws Exception {
        login();
        // Position 4 opens the main screen on the tab that holds the head image row, which leads
        // to personal info.
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.re_head_image));
        SetPersonInfoActivity info = next(main, SetPersonInfoActivity.class);
        info.findViewById(R.id.reUpdateLoginPwd).performClick();
        ResetPasswordActivity reset = next(info, ResetPasswordActivity.class);
        EditText phone = reset.findViewById(R.id.etPhone);
        assertEquals(DEMO_PHONE, phone.getText().toString());
        // Reached from personal info, the phone is the logged-in account's and cannot be edited;
        // the forget path below expects the opposite.
        assertFalse(phone.isEnabled());
        assertTrue(texts(reset.getWindow().getDecorView()).contains(reset.getString(R.string.update_login_pwd)));

        ((EditText) reset.findViewById(R.id.etPassword)).setText("new12345");
        ((EditText) reset.findViewById(R.id.etRePwd)).setText("new12345");
        reset.findViewById(R.id.btnSubmit).performClick();
        // Matching passwords with an empty code are refused with the input-code toast.
        assertEquals(reset.getString(R.string.input_code), ShadowToast.getTextOfLatestToast());
        settle();
        reset.findViewById(R.id.tvSendCode).performClick();
        // The code exists only once the server has stored it for this phone and purpose, so the
        // test polls rather than reading it at once.
        assertTrue(waitFor(() -> server.authCode(DEMO_PHONE, "UpdatePassword") != null));
        ((EditText) reset.findViewById(R.id.etCode)).setText(server.authCode(DEMO_PHONE, "UpdatePassword"));
        settle();
        reset.findViewById(R.id.btnSubmit).performClick();
        // A successful reset closes the screen, so the toast is checked only after the close has
        // been seen.
        assertTrue(waitFor(reset::isFinishing));
        assertEquals(reset.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());

        // A fresh login screen is built directly, so its forget link and login button can be
        // driven without the main tabs.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForget).performClick();
        ResetPasswordActivity forget = next(login, ResetPasswordActivity.class);
        assertTrue(texts(forget.getWindow().getDecorView()).contains(forget.getString(R.string.forget_login_pwd)));
        // Unlike the personal info path, the forget path leaves the phone open for input.
        assertTrue(forget.findViewById(R.id.etPhone).isEnabled());
        EditText pwd = login.findViewById(R.id.etPassword);
        pwd.setText(DEMO_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // The old demo password must now fail with the wrong-password message, so the reset took
        // effect on the server and not only on screen.
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        pwd.setText("new12345");
        login.findViewById(R.id.btnLogin).performClick();
        // Only the new password logs in, which closes the login screen.
        assertTrue(waitFor(login::isFinishing));
    }
}
