/*
 * Adds, lists and deletes a bank card, starting from the mine tab. Each screen is built with
 * Robolectric from the intent its caller really started, so the test follows the app's own
 * navigation. Adding checks the spacing of the card number, the toast for a missing branch, the
 * masked number in the list and the card stored on the server. Deleting goes through a confirm
 * dialog, and the test checks both the list and the server afterwards.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BankListActivityTest extends AppTest {

    @Test
    public void addsListsAndDeletesCardFromMineTab() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        // settle lets the mine tab finish showing before its llBank row is clicked.
        settle();
        main.findViewById(R.id.llBank).performClick();
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = list.getWindow().getDecorView();
        list.findViewById(R.id.ivAdd).performClick();
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("招商银行");
        EditText account = add.findViewById(R.id.et_bank_account);
        account.setText("6225880137654321");
        // The input groups the digits in fours as they are typed, yet the server later stores the
        // number without spaces.
        assertEquals("6225 8801 3765 4321", account.getText().toString());
        add.findViewById(R.id.btnAddBank).performClick();
        // Bank name and number alone are refused with the branch toast.
        assertEquals("请输入开户支行", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) add.findViewById(R.id.tv_branch_name)).setText("深圳南山支行");
        ((EditText) add.findViewById(R.id.et_name_cardholder)).setText("张三");
        add.findViewById(R.id.btnAddBank).performClick();
        assertTrue(waitFor(add::isFinishing));
        // The list shows only the last four digits, behind masked groups.
        assertTrue(waitFor(() -> texts(screen).contains("**** **** **** 4321") && texts(screen).contains("招商银行")));
        assertTrue(server.get(DEMO_PHONE, "bankCard/queryList").contains("\"bankNo\":\"6225880137654321\""));

        list.findViewById(R.id.llDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除这张银行卡吗？"));
        // base_tv_negative is the button that confirms the deletion here. The test then waits for
        // the masked card to disappear.
        dialog.findViewById(com.base.baseutillib.R.id.base_tv_negative).performClick();
        assertTrue(waitFor(() -> !texts(screen).contains("**** **** **** 4321")));
        assertFalse(server.get(DEMO_PHONE, "bankCard/queryList").contains("6225880137654321"));
    }
}
