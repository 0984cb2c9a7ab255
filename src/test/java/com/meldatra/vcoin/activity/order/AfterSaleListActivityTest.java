/*
 * Files a return-and-refund request for a paid order directly through OrderDao, has the server
 * approve it, and then follows it through the after-sale list and detail screens. The detail must
 * show the request's type, reasons and amount without a pay button. It must refuse to send the
 * return until a carrier is given. Once a carrier and tracking number are entered, the server must
 * store the tracking number and the list must show the row as returned.
 */
package com.meldatra.vcoin.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.net.RxNetCallback;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AfterSaleListActivityTest extends OrderAppTest {

    @Test
    public void listDetailAndSendTheReturn() throws Exception {
        login();
        String id = paidOrder();
        // Applying through the Dao skips the form screens; the id of the returned bean is the
        // after-sale id that the server and the detail screen use.
        String saleId = call((RxNetCallback<AfterSaleFindPageBean.BussDataBean> cb) -> new OrderDao().afterSalApply(app, id, "14", "1401", "2",
                "商品与描述不符", "1", "颜色不对", "", "", "", cb)).getId();
        // The server approves the request, so the list shows it with the agreed status.
        server.approveAfterSale(saleId);
        Activity main = launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        main.findViewById(R.id.ll_return_goods).performClick();
        AfterSaleListActivity list = started(main, AfterSaleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // The list loads asynchronously; it is ready once the product name and the agreed status
        // both appear.
        assertTrue(waitFor(() -> texts(rows).containsAll(Arrays.asList("不锈钢保温杯", "已同意"))));
        rows.getChildAt(0).performClick();
        AfterSaleOrderDetailActivity detail = started(list, AfterSaleOrderDetailActivity.class);
        // The amount is shown with the hht string as prefix, 500.00 for the order that paidOrder
        // paid.
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "退货退款", "商品与描述不符", "颜色不对", detail.getString(R.string.hht) + "500.00"))));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("去支付"));

        // The return shipment needs a carrier first.
        detail.findViewById(R.id.btnCommit).performClick();
        assertEquals(detail.getString(R.string.input_return_company), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.tvreturnCompany)).setText("顺丰速运");
        ((EditText) detail.findViewById(R.id.tvreturnCompanyNum)).setText("SF2026121701");
        settle(); // ButterKnife takes the next click once the main looper has run
        detail.findViewById(R.id.btnCommit).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // The server's after-sale record now holds the tracking number as deliverySn.
        assertTrue(server.get(DEMO_PHONE, "order/afterSales/info?afterSalesId=" + saleId).contains("\"deliverySn\":\"SF2026121701\""));
        // The rows object belongs to the list under the detail, and it refreshes to the returned
        // status after the return is sent.
        assertTrue(waitFor(() -> texts(rows).contains("已退货")));
    }
}
