/*
 * Covers the order confirmation screen from three sources: buy-now from a product's SKU sheet, the
 * cart, and a points product passed in the intent. The first test claims a coupon, picks an SKU
 * and is refused for lack of an address. It then adds and picks an address through the address
 * list, hands the list's result back to the confirm screen by hand, and checks the discount on the
 * order detail. The second test seeds an address and a cart line through the server, orders from
 * the cart, and then orders a points item. Each order is checked in the server's merged order
 * list.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.AddReceiveAddressActivity;
import com.meldatra.vcoin.activity.mine.GetCouponAct;
import com.meldatra.vcoin.activity.mine.GetCouponActTest;
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivity;
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivityTest;
import com.meldatra.vcoin.activity.order.MyOrderDetail2Activity;
import com.meldatra.vcoin.bean.ShoppItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ConfirmOrder130ActTest extends AppTest {

    /**
     * Points the given extras at this activity, builds it through its full setup and settles, so
     * its first loads have run before any check.
     */
    private static ConfirmOrder130Act confirm(Intent extras) {
        ConfirmOrder130Act screen = Robolectric.buildActivity(ConfirmOrder130Act.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ConfirmOrder130Act.class)).setup().get();
        settle();
        return screen;
    }

    private void addAddress() {
        // Adds an address through the server; the cart test then expects its name on screen
        // without any address picking.
        server.get(DEMO_PHONE, "member/address/add?name=张三&phoneNumber=13911112222&province=北京市&city=北京市&region=海淀区&detailAddress=中关村大街1号");
    }

    @Test
    public void buyNowAsksForAddressThenOrdersWithCoupon() throws Exception {
        // Starts the main screen first, since the coupon centre's intent is taken from its home
        // banner.
        Activity main = launch(null);
        login();
        // A coupon claimed in the coupon centre that the home banner opens.
        GetCouponAct centre = Robolectric.buildActivity(GetCouponAct.class, GetCouponActTest.tapCouponAdvert(main)).setup().get();
        // The coupon list sits in a pager fragment added later, so the wait checks that the view
        // exists before counting its six rows.
        assertTrue(waitFor(() -> centre.findViewById(R.id.recyView) != null
                && ((RecyclerView) centre.findViewById(R.id.recyView)).getAdapter().getItemCount() == 6));
        GetCouponActTest.row(centre.findViewById(R.id.recyView), "全场通用券").findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // Buy now from the product (opened by id, as every product list does), with its SKU picked.
        ProductDetailsAct product = Robolectric.buildActivity(ProductDetailsAct.class,
                new Intent(main, ProductDetailsAct.class).putExtra("productId", 1)).setup().get();
        settle();
        click(product.findViewById(R.id.tv_buy));
        Dialog sku = ShadowDialog.getLatestDialog();
        tap(sku.getWindow().getDecorView(), "幻夜黑");
        tap(sku.getWindow().getDecorView(), "4G+64G");
        sku.findViewById(R.id.tv_sku_buy).performClick();
        ConfirmOrder130Act confirm = next(product, ConfirmOrder130Act.class);
        View page = confirm.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> texts(page).contains("华为畅享智能手机") && texts(page).contains("1279.0")));
        click(confirm.findViewById(R.id.rela_dis));
        // The coupon sheet is a popup window, read through the product test's sheet helper.
        assertTrue(waitFor(() -> texts(ProductDetailsActTest.sheet()).contains("全场通用券")));

        // No address yet: one added from the address list that the confirm screen opens, then picked.
        click(confirm.findViewById(R.id.tv_submit));
        // Submitting with no address is stopped with the address toast.
        assertEquals(confirm.getString(R.string.txt_msg_address1), ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.rela_add_address));
        // The address list is started for a result; building it from the captured intent gives it
        // the same extras the confirm screen sent.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        MyReceiveAddressActivity list = Robolectric.buildActivity(MyReceiveAddressActivity.class, pick.intent).setup().get();
        list.findViewById(R.id.btn_add_address).performClick();
        AddReceiveAddressActivity add = next(list, AddReceiveAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_recevie_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_contact_name)).setText("13911112222");
        MyReceiveAddressActivityTest.pickAreaAndSave(add, "科技园1号");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        // Tapping the new row is expected to set the list's result, which the next line carries
        // back.
        rows.getChildAt(0).performClick();
        // Activities built one by one in Robolectric do not pass results to each other, so the
        // list's code and intent are delivered to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(texts(page).contains("张三"));

        // The order takes the coupon off, and its detail shows the amount taken off.
        click(confirm.findViewById(R.id.tv_submit));
        // A placed order closes the confirm screen and opens the order detail.
        assertTrue(waitFor(confirm::isFinishing));
        MyOrderDetail2Activity detail = next(confirm, MyOrderDetail2Activity.class);
        // The coupon shows as 20.00 off on the detail, and the server's order records the pay
        // amount that follows from it.
        assertTrue(waitFor(() -> "20.00".equals(((TextView) detail.findViewById(R.id.tv_pro_coupon)).getText().toString())));
        String orders = server.get(DEMO_PHONE, "order/list/merge");
        assertTrue(orders.contains("华为畅享智能手机") && orders.contains("\"payAmount\":\"1279.00\""));
    }

    @Test
    public void ordersFromCartAndPointsWithDefaultAddress() throws Exception {
        login();
        addAddress();
        server.get(DEMO_PHONE, "cart/add?productId=12&skuId=1201&amount=1");
        // Source 0 is the cart path; skuIdList names the cart line seeded above.
        ConfirmOrder130Act cart = confirm(new Intent().putExtra("source", 0).putExtra("skuIdList", "1201"));
        assertTrue(waitFor(() -> texts(cart.findViewById(android.R.id.content)).contains("全棉四件套")));
        assertTrue(texts(cart.findViewById(android.R.id.content)).contains("张三"));
        click(cart.findViewById(R.id.tv_submit));
        assertTrue(waitFor(cart::isFinishing));
        next(cart, MyOrderDetail2Activity.class);
        assertTrue(server.get(DEMO_PHONE, "order/list/merge").contains("全棉四件套"));
        // Ordering from the cart empties it, shown by an empty category list in the server's cart
        // reply.
        assertTrue(server.get(DEMO_PHONE, "cart/selectShoppingCartProduct").contains("\"productCategoryList\":[]"));

        // A points item built by hand, since this path takes its products as a list in the intent
        // rather than loading them.
        ShoppItemBean cup = new ShoppItemBean();
        cup.setProductId(14);
        cup.setSkuId(1401);
        cup.setProductName("不锈钢保温杯");
        cup.setPrice(500.0);
        cup.setQuantity(1);
        cup.setVipproduct(false);
        ArrayList<ShoppItemBean> listData = new ArrayList<>();
        listData.add(cup);
        // Source 1 with isDirectOrder 0 is the points path; the list goes in as a serializable
        // extra.
        ConfirmOrder130Act points = confirm(new Intent().putExtra("source", 1).putExtra("isDirectOrder", 0).putExtra("listData", listData));
        assertTrue(texts(points.findViewById(android.R.id.content)).contains("500.0"));
        click(points.findViewById(R.id.tv_submit));
        assertTrue(waitFor(points::isFinishing));
        next(points, MyOrderDetail2Activity.class);
        // The order uses 500 points, the same figure as the item's price.
        assertTrue(server.get(DEMO_PHONE, "order/list/merge").contains("\"useIntegration\":500"));
    }
}
