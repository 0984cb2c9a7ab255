/*
 * Follows one invitee's order through the seed user's income screens. After payment, the share
 * income counts as pending in my income, in today's earnings, in the subordinate report and in the
 * income details. After the invitee confirms receipt, it moves to received and available and
 * appears in the income list. openMyIncome is shared with the ranking test in this package.
 */
package com.meldatra.vcoin.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.order.OrderAppTest;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.server.Payments;

import org.junit.Test;

import java.util.List;

public class MyIncomeActTest extends OrderAppTest {

    /** My income, opened from the mine tab. */
    static MyIncomeAct openMyIncome(Activity main) throws Exception {
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        // The entry is found by its shown label rather than by an id, so renaming that label
        // affects every test that uses this helper.
        tap(main.getWindow().getDecorView(), "我的收益");
        return next(main, MyIncomeAct.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteeOrderIncomeIsPendingUntilReceived() throws Exception {
        Activity main = launch(null);
        // An invitee buys a box of nuts (99.00, a share income of 4.95 at the seed user's level); the payment is confirmed.
        String friend = "13900000001";
        registerFriend(friend);
        login(friend, "abc123");
        // The order helper returns the created orders, and only the first one's id is kept;
        // payment, shipping and receipt all act on that id.
        String id = order(friend, "8", "801").getOrders().get(0).getId();
        Payments.payOrder(server, id);

        // The income screens are read as the seed user, the inviter, after acting as the buyer.
        login();
        MyIncomeAct act = openMyIncome(main);
        assertTrue(waitFor(() -> "4.95".equals(text(act, R.id.tv_un_Receipts))));
        assertEquals("0.00", text(act, R.id.tv_Receipts));
        assertEquals("4.95", text(act, R.id.tv_Todayis_earnings));
        assertEquals("1", text(act, R.id.tv_Bind_friends));
        act.findViewById(R.id.tv_Subordinate_report).performClick();
        PromotionReportAct report = next(act, PromotionReportAct.class);
        assertTrue(waitFor(() -> "4.95".equals(text(report, R.id.tv_xiaji))));
        tap(act.getWindow().getDecorView(), "下级返佣");
        IncomeDetailsAct details = next(act, IncomeDetailsAct.class);
        assertTrue(waitFor(() -> texts(details.getWindow().getDecorView()).contains("+4.95")));
        List<String> row = texts(details.getWindow().getDecorView());
        assertTrue(row.contains("每日坚果礼盒") && row.contains("待到账"));

        // Shipped and received by the invitee: the income has arrived.
        server.shipOrder(id);
        login(friend, "abc123");
        // Receipt is confirmed directly through the order DAO under the invitee's login, between
        // shipping the order and reopening my income as the seed user.
        call((RxNetCallback<CommonNetBean> cb) -> new OrderDao().orderConfirmReceive(app, id, cb));
        login();
        MyIncomeAct again = openMyIncome(main);
        assertTrue(waitFor(() -> "4.95".equals(text(again, R.id.tv_Receipts))));
        assertEquals("0.00", text(again, R.id.tv_un_Receipts));
        assertEquals("4.95", text(again, R.id.tv_AvailableV));
        again.findViewById(R.id.tv_all_income).performClick();
        assertEquals("麟力 4.95", text(next(again, IncomeListAct.class), R.id.tv_fanyong));
    }
}
