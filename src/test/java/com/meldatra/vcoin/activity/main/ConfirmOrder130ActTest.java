package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetail2Activity;
import com.meldatra.vcoin.bean.ShoppItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ConfirmOrder130ActTest extends AppTest {

    private static ConfirmOrder130Act confirm(Intent extras) {
        ConfirmOrder130Act screen = Robolectric.buildActivity(ConfirmOrder130Act.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ConfirmOrder130Act.class)).setup().get();
        settle();
        return screen;
    }

    private void addAddress() {
        server.get(DEMO_PHONE, "member/address/add?name=张三&phoneNumber=13911112222&province=北京市&city=北京市&region=海淀区&detailAddress=中关村大街1号");
    }

    @Test
    public void buyNowAsksForAddressThenOrdersWithCoupon() throws Exception {
        login();
        server.get(DEMO_PHONE, "member/coupon/add/1");
        ConfirmOrder130Act confirm = confirm(new Intent().putExtra("source", 2).putExtra("isDirectOrder", 0)
                .putExtra("productId", 1).putExtra("skuId", 101).putExtra("quantity", 1));
        View page = confirm.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> texts(page).contains("华为畅享智能手机") && texts(page).contains("1279.0")));
        click(confirm.findViewById(R.id.rela_dis));
        assertTrue(waitFor(() -> texts(ProductDetailsActTest.sheet()).contains("全场通用券")));

        click(confirm.findViewById(R.id.tv_submit));
        assertEquals(confirm.getString(R.string.txt_msg_address1), ShadowToast.getTextOfLatestToast());
        addAddress();
        click(confirm.findViewById(R.id.rela_add_address));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        MyReceiveAddressActivity list = Robolectric.buildActivity(MyReceiveAddressActivity.class, pick.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(texts(page).contains("张三"));

        click(confirm.findViewById(R.id.tv_submit));
        assertTrue(waitFor(confirm::isFinishing));
        next(confirm, MyOrderDetail2Activity.class);
        String orders = server.get(DEMO_PHONE, "order/list/merge");
        assertTrue(orders.contains("华为畅享智能手机") && orders.contains("\"payAmount\":\"1279.00\""));
    }

    @Test
    public void ordersFromCartAndPointsWithDefaultAddress() throws Exception {
        login();
        addAddress();
        server.get(DEMO_PHONE, "cart/add?productId=12&skuId=1201&amount=1");
        ConfirmOrder130Act cart = confirm(new Intent().putExtra("source", 0).putExtra("skuIdList", "1201"));
        assertTrue(waitFor(() -> texts(cart.findViewById(android.R.id.content)).contains("全棉四件套")));
        assertTrue(texts(cart.findViewById(android.R.id.content)).contains("张三"));
        click(cart.findViewById(R.id.tv_submit));
        assertTrue(waitFor(cart::isFinishing));
        next(cart, MyOrderDetail2Activity.class);
        assertTrue(server.get(DEMO_PHONE, "order/list/merge").contains("全棉四件套"));
        assertTrue(server.get(DEMO_PHONE, "cart/selectShoppingCartProduct").contains("\"productCategoryList\":[]"));

        ShoppItemBean cup = new ShoppItemBean();
        cup.setProductId(14);
        cup.setSkuId(1401);
        cup.setProductName("不锈钢保温杯");
        cup.setPrice(500.0);
        cup.setQuantity(1);
        cup.setVipproduct(false);
        ArrayList<ShoppItemBean> listData = new ArrayList<>();
        listData.add(cup);
        ConfirmOrder130Act points = confirm(new Intent().putExtra("source", 1).putExtra("isDirectOrder", 0).putExtra("listData", listData));
        assertTrue(texts(points.findViewById(android.R.id.content)).contains("500.0"));
        click(points.findViewById(R.id.tv_submit));
        assertTrue(waitFor(points::isFinishing));
        next(points, MyOrderDetail2Activity.class);
        assertTrue(server.get(DEMO_PHONE, "order/list/merge").contains("\"useIntegration\":500"));
    }
}
