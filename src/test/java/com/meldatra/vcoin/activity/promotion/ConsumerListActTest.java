/*
 * Drives the promotion screens reached from my income with one registered friend. The subordinate
 * ranking lists the friend's phone in masked form. The subordinate report shows its empty-data
 * view and a zero figure, and shows a toast when the picked end day lies before the picked start
 * day. pick opens a field's date dialog, sets it and confirms it, so the report's search reads
 * both picked days.
 */
package com.meldatra.vcoin.activity.promotion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConsumerListActTest extends AppTest {

    private static void pick(View field, int year, int month, int day) {
        // Clicking the field has to show a DatePickerDialog; the latest dialog is cast to that
        // type, so a field that opens another kind of dialog fails with a cast error, and one that
        // opens none fails on the null.
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void ranksSubordinatesAndReportsByDate() throws Exception {
        Activity main = launch(null);
        login();
        registerFriend("13900000002");
        MyIncomeAct income = MyIncomeActTest.openMyIncome(main);

        income.findViewById(R.id.tv_Inferior_rank).performClick();
        ConsumerListAct ranking = next(income, ConsumerListAct.class);
        // The friend's number appears with its middle digits masked, so the list text is searched
        // for the masked form.
        assertTrue(waitFor(() -> texts(ranking.findViewById(R.id.recyView)).toString().contains("139****0002")));

        income.findViewById(R.id.tv_Subordinate_report).performClick();
        PromotionReportAct report = next(income, PromotionReportAct.class);
        // The friend has bought nothing: no report rows.
        assertTrue(waitFor(() -> report.findViewById(R.id.null_data).isShown()));
        assertTrue(texts(report.findViewById(R.id.tv_pingtai)).contains("0"));
        pick(report.findViewById(R.id.tv_Starttime), 2024, 5, 10);
        pick(report.findViewById(R.id.tv_Endtime), 2024, 5, 1);
        report.findViewById(R.id.tv_search).performClick();
        assertTrue("结束时间需大于开始时间".equals(ShadowToast.getTextOfLatestToast()));
    }
}
