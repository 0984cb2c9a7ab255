/*
 * Walks the search screen through four steps. An empty keyword is refused with a toast, and a real
 * keyword opens filtered results and is stored as history. The stored term comes back as a
 * tappable chip. From a VIP entry (source 2), the bin clears the history and a search opens the
 * VIP results. The history checks rely on SQLiteUtils' database persisting between separate
 * SearchHomeAct instances.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.vip.VIPSearchResultAct;
import com.meldatra.vcoin.dao.SQLiteUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchHomeActTest extends AppTest {

    /**
     * Types the keyword into et_content and presses tv_edit, as a user would. Callers then inspect
     * the toast or the next activity.
     */
    private static void search(Activity s, String keyword) throws Exception {
        ((EditText) s.findViewById(R.id.et_content)).setText(keyword);
        click(s.findViewById(R.id.tv_edit));
    }

    @Test
    public void searchKeepsHistoryAndOpensResultsBySource() throws Exception {
        Activity main = launch(null);
        click(main.findViewById(R.id.tab_types));
        click(main.findViewById(R.id.lin_search));
        SearchHomeAct first = next(main, SearchHomeAct.class);
        // An empty keyword leaves the screen open, so isFinishing stays false.
        search(first, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        search(first, "耳机");
        // A valid search finishes the search screen as it opens SearchResult2Act.
        assertTrue(first.isFinishing());
        SearchResult2Act results = next(first, SearchResult2Act.class);
        assertTrue(waitFor(() -> texts(results.getWindow().getDecorView()).contains("无线蓝牙降噪耳机")));
        // 机械键盘 must be absent, so the results are filtered by the keyword rather than showing
        // everything.
        assertFalse(texts(results.getWindow().getDecorView()).contains("机械键盘"));

        // The term is kept in the database and comes back as a chip that searches again.
        click(main.findViewById(R.id.lin_search));
        SearchHomeAct again = next(main, SearchHomeAct.class);
        assertTrue(texts(again.findViewById(R.id.flowlayout)).contains("耳机"));
        tap(again.findViewById(R.id.flowlayout), "耳机");
        // Tapping the chip passes the stored term on as the keyword extra.
        assertEquals("耳机", next(again, SearchResult2Act.class).getIntent().getStringExtra("keyword"));

        // From the VIP pages (source 2) the results are the VIP search; the bin clears the history.
        SearchHomeAct vip = Robolectric.buildActivity(SearchHomeAct.class,
                new Intent(main, SearchHomeAct.class).putExtra("source", 2)).setup().get();
        // The bin clears both the chips on screen and the rows SQLiteUtils returns.
        click(vip.findViewById(R.id.image_del));
        assertEquals(0, ((ViewGroup) vip.findViewById(R.id.flowlayout)).getChildCount());
        assertTrue(SQLiteUtils.getInstance().selectAllContacts().isEmpty());
        // The same keyword, but source 2 sends it to VIPSearchResultAct instead of
        // SearchResult2Act.
        search(vip, "耳机");
        VIPSearchResultAct vipResults = next(vip, VIPSearchResultAct.class);
        assertTrue(waitFor(() -> texts(vipResults.getWindow().getDecorView()).contains("无线蓝牙降噪耳机")));
    }
}
