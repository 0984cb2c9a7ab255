package com.meldatra.vcoin.activity.order;

import com.meldatra.vcoin.server.Payments;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.google.gson.JsonParser;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.CartDelBean;
import com.meldatra.vcoin.bean.CreateHHTOrder;
import com.meldatra.vcoin.bean.CreateOrderBean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.request.RegisterBody;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.net.mine.AddressDao;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.request.PayRequstBody;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;
import com.meldatra.vcoin.net.order.response.PayAliPayResponse;
import com.meldatra.vcoin.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** Orders of the logged-in seed user, made through the app's own Dao calls. */
public abstract class OrderAppTest extends AppTest {

    protected final Context app = RuntimeEnvironment.getApplication();

    /** Runs a Dao call and waits for its data; fails on a failure answer. */
    @SuppressWarnings("unchecked")
    protected <T> T call(Consumer<RxNetCallback<T>> request) {
        Object[] out = new Object[2];
        request.accept(new RxNetCallback<T>() {
            @Override public void onSuccess(T data) { out[0] = data; out[1] = "ok"; }
            @Override public void onFail(String code, String msg) { out[1] = code + " " + msg; }
            @Override public void onError(ApiException e) { out[1] = e.getMessage(); }
        });
        if (!waitFor(() -> out[1] != null) || !"ok".equals(out[1])) throw new AssertionError(out[1]);
        return (T) out[0];
    }

    /** An unpaid order of one item, sent to a new default address as the checkout does. */
    protected OrderDetailBean order(String productId, String skuId) {
        return order(DEMO_PHONE, productId, skuId);
    }

    /** The same, by the logged-in user of that phone. */
    protected OrderDetailBean order(String phone, String productId, String skuId) {
        call((RxNetCallback<CommonNetBean> cb) -> new AddressDao().addAddress(app, "", "", "张三", DEMO_PHONE, "1", "100000", "北京市", "北京市", "朝阳区", "建国路1号", cb));
        CreateOrderBean body = new CreateOrderBean();
        body.setReceiveAddressId(JsonParser.parseString(server.get(phone, "member/address/getDefault"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString());
        body.setProductItemParams(Collections.singletonList(new CartDelBean(productId, "1", skuId, "")));
        return call((RxNetCallback<OrderDetailBean> cb) -> new MainDao().createOrder(app, body, 1, cb));
    }

    /** A points product ordered and paid with points of a recharge the stand-in confirmed; its id. */
    protected String paidOrder() {
        call((RxNetCallback<List<CommonNetBean>> cb) -> new LoginDao().findMobileCode(app, DEMO_PHONE, "UpdatePayPassword", cb));
        RegisterBody pwd = new RegisterBody();
        pwd.setMobile(DEMO_PHONE);
        pwd.setPassword("123456");
        pwd.setCaptcha(server.authCode(DEMO_PHONE, "UpdatePayPassword"));
        call(cb -> new LoginDao().resetPayPassword(app, pwd, cb));
        Payments.confirmRecharge(server, call((RxNetCallback<CreateHHTOrder> cb) -> new MainDao().recharge_onLine_add(app, "1000", "1", cb)).getId());
        String id = order("14", "1401").getOrders().get(0).getId();
        PayRequstBody pay = new PayRequstBody();
        pay.setOrderIds(Collections.singletonList(Long.valueOf(id)));
        pay.setPayWay("Integration");
        pay.setPassword(Utils.md5("123456hello, moto"));
        call((RxNetCallback<PayAliPayResponse> cb) -> new OrderDao().orderAliPay(app, pay, cb));
        return id;
    }

    /** The screen that the given one started last, set up. */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        T next = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
        settle();
        return next;
    }

    /** The order list as a row of the mine tab opens it. */
    protected MyOrderActivity myOrders(int mineRow) throws Exception {
        Activity main = launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        main.findViewById(mineRow).performClick();
        return started(main, MyOrderActivity.class);
    }

    /** The list page of an order_type. */
    protected static Fragment tab(MyOrderActivity list, String orderType) {
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (orderType.equals(f.getArguments().getString("order_type"))) return f;
        throw new AssertionError(orderType);
    }

    /** A view of the first row of a list page, once the page has rows. */
    protected static View row(Fragment tab, int id) {
        RecyclerView rv = tab.requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rv.getChildCount() > 0));
        return id == 0 ? rv.getChildAt(0) : rv.getChildAt(0).findViewById(id);
    }
}
