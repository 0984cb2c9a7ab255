/*
 * Checks the points account details list after a 300-point top-up. The credit reads as a completed
 * online top-up. An end date before the start date is refused. A range that ends last year hides
 * the credit, and widening the end to today shows it again. pick sets a date field through its
 * dialog.
 */
package com.meldatra.vcoin.activity.mine;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

public class PointsAccountDetailsActTest extends AppTest {

    /**
     * Opens the field's DatePickerDialog, sets the day and confirms. Calendar.MONTH is zero-based,
     * as updateDate expects, so it passes straight through, and settle lets the callback fill the
     * field.
     */
    private static void pick(View field, Calendar day) throws Exception {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void accountDetailsFilterByDateRange() throws Exception {
        login();
        Payments.topUp(server, DEMO_PHONE, 300);
        MyAssetsActivity assets = MyAssetsActivityTest.openAssets((MainActivity) launch(null));
        click(assets.findViewById(R.id.rela_Account_details));
        PointsAccountDetailsAct details = next(assets, PointsAccountDetailsAct.class);
        View screen = details.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains("+300 麟力")));
        // The credited online top-up reads as what it is.
        assertTrue(texts(screen).containsAll(Arrays.asList("在线充值", "已完成")));

        // All dates are relative to now, so the test gives the same result whenever it runs.
        Calendar today = Calendar.getInstance(), lastYear = Calendar.getInstance(), twoYearsAgo = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        twoYearsAgo.add(Calendar.YEAR, -2);
        pick(details.findViewById(R.id.tv_Starttime), lastYear);
        // The end is two years ago and the start one year ago, so the end comes first and search
        // is refused with a toast.
        pick(details.findViewById(R.id.tv_Endtime), twoYearsAgo);
        click(details.findViewById(R.id.tv_search));
        assertEquals("结束时间需大于开始时间", ShadowToast.getTextOfLatestToast());

        // The end is set before the start. Two years ago to last year then excludes the top-up
        // made today.
        pick(details.findViewById(R.id.tv_Endtime), lastYear);
        pick(details.findViewById(R.id.tv_Starttime), twoYearsAgo);
        click(details.findViewById(R.id.tv_search));
        // The narrower range drops the credit from the list.
        assertTrue(waitFor(() -> !texts(screen).contains("+300 麟力")));
        // Moving the end to today brings the credit back.
        pick(details.findViewById(R.id.tv_Endtime), today);
        click(details.findViewById(R.id.tv_search));
        assertTrue(waitFor(() -> texts(screen).contains("+300 麟力")));
    }
}
