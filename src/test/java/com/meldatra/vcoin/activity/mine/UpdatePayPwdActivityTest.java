/*
 * Sets the pay password through both ways into its screen: the person-info row, and the dialog an
 * unpaid points order shows when no pay password is set. The helper sendCode asks for a code and
 * fills in the one the server recorded; submit types the same password into both fields and saves.
 * After logging in again, the screen offers to change the password instead. The test also checks
 * that the stored preferences do not contain the password's hash.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetailActivity;
import com.meldatra.vcoin.activity.order.OrderAppTest;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdatePayPwdActivityTest extends OrderAppTest {

    /**
     * Both fields get the same text, so only the password rule decides the outcome. The settle
     * before the click runs the main looper so the click is taken.
     */
    private void submit(UpdatePayPwdActivity screen, String pwd) {
        ((EditText) screen.findViewById(R.id.etPassword)).setText(pwd);
        ((EditText) screen.findViewById(R.id.etRePwd)).setText(pwd);
        settle();
        screen.findViewById(R.id.btn_register).performClick();
    }

    private void sendCode(UpdatePayPwdActivity screen) {
        screen.findViewById(R.id.tvSendCode).performClick();
        // The test waits for the success toast rather than only for the server's code, so the
        // screen has handled the reply before the code is typed.
        assertTrue(waitFor(() -> screen.getString(R.string.get_code_success).equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) screen.findViewById(R.id.etCode)).setText(server.authCode(DEMO_PHONE, "UpdatePayPassword"));
    }

    @Test
    public void setsPayPasswordFromPersonInfoAndFromTheDialogAskingForOne() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.ll_my_person));
        SetPersonInfoActivity info = next(main, SetPersonInfoActivity.class);
        info.findViewById(R.id.reUpdatePayPwd).performClick();
        UpdatePayPwdActivity fromInfo = next(info, UpdatePayPwdActivity.class);
        assertTrue(texts(fromInfo.getWindow().getDecorView()).contains(fromInfo.getString(R.string.set_pay_pwd)));
        EditText phone = fromInfo.findViewById(R.id.etPhone);
        assertEquals(DEMO_PHONE, phone.getText().toString());
        // The phone comes from the logged-in user and cannot be edited here.
        assertFalse(phone.isEnabled());
        sendCode(fromInfo);
        submit(fromInfo, "12345");
        // Five digits are refused with the pwd_vaid1 tip.
        assertEquals(fromInfo.getString(R.string.pwd_vaid1), ShadowToast.getTextOfLatestToast());

        // Product 14 with sku 1401 is the points product. The demo user has no pay password yet,
        // so the order detail answers the pay click with a dialog asking to set one.
        String orderId = order("14", "1401").getOrders().get(0).getId();
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
        TextView pay = detail.findViewById(R.id.tvDoPay);
        // The pay button gets its up_pay label once the order has loaded.
        assertTrue(waitFor(() -> detail.getString(R.string.up_pay).equals(pay.getText().toString())));
        pay.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(detail.getString(R.string.set_password_pay)));
        ask.findViewById(R.id.tv_confirm_dialog_ok).performClick();
        UpdatePayPwdActivity fromDialog = next(detail, UpdatePayPwdActivity.class);
        sendCode(fromDialog);
        // Six digits pass the rule that refused five.
        submit(fromDialog, "246810");
        assertTrue(waitFor(fromDialog::isFinishing));
        assertEquals(fromDialog.getString(R.string.set_pay_pwd_success), ShadowToast.getTextOfLatestToast());
        // Both the local user data and the server's personal record now say that a pay password is
        // set.
        assertTrue(AppUserData.getInstance().getPayPassWord());
        assertTrue(server.get(DEMO_PHONE, "personal").contains("\"settingPayPassword\":true"));

        // Logged in again, the screen offers to change the password that is now set.
        login();
        // This reuses the main screen launched at the start; after the new login, the person-info
        // row opens the change variant titled update_pay_pwd.
        click(main.findViewById(R.id.ll_my_person));
        SetPersonInfoActivity again = next(main, SetPersonInfoActivity.class);
        again.findViewById(R.id.reUpdatePayPwd).performClick();
        UpdatePayPwdActivity change = next(again, UpdatePayPwdActivity.class);
        assertTrue(texts(change.getWindow().getDecorView()).contains(change.getString(R.string.update_pay_pwd)));
        // The login's pay password is not kept in the preferences, neither alone nor in the stored user.
        String stored = change.getSharedPreferences("base_shared_data", 0).getAll().toString();
        // The hash is Utils.md5 of the password followed by the same suffix that paidOrder appends
        // when paying. The whole preferences file, dumped as text, must not contain it.
        assertFalse(stored.contains(Utils.md5("246810hello, moto")));
    }
}
