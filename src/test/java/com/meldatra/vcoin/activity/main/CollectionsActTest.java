/*
 * Checks the favourites list reached from the mine tab. Two products favourited through the server
 * both appear, and tapping one opens its details. Cancelling the first row through the confirm
 * dialog removes it from the screen and from the server's list, while the other row stays.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CollectionsActTest extends AppTest {

    @Test
    public void mineTabListsFavouritesThatOpenAndRemove() throws Exception {
        login();
        // Product 1 is the phone and product 12 the bedding set that the checks below name.
        server.get(DEMO_PHONE, "member/collection/addProduct?productId=1");
        server.get(DEMO_PHONE, "member/collection/addProduct?productId=12");
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.lin_Collection));
        CollectionsAct list = next(main, CollectionsAct.class);
        View page = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(page).contains("华为畅享智能手机") && texts(page).contains("全棉四件套")));

        tap(page, "华为畅享智能手机");
        next(list, ProductDetailsAct.class);
        RecyclerView rows = list.findViewById(R.id.recy_view);
        // The cancel is on row 0, and the checks expect that row to be the phone, so the list
        // order matters here.
        click(rows.getChildAt(0).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_ok));
        assertTrue(waitFor(() -> !texts(page).contains("华为畅享智能手机")));
        assertTrue(texts(page).contains("全棉四件套"));
        // The removal must also reach the server, not only the adapter.
        assertFalse(server.get(DEMO_PHONE, "member/collection/listProduct").contains("华为畅享智能手机"));
    }
}
