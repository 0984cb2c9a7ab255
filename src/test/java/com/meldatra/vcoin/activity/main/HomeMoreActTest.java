/*
 * Checks the themed product list opened from the category menu's 精选好物 entry. It has a title and a
 * staggered grid that loads a second page on scroll. A tap on a product opens its details with the
 * product's id. A sort button switches away from the staggered layout, and a search button opens
 * the search screen.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;

public class HomeMoreActTest extends AppTest {

    @Test
    public void themedListPagesAndOpensProducts() throws Exception {
        Activity main = launch(null);
        click(main.findViewById(R.id.tab_types));
        RecyclerView left = main.findViewById(R.id.recy_left);
        // Scrolls the menu on each poll until the entry is laid out.
        assertTrue(waitFor(() -> { left.scrollBy(0, 2000); return texts(left).contains("精选好物"); }));
        tap(main.findViewById(R.id.recy_left), "精选好物");
        HomeMoreAct more = next(main, HomeMoreAct.class);

        assertEquals("商品推荐", ((TextView) more.findViewById(R.id.tv_titile)).getText().toString());
        RecyclerView rv = more.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> texts(rv).contains("华为畅享智能手机")));
        assertTrue(rv.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // The pan is on the second page, so it must be missing before any scroll.
        assertFalse(texts(rv).contains("不粘炒锅"));
        // Scrolling to the end loads the second page (banner header + 10 + 3 products).
        assertTrue(waitFor(() -> { rv.scrollBy(0, 3000); return texts(rv).contains("不粘炒锅"); }));
        // 14 = one banner header + 10 products on the first page + 3 on the second.
        assertEquals(14, rv.getAdapter().getItemCount());

        tap(rv, "不粘炒锅");
        Intent product = shadowOf(more).getNextStartedActivity();
        assertEquals(ProductDetailsAct.class.getName(), product.getComponent().getClassName());
        // 13 is the pan's product id.
        assertEquals(13, product.getIntExtra("productId", 0));
        click(more.findViewById(R.id.image_sort));
        // The sort button swaps the layout manager to one that is not staggered.
        assertFalse(rv.getLayoutManager() instanceof StaggeredGridLayoutManager);
        click(more.findViewById(R.id.image_search));
        assertEquals(SearchHomeAct.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
