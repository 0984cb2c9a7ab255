/*
 * Opens the recommendation screen from the home card and checks its pager: four titled tabs, a
 * product on the first page, and a last tab that lists only its own category. Tapping a product
 * there starts the product page with that product's id. page finds a tab's fragment by the tag
 * FragmentPagerAdapter gives each page, so it returns null until that page has been made.
 */
package com.meldatra.vcoin.activity.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.fragment.v1.home.HomeCommendTitleFra;

import org.junit.Test;

public class HomeCommendActTest extends AppTest {

    private static View page(HomeCommendAct act, int position) {
        // The tag joins the pager's id and the position, so position 3 gives android:switcher:,
        // the commend_pager id, a colon and 3; a fragment of another class also yields null.
        Fragment f = act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.commend_pager + ":" + position);
        return f instanceof HomeCommendTitleFra ? f.getView() : null;
    }

    @Test
    public void recommendCardShowsProductTabs() throws Exception {
        Activity main = launch(null);
        click(main.findViewById(R.id.meldatra_home_fra_recommend));
        HomeCommendAct commend = next(main, HomeCommendAct.class);
        ViewPager pager = commend.findViewById(R.id.commend_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        assertEquals("精选 特价 秒杀 零食", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2) + " " + pager.getAdapter().getPageTitle(3));
        assertTrue(waitFor(() -> page(commend, 0) != null && texts(page(commend, 0)).contains("华为畅享智能手机")));

        // The snacks tab lists its category's products; a product opens its page.
        pager.setCurrentItem(3);
        assertTrue(waitFor(() -> page(commend, 3) != null && texts(page(commend, 3)).contains("黄油曲奇饼干")));
        assertFalse(texts(page(commend, 3)).contains("华为畅享智能手机"));
        tap(page(commend, 3), "黄油曲奇饼干");
        Intent product = shadowOf(commend).getNextStartedActivity();
        assertEquals(ProductDetailsAct.class.getName(), product.getComponent().getClassName());
        assertEquals(9, product.getIntExtra("productId", 0));
    }
}
