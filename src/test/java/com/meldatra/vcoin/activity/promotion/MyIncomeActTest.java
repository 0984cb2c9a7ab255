package com.meldatra.vcoin.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;

public class MyIncomeActTest extends AppTest {

    /** My income, opened from the mine tab. */
    static MyIncomeAct openMyIncome(Activity main) throws Exception {
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        tap(main.getWindow().getDecorView(), "我的收益");
        return next(main, MyIncomeAct.class);
    }

    @Test
    public void showsProfitBreakdownAndEmptyDetails() throws Exception {
        Activity main = launch(null);
        login();
        registerFriend("13900000001");
        MyIncomeAct act = openMyIncome(main);
        TextView friends = act.findViewById(R.id.tv_Bind_friends);
        assertTrue(waitFor(() -> "1".contentEquals(friends.getText())));
        assertEquals("0.00", ((TextView) act.findViewById(R.id.tv_AvailableV)).getText().toString());
        tap(act.getWindow().getDecorView(), "自购返利");
        assertTrue(texts(next(act, IncomeDetailsAct.class).getWindow().getDecorView()).contains("自购返利"));

        act.findViewById(R.id.tv_all_income).performClick();
        IncomeListAct list = next(act, IncomeListAct.class);
        assertEquals("麟力 0.00", ((TextView) list.findViewById(R.id.tv_fanyong)).getText().toString());

        list.findViewById(R.id.rela_xiaji).performClick();
        IncomeDetailsAct details = next(list, IncomeDetailsAct.class);
        assertTrue(texts(details.getWindow().getDecorView()).contains("下级返佣"));
        // No income yet: the list shows its empty view.
        assertTrue(waitFor(() -> details.findViewById(R.id.null_data).isShown()));
    }
}
