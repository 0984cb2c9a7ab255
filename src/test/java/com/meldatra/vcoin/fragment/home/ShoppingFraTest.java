/*
 * Drives the cart tab of MainActivity against the test server. Products are put in the cart
 * through server routes before launch. The UI then selects rows, changes quantities, settles and
 * deletes. row() climbs from a product's name to its whole cart row, so each control is found in
 * the right row. cart() reads the cart as the server stores it, so quantity and deletion checks
 * hold on the server and not only on screen.
 */
package com.meldatra.vcoin.fragment.home;

import static com.meldatra.vcoin.activity.mine.GetCouponActTest.readableTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.main.ConfirmOrder130Act;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ShoppingFraTest extends AppTest {

    /** The cart row showing this product. */
    private static View row(View cart, String name) {
        // findViewsWithText matches views whose text contains the name, ignoring case. The first
        // match is used, so the name must be on screen and should match one product only.
        ArrayList<View> found = new ArrayList<>();
        cart.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The walk climbs parents until it reaches a view that holds a select checkbox, which is
        // the row. A nested text view would not stop the climb early.
        View v = found.get(0);
        while (v.findViewById(R.id.cb_select) == null) v = (View) v.getParent();
        return v;
    }

    private String cart() {
        // Returns the raw JSON of the logged-in demo user's cart, read straight from the server.
        return server.get(DEMO_PHONE, "cart/selectShoppingCartProduct");
    }

    @Test
    public void selectsChangesDeletesAndSettles() throws Exception {
        login();
        // Two different products, one unit each, so selection and deletion can be told apart
        // later.
        server.get(DEMO_PHONE, "cart/add?productId=1&skuId=101&amount=1");
        server.get(DEMO_PHONE, "cart/add?productId=12&skuId=1201&amount=1");
        // Position 3 opens on the cart tab, where these rows appear.
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 3));
        View cart = main.findViewById(R.id.frameLayout);
        assertTrue(waitFor(() -> texts(cart).contains("华为畅享智能手机") && texts(cart).contains("全棉四件套")));
        assertTrue(readableTabs(cart.findViewById(R.id.segmentTabLayout)));
        View submit = cart.findViewById(R.id.tv_submit);
        // Nothing is selected yet, so settling is refused with a toast.
        click(submit);
        assertEquals(main.getString(R.string.txt_msg_selectcart1), ShadowToast.getTextOfLatestToast());

        row(cart, "华为畅享智能手机").findViewById(R.id.btn_sku_quantity_plus).performClick();
        // The trailing comma keeps "quantity":2 from also matching 20 or 25.
        assertTrue(waitFor(() -> cart().contains("\"quantity\":2,")));
        assertTrue(waitFor(() -> texts(row(cart, "华为畅享智能手机")).contains("2")));
        row(cart, "华为畅享智能手机").findViewById(R.id.cb_select).performClick();
        // Selecting the row whose quantity is now 2 makes the total count both units.
        assertTrue(waitFor(() -> texts(cart).contains("2598.0")));
        click(submit);
        Intent settle = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrder130Act.class.getName(), settle.getComponent().getClassName());
        // Only the selected sku, 101, is passed on; 1201 stays in the cart unsettled.
        assertEquals(0, settle.getIntExtra("source", -1));
        assertEquals("101", settle.getStringExtra("skuIdList"));

        // In edit mode the submit button deletes the selected rows after a confirmation dialog,
        // instead of settling.
        click(cart.findViewById(R.id.tv_edit));
        row(cart, "全棉四件套").findViewById(R.id.cb_select).performClick();
        // Lets the checkbox change reach the selection state before submit reads it.
        settle();
        click(submit);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(ask).contains(main.getString(R.string.txt_del_cartnumber)));
        click(ask.findViewById(R.id.tv_confirm_dialog_ok));
        // The server check and the screen check are waited on separately, because the list redraws
        // only after the delete call returns.
        assertTrue(waitFor(() -> !cart().contains("全棉四件套")));
        assertTrue(waitFor(() -> !texts(cart).contains("全棉四件套")));
        // The unselected product must survive the delete.
        assertTrue(cart().contains("华为畅享智能手机"));
    }

    @Test
    public void quantityDialogTakesTheWholeStock() throws Exception {
        login();
        server.get(DEMO_PHONE, "cart/add?productId=1&skuId=101&amount=1");
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 3));
        View cart = main.findViewById(R.id.frameLayout);
        assertTrue(waitFor(() -> texts(cart).contains("华为畅享智能手机")));
        // Tapping the quantity field opens a number dialog instead of editing in place.
        row(cart, "华为畅享智能手机").findViewById(R.id.et_sku_quantity_input).performClick();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sku 101 has 50 in stock.
        ((EditText) ask.findViewById(R.id.et_number)).setText("50");
        click(ask.findViewById(R.id.tvConfrim));
        // The comma again makes this match exactly 50.
        assertTrue(waitFor(() -> cart().contains("\"quantity\":50,")));
    }
}
