/*
 * Walks the category tab of MainActivity. Level-1 categories fill the left list and the children
 * of the picked one fill the right. Picking a level-1 entry swaps the right side. A level-3 tile
 * starts ProductTypeListAct with its id, its name and a true source flag. Themed level-1 entries
 * and the search bar start their own screens.
 */
package com.meldatra.vcoin.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ProductTypeListAct;
import com.meldatra.vcoin.activity.main.SearchHomeAct;
import com.meldatra.vcoin.activity.main.SpikeAct;

import org.junit.Test;

import java.util.Arrays;

public class Types2FraTest extends AppTest {

    @Test
    public void categoryTreeOpensCategoriesAndThemes() throws Exception {
        Activity main = launch(null);
        click(main.findViewById(R.id.tab_types));
        // Before any tap, the right side already holds the children of the first level-1 entry.
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.recy_right)).containsAll(Arrays.asList("手机通讯", "耳机"))));
        assertTrue(texts(main.findViewById(R.id.recy_left)).containsAll(Arrays.asList("数码家电", "服饰鞋包", "食品酒水")));

        // A level-1 category shows its own children; a level-3 tile opens its product list.
        tap(main.findViewById(R.id.recy_left), "食品酒水");
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.recy_right)).containsAll(Arrays.asList("休闲零食", "坚果"))));
        // The earlier children are gone, so the right list is replaced rather than appended to.
        assertFalse(texts(main.findViewById(R.id.recy_right)).contains("耳机"));
        tap(main.findViewById(R.id.recy_right), "坚果");
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductTypeListAct.class.getName(), list.getComponent().getClassName());
        // 311 is the id the server gives this tile.
        assertEquals(311, list.getIntExtra("categoryId", 0));
        assertEquals("坚果", list.getStringExtra("categoryName"));
        assertTrue(list.getBooleanExtra("source", false));

        // A themed level-1 entry goes to its theme; the search bar to the search page.
        RecyclerView left = main.findViewById(R.id.recy_left);
        // RecyclerView binds only rows near the visible area. Scrolling by 2000 px brings the
        // themed entry near the list's end into view so its text can be found.
        left.scrollBy(0, 2000);
        // Lets the layout that follows the scroll happen before the tap.
        settle();
        tap(left, "限时秒杀");
        assertEquals(SpikeAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.lin_search));
        assertEquals(SearchHomeAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
