/*
 * Checks the screen opened from the mine tab's integral row. A guest tapping the row is sent to
 * login. A logged-in user who has signed in once sees a ranking of masked phone numbers. Behind
 * the 明细 entry, the same user sees a record list with the daily sign-in entry.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;

import org.junit.Test;

public class CandyActTest extends AppTest {

    @Test
    public void showsGrowthRankingAndRecords() throws Exception {
        MainActivity guest = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(guest.findViewById(R.id.llIntegral));
        next(guest, LoginActivity.class);

        login();
        // The sign-in call made through the server gives the account a record for the detail list
        // to show.
        server.get(DEMO_PHONE, "member/signIn/sign");
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.llIntegral));
        CandyAct candy = next(main, CandyAct.class);
        View page = candy.getWindow().getDecorView();
        // Ranking rows show phones with the middle four digits masked, e.g. 138****8000.
        assertTrue(waitFor(() -> texts(page).contains("138****8000")));
        assertTrue(texts(page).toString(), texts(page).contains("137****7000"));
        tap(page, "明细");
        View records = next(candy, CandyList.class).getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(records).contains("每日签到")));
    }
}
