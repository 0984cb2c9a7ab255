/*
 * Walks registration from the mine tab, through login, to the register screen. It requests an SMS
 * code and reads that code from the test server. It then checks in turn that mismatched passwords,
 * an empty invite code and a wrong code are refused, before a correct form registers the phone
 * under the inviting user. A second attempt with the same phone is refused as soon as a code is
 * requested.
 */
package com.meldatra.vcoin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    /**
     * Sets all five fields at once, so each attempt starts from a fully known form.
     */
    private static void type(RegisterActivity screen, String phone, String code, String pwd, String rePwd, String invite) {
        ((EditText) screen.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) screen.findViewById(R.id.etCode)).setText(code);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(pwd);
        ((EditText) screen.findViewById(R.id.etRePwd)).setText(rePwd);
        ((EditText) screen.findViewById(R.id.etVite)).setText(invite);
    }

    @Test
    public void registersWithSmsCodeAndInviteCode() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        tap(main.getWindow().getDecorView(), "登录/注册");
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);

        String phone = "13900139000";
        type(register, phone, "", "", "", "");
        register.findViewById(R.id.tvSendCode).performClick();
        assertTrue(waitFor(() -> register.getString(R.string.get_code_success).equals(ShadowToast.getTextOfLatestToast())));
        // The server keeps the code it issued, so the test reads it instead of receiving an SMS.
        String code = server.authCode(phone, "Register");
        type(register, phone, code, "pass1234", "pass4321", "888888");
        register.findViewById(R.id.btnLogin).performClick();
        assertEquals(register.getString(R.string.pwd_no), ShadowToast.getTextOfLatestToast());
        // Settling between attempts lets the previous click's request and toast finish, so the
        // next toast assertion sees only its own.
        settle();
        // The invite code is needed, as its hint says.
        type(register, phone, code, "pass1234", "pass1234", "");
        register.findViewById(R.id.btnLogin).performClick();
        assertEquals(((EditText) register.findViewById(R.id.etVite)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        settle();
        // A code that is certain to be wrong: 000000, or 111111 if the real code happens to be
        // 000000.
        type(register, phone, code.equals("000000") ? "111111" : "000000", "pass1234", "pass1234", "888888");
        register.findViewById(R.id.btnLogin).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        settle();
        type(register, phone, code, "pass1234", "pass1234", "888888");
        register.findViewById(R.id.btnLogin).performClick();
        assertTrue(waitFor(register::isFinishing));
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // Reads the new account's personal record straight from the server and checks its
        // higherLevelName.
        assertTrue(server.get(phone, "personal").contains("\"higherLevelName\":\"麟力小助手\""));

        // The login screen is still open behind, so a second register screen is started from it.
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity again = next(login, RegisterActivity.class);
        type(again, phone, "", "", "", "");
        again.findViewById(R.id.tvSendCode).performClick();
        assertTrue(waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
    }
}
