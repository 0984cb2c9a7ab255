/*
 * Drives the category screen from the main tab into the 生活用品 product list, then checks its sort
 * tabs, its paging and its layout switch. NAMES holds the two seed products in their default
 * order. shown filters the list's texts down to those names, so each sort check compares only
 * their order. After each click on a sort tab, the test checks the result through waitFor rather
 * than at once.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ProductTypeListActTest extends AppTest {

    /**
     * Default order of the two products the test follows. The sales sort and the first,
     * low-to-high price sort reverse it, and the high-to-low price sort restores it.
     */
    private static final List<String> NAMES = Arrays.asList("不锈钢保温杯", "原木抽纸12包");

    /**
     * Keeps only the texts found in NAMES, in the order the list shows them, so prices, labels and
     * other products don't affect the equality checks.
     */
    private static List<String> shown(Activity a) {
        return texts(a.findViewById(R.id.recyView)).stream().filter(NAMES::contains).collect(Collectors.toList());
    }

    @Test
    public void categoryListSortsAndPages() throws Exception {
        Activity main = launch(null);
        click(main.findViewById(R.id.tab_types));
        // The left column must hold 积分商城 before it can be tapped, and the right column must then
        // offer 生活用品.
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.recy_left)).contains("积分商城")));
        tap(main.findViewById(R.id.recy_left), "积分商城");
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.recy_right)).contains("生活用品")));
        tap(main.findViewById(R.id.recy_right), "生活用品");
        ProductTypeListAct list = next(main, ProductTypeListAct.class);

        assertEquals("生活用品", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(waitFor(() -> shown(list).equals(NAMES)));
        click(list.findViewById(R.id.tv_status2)); // by sales
        assertTrue(waitFor(() -> shown(list).equals(Arrays.asList("原木抽纸12包", "不锈钢保温杯"))));
        // Returns to the default tab, so the price check below starts from NAMES order.
        click(list.findViewById(R.id.tv_status1));
        assertTrue(waitFor(() -> shown(list).equals(NAMES)));
        click(list.findViewById(R.id.tv_status3)); // price, low to high, then high to low
        assertTrue(waitFor(() -> shown(list).equals(Arrays.asList("原木抽纸12包", "不锈钢保温杯"))));
        // A second click on the same price tab flips the direction, which puts the two products
        // back in NAMES order.
        click(list.findViewById(R.id.tv_status3));
        assertTrue(waitFor(() -> shown(list).equals(NAMES)));

        // A short first page is the last: scrolling to the end asks for no second page.
        RecyclerView rv = list.findViewById(R.id.recyView);
        // 5000 pixels is far more than two rows fill, so this reaches the end of the list. The
        // count of 2 after settle shows that no further rows were appended.
        rv.scrollBy(0, 5000);
        settle();
        assertEquals(2, rv.getAdapter().getItemCount());
        // The view-type icon switches the list to a LinearLayoutManager, and the empty-state view
        // stays hidden while rows exist.
        click(list.findViewById(R.id.image_viewtype));
        assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(View.GONE, list.findViewById(R.id.null_data).getVisibility());
    }
}
