/*
 * Checks the v1 home tab of a launched activity. It waits for the floating product cards and a
 * 20-item product grid, and checks that the token-total label carries the count the server
 * reports. It then checks where a card, a grid item, the third banner page and two entry buttons
 * lead. Each navigation check goes through started(), which takes one started intent per call, so
 * checks must follow their taps in the same order.
 */
package com.meldatra.vcoin.fragment.v1.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.activity.mine.ShareActivity;
import com.meldatra.vcoin.activity.v1.HomeCommendAct;
import com.youth.banner.Banner;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {

    /**
     * Returns the class name of the next started activity, plus ":productId" when that extra
     * exists. One comparison then checks both the screen and the product, for example
     * "...ProductDetailsAct:2".
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent().getClassName() + (i.hasExtra("productId") ? ":" + i.getIntExtra("productId", 0) : "");
    }

    @Test
    public void homeTabShowsBannerProductsTokensAndCards() throws Exception {
        Activity home = launch(null);
        ViewGroup cards = home.findViewById(R.id.home_item_content);
        RecyclerView grid = home.findViewById(R.id.recyclerview_v);
        // Both the card container and the grid load asynchronously, so the test waits until there
        // are at least 5 cards and exactly 20 grid items.
        assertTrue(waitFor(() -> cards.getChildCount() >= 5 && grid.getAdapter().getItemCount() == 20));

        // The total of tokens the server counts replaces the X of the label.
        String tokens = server.get(null, "home/q/tokenAndOrders").replaceAll("(?s).*\"tokenCount\":(\\d+).*", "$1");
        assertEquals("全网通证总量：" + tokens, ((TextView) home.findViewById(R.id.tv_home_token_total_amount)).getText().toString());

        // A floating card and a grid item open their product; the third banner opens the earphones it advertises.
        click(cards.getChildAt(0));
        // Each floating card carries its product id as its tag, so the expected id comes from the
        // view itself.
        assertEquals(ProductDetailsAct.class.getName() + ":" + cards.getChildAt(0).getTag(), started(home));
        click(grid.getChildAt(0).findViewById(R.id.body));
        assertTrue(started(home).startsWith(ProductDetailsAct.class.getName() + ":"));
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        ((Banner) home.findViewById(R.id.banner)).stopAutoPlay();
        banner.setCurrentItem(2, false);
        settle();
        // ViewPager lays pages side by side at left = position × width. The child whose left is 2
        // × width is the page at adapter position 2, and only that child is clicked.
        for (int i = 0; i < banner.getChildCount(); i++)
            if (banner.getChildAt(i).getLeft() == 2 * banner.getWidth()) click(banner.getChildAt(i));
        assertEquals(ProductDetailsAct.class.getName() + ":2", started(home));

        click(home.findViewById(R.id.meldatra_home_fra_recommend));
        assertEquals(HomeCommendAct.class.getName(), started(home));
        click(home.findViewById(R.id.meldatra_home_fra_invite));
        assertEquals(ShareActivity.class.getName(), started(home));
    }
}
