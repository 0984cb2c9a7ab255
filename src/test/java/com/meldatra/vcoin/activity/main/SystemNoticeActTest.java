/*
 * Creates a paid order, ships it and approves an after-sale request on it through the test server,
 * then opens the system notices from the messages tab. It checks the header's unread count, and
 * that opening a notice marks only that one read on the server. It also checks that the order and
 * after-sale notices open their detail screens and that an announcement starts no screen.
 * OrderAppTest supplies paidOrder and call, which runs an OrderDao request here and yields its
 * bean.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.net.RxNetCallback;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.order.AfterSaleOrderDetailActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetailActivity;
import com.meldatra.vcoin.activity.order.OrderAppTest;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;

import org.junit.Test;

public class SystemNoticeActTest extends OrderAppTest {

    @Test
    public void readsSystemNoticesFromTheMessagesTab() throws Exception {
        login();
        // Shipping an order and approving an after-sale of it each leave a notice.
        String id = paidOrder();
        server.shipOrder(id);
        // The returned bean's id is what approveAfterSale takes. The description 颜色不对 is looked
        // for again on the after-sale screen.
        server.approveAfterSale(call((RxNetCallback<AfterSaleFindPageBean.BussDataBean> cb) -> new OrderDao().afterSalApply(app, id, "14", "1401", "2",
                "商品与描述不符", "1", "颜色不对", "", "", "", cb)).getId());
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 2));
        View tab = main.getWindow().getDecorView();
        // The header counts the unread system notices.
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.tv_sys_msg)).contains("5")));
        tap(tab, "系统消息");
        SystemNoticeAct notices = next(main, SystemNoticeAct.class);
        View page = notices.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(page).contains("系统升级公告")));
        // 会员权益升级 is a service notice, so it must not appear in this list.
        assertFalse(texts(page).contains("会员权益升级"));
        tap(page, "系统升级公告");
        // Only notice 2, the one tapped, turns to status 2, while notice 1 keeps status 1. Each
        // regex matches within a single JSON object.
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "notice/list?types=1").matches(".*\"id\":\"2\"[^}]*\"status\":\"2\".*")));
        assertTrue(server.get(DEMO_PHONE, "notice/list?types=1").matches(".*\"id\":\"1\"[^}]*\"status\":\"1\".*"));
        // The order and after-sale notices open what they name; an announcement opens nothing.
        tap(page, "订单已发货");
        View order = next(notices, MyOrderDetailActivity.class).getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(order).contains("不锈钢保温杯")));
        tap(page, "售后申请已同意");
        View sale = next(notices, AfterSaleOrderDetailActivity.class).getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(sale).contains("颜色不对")));
        RecyclerView rows = notices.findViewById(R.id.recy_view);
        // The announcement sits lower in the list, so each poll scrolls further before looking.
        assertTrue(waitFor(() -> { rows.scrollBy(0, 2000); return texts(rows).contains("限时秒杀开始啦"); }));
        tap(page, "限时秒杀开始啦");
        assertNull(shadowOf(notices).getNextStartedActivity());
    }
}
