/*
 * Exercises the token screens reached from the wallet. The give screen checks the balance, asks
 * for a pay password to be set first, and refuses a wrong password before it accepts the right
 * one. A refused SMS code leaves the code button usable. A transfer to another user appears in the
 * gift record, both before and after the screen is recreated. wallet builds the wallet directly
 * with fixed balances, code fills in the SMS code the server issued, and payWith answers the
 * latest password dialog.
 */
package com.meldatra.vcoin.activity.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.UpdatePayPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GiveActivityTest extends AppTest {

    private static MoneyAct wallet() {
        // The balances come from the extras rather than from the server; with qilin at 100, the
        // give test expects 500 to be refused and 30 to go ahead.
        Bundle balances = new Bundle();
        balances.putString("linli", "0");
        balances.putString("qilin", "100");
        MoneyAct wallet = Robolectric.buildActivity(MoneyAct.class, new android.content.Intent().putExtras(balances)).setup().get();
        settle();
        return wallet;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Sends the SMS code to the user's own phone and types it in. */
    private void code(Activity a) throws Exception {
        type(a, R.id.et_safe_phone, DEMO_PHONE);
        click(a.findViewById(R.id.tv_check_code));
        // The code exists only once the tap's request reaches the server, so it is polled until
        // present, then looked up again by phone and SMS type to be typed in.
        assertTrue(waitFor(() -> server.authCode(DEMO_PHONE, "UzhieTransferTokenValidate") != null));
        type(a, R.id.et_code, server.authCode(DEMO_PHONE, "UzhieTransferTokenValidate"));
    }

    private static void payWith(String password) {
        // Relies on a password dialog being the latest one shown, so it must follow a commit that
        // opened one.
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pwd)).setText(password);
        pay.findViewById(R.id.tv_confirm_dialog_ok).performClick();
    }

    @Test
    public void givesTokensAfterSettingAPayPassword() throws Exception {
        login();
        MoneyAct wallet = wallet();
        click(wallet.findViewById(R.id.ll_money_give));
        GiveActivity give = next(wallet, GiveActivity.class);
        type(give, R.id.et_give_amount, "500");
        click(give.findViewById(R.id.btn_give_commit));
        // The amount is checked before any phone or code is entered, and the toast is read
        // straight after the click without waiting.
        assertEquals("通证余额不足", ShadowToast.getTextOfLatestToast());
        type(give, R.id.et_give_amount, "30");
        type(give, R.id.et_give_phone, "13612345678");
        code(give);
        click(give.findViewById(R.id.btn_give_commit));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您还未设置支付密码，请先设置"));
        ask.findViewById(R.id.tv_confirm_dialog_ok).performClick();
        UpdatePayPwdActivity setPwd = next(give, UpdatePayPwdActivity.class);
        click(setPwd.findViewById(R.id.tvSendCode));
        assertTrue(waitFor(() -> server.authCode(DEMO_PHONE, "UpdatePayPassword") != null));
        type(setPwd, R.id.etCode, server.authCode(DEMO_PHONE, "UpdatePayPassword"));
        type(setPwd, R.id.etPassword, "135790");
        type(setPwd, R.id.etRePwd, "135790");
        click(setPwd.findViewById(R.id.btn_register));
        // Once the password screen closes, the give screen still holds its amount, phone and code,
        // so the next commit goes straight to the password dialog.
        assertTrue(waitFor(setPwd::isFinishing));

        click(give.findViewById(R.id.btn_give_commit));
        payWith("000000");
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        click(give.findViewById(R.id.btn_give_commit));
        payWith("135790");
        assertTrue(waitFor(() -> "转出申请已提交，等待客服确认".equals(ShadowToast.getTextOfLatestToast())));
        // The 30 given comes off the server's token balance and leaves 70; the earlier wrong
        // password moved nothing.
        assertTrue(server.get(DEMO_PHONE, "personal/assets").contains("\"tokenAssets\":70"));
    }

    @Test
    public void codeCanBeAskedAgainWhenItIsRefused() throws Exception {
        login();
        MoneyAct wallet = wallet();
        click(wallet.findViewById(R.id.ll_money_out));
        SendOutActivity send = next(wallet, SendOutActivity.class);
        type(send, R.id.et_safe_phone, "13912345678");
        click(send.findViewById(R.id.tv_check_code));
        assertTrue(waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal, the button is enabled again and shows its default label, so the code
        // can be asked for once more.
        assertTrue(send.findViewById(R.id.tv_check_code).isEnabled());
        assertEquals(send.getString(R.string.send_code), ((android.widget.TextView) send.findViewById(R.id.tv_check_code)).getText().toString());
    }

    @Test
    public void sendsTokensToAFriendAndListsTheGift() throws Exception {
        // The pay password is set through the server before login, asking for a code and using it
        // at once, so this test never opens the set-password screen.
        server.get(null, "sso/getAuthCode?telephone=" + DEMO_PHONE + "&smsType=UpdatePayPassword");
        server.get(null, "sso/updatePayPassword?telephone=" + DEMO_PHONE + "&payPassword=135790&authCode=" + server.authCode(DEMO_PHONE, "UpdatePayPassword"));
        login();
        MoneyAct wallet = wallet();
        click(wallet.findViewById(R.id.ll_money_out));
        SendOutActivity send = next(wallet, SendOutActivity.class);
        type(send, R.id.et_send_phone, "13700137000");
        click(send.findViewById(R.id.btn_send_commit));
        // With a phone but no amount, the commit is refused before any code is needed.
        assertEquals("请输入赠送数量", ShadowToast.getTextOfLatestToast());
        type(send, R.id.et_send_amount, "30");
        code(send);
        click(send.findViewById(R.id.btn_send_commit));
        payWith("135790");
        assertTrue(waitFor(() -> "转赠成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.get("13700137000", "personal/assets").contains("\"tokenAssets\":30"));

        click(wallet.findViewById(R.id.ll_money_give));
        GiveActivity give = next(wallet, GiveActivity.class);
        click(give.findViewById(R.id.tv_give_record));
        // The record screen is built from the intent the give screen started, so its controller
        // can recreate it afterwards.
        ActivityController<GiveRecordActivity> records = Robolectric.buildActivity(GiveRecordActivity.class, shadowOf(give).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> texts(records.get().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("30.0", "赠送"))));
        // Turning the phone makes the screen and its list pages anew; the gift is listed again.
        records.recreate();
        assertTrue(waitFor(() -> texts(records.get().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("30.0", "赠送"))));
    }
}
