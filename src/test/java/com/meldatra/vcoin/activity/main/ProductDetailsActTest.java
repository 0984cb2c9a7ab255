/*
 * Tests the product detail screen in four ways. A logged-in user opens the coupon sheet, toggles
 * the favourite, shares and tries customer service. SKU picking, adding to cart and buying now are
 * checked along with their login gate. A favourite tap is made on an id the server does not know.
 * Finally, the SKU price is checked after leaving for the cart and coming back. sheet() is shared
 * with other tests to read the last popup window, such as the coupon sheet.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailsActTest extends AppTest {

    /** The sheet (popup window) shown last. */
    static View sheet() {
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives an empty view when no popup has been shown, so callers polling texts(sheet()) see
        // no text instead of a null.
        return shown == null ? new View(RuntimeEnvironment.getApplication()) : shown.getContentView();
    }

    /**
     * Opens a product as every product list does, with its id (the home lists are a random pick,
     * so which products show first changes from run to run).
     */
    private ProductDetailsAct open(int productId, String name) throws Exception {
        launch(null);
        ProductDetailsAct product = Robolectric.buildActivity(ProductDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class).putExtra("productId", productId)).setup().get();
        // Waiting for the name means the detail load has finished before the page is read.
        assertTrue(waitFor(() -> texts(product.findViewById(R.id.tvName)).contains(name)));
        return product;
    }

    @Test
    public void showsProductCouponsFavouriteShareAndService() throws Exception {
        login();
        ProductDetailsAct product = open(1, "华为畅享智能手机");
        View page = product.getWindow().getDecorView();
        // The price shows two decimals, next to the currency sign from rmb.
        assertTrue(texts(page).contains("1299.00"));
        assertTrue(texts(page).contains(product.getString(R.string.rmb)));

        click(product.findViewById(R.id.rela_offer));
        assertTrue(waitFor(() -> texts(sheet()).contains("全场通用券")));

        click(product.findViewById(R.id.lin_Collection));
        assertTrue(waitFor(() -> product.getString(R.string.txt_collection_ok).equals(ShadowToast.getTextOfLatestToast())));
        // After a favourite, the button's label switches to the favourited text, and the server
        // list agrees.
        assertTrue(texts(page).contains(product.getString(R.string.txt_CollectionTrue)));
        assertTrue(server.get(DEMO_PHONE, "member/collection/listProduct").contains("华为畅享智能手机"));
        // A second tap removes the favourite on the server as well.
        click(product.findViewById(R.id.lin_Collection));
        assertTrue(waitFor(() -> product.getString(R.string.txt_collection_del_ok).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.get(DEMO_PHONE, "member/collection/listProduct").contains("华为畅享智能手机"));

        click(product.findViewById(R.id.image_share));
        // Share opens a sheet, and its WeChat row answers with share_msg2.
        click(sheet().findViewById(R.id.lin_wechat));
        assertTrue(waitFor(() -> product.getString(R.string.share_msg2).equals(ShadowToast.getTextOfLatestToast())));

        click(product.findViewById(R.id.lin_phone));
        // Customer service only reports that it is unavailable.
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksSkuThenAddsToCartOrBuysNow() throws Exception {
        ProductDetailsAct guest = Robolectric.buildActivity(ProductDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class).putExtra("productId", 1)).setup().get();
        settle();
        click(guest.findViewById(R.id.tv_add_cart));
        // A guest adding to cart is sent to login first.
        next(guest, LoginActivity.class);
        login();
        // After login the screen is rebuilt from the guest's intent, so it opens the same product
        // id.
        ProductDetailsAct product = Robolectric.buildActivity(ProductDetailsAct.class, guest.getIntent()).setup().get();
        settle();
        click(product.findViewById(R.id.tv_add_cart));
        Dialog sku = ShadowDialog.getLatestDialog();
        View sheet = sku.getWindow().getDecorView();
        tap(sheet, "珠光白");
        sku.findViewById(R.id.tv_sku_cart).performClick();
        // With only a colour picked, the sheet names the missing 版本 group, spaces included.
        assertEquals("请选择 版本 ", ShadowToast.getTextOfLatestToast());
        tap(sheet, "6G+128G");
        // Picking the version updates the price on the page behind the sheet to that SKU's
        // 1499.00.
        assertTrue(texts(product.getWindow().getDecorView()).contains("¥1499.00"));
        // tv_sku_add raises the quantity to 2 before the add to cart.
        sku.findViewById(R.id.tv_sku_add).performClick();
        sku.findViewById(R.id.tv_sku_cart).performClick();
        assertTrue(waitFor(() -> product.getString(R.string.txt_add_shop_ok).equals(ShadowToast.getTextOfLatestToast())));
        String cart = server.get(DEMO_PHONE, "cart/selectShoppingCartProduct");
        // The cart line is SKU 102 with quantity 2; the trailing commas stop values like 1020 or
        // 20 from matching.
        assertTrue(cart.contains("\"skuId\":102,") && cart.contains("\"quantity\":2,"));
        click(product.findViewById(R.id.lin_shop_cart));
        Intent tab = shadowOf(product).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // The cart button opens the main screen on the tab at position 3.
        assertEquals(3, tab.getIntExtra("position", 0));

        click(product.findViewById(R.id.tv_buy));
        // The sheet keeps the earlier choice, so buying without picking again still goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sku_buy).performClick();
        Intent buy = shadowOf(product).getNextStartedActivity();
        assertEquals(ConfirmOrder130Act.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("source", 0));
        assertEquals(102, buy.getIntExtra("skuId", 0));
        // Buy now passes source 2 with the SKU and quantity as separate extras.
        assertEquals(2, buy.getIntExtra("quantity", 0));
    }

    @Test
    public void favouriteOnProductThatFailedToLoadKeepsScreen() throws Exception {
        login();
        launch(null);
        // Product 999 does not load; the favourite tap afterwards must leave the screen open.
        ProductDetailsAct gone = Robolectric.buildActivity(ProductDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class).putExtra("productId", 999)).setup().get();
        settle();
        click(gone.findViewById(R.id.lin_Collection));
        settle();
        assertFalse(gone.isFinishing());
    }

    @Test
    public void skuPriceShowsAfterComingBackFromCart() throws Exception {
        login();
        launch(null);
        ActivityController<ProductDetailsAct> screen = Robolectric.buildActivity(ProductDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class).putExtra("productId", 1)).setup();
        ProductDetailsAct product = screen.get();
        assertTrue(waitFor(() -> texts(product.findViewById(R.id.tvName)).contains("华为畅享智能手机")));
        click(product.findViewById(R.id.lin_shop_cart));
        // Runs on the same instance the lifecycle steps that leaving for the cart and coming back
        // would.
        screen.pause().stop().restart().resume();
        click(product.findViewById(R.id.tv_add_cart));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(sheet, "珠光白");
        tap(sheet, "6G+128G");
        // After the restart, picking both groups must still show the SKU's price.
        assertEquals("¥1499.00", ((TextView) product.findViewById(R.id.tv_price)).getText().toString());
    }
}
