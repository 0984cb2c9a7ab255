/*
 * Checks the list of products a coupon applies to. From the coupon centre opened by the home
 * banner, tapping a coupon's row body opens a list titled with that coupon's name. The list holds
 * four products. Two taps on the price sort flip its order, and the first helper reads the top row
 * to see which product leads. Back closes the screen.
 */
package com.meldatra.vcoin.activity.main;

import static com.meldatra.vcoin.activity.mine.GetCouponActTest.row;
import static com.meldatra.vcoin.activity.mine.GetCouponActTest.tapCouponAdvert;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.GetCouponAct;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CouponListActTest extends AppTest {

    /**
     * Reads adapter position 0, not child 0, so it names the first product in sort order. That
     * position must have a bound holder; otherwise findViewHolderForAdapterPosition returns null.
     */
    private static String first(RecyclerView list) {
        return texts(list.findViewHolderForAdapterPosition(0).itemView).toString();
    }

    @Test
    public void showsTheCouponsProductsSortedByPrice() throws Exception {
        Activity main = launch(null);
        login();
        GetCouponAct centre = Robolectric.buildActivity(GetCouponAct.class, tapCouponAdvert(main)).setup().get();
        // The list sits in the first page's fragment, which the pager adds on its first layout.
        assertTrue(waitFor(() -> centre.findViewById(R.id.recyView) != null
                && ((RecyclerView) centre.findViewById(R.id.recyView)).getAdapter().getItemCount() == 6));
        RecyclerView coupons = centre.findViewById(R.id.recyView);
        // lin_item is the row body, which opens the coupon's products; tv_submit, used in other
        // tests, claims the coupon instead.
        row(coupons, "数码家电专享券").findViewById(R.id.lin_item).performClick();
        CouponListAct act = next(centre, CouponListAct.class);
        RecyclerView list = act.findViewById(R.id.recyView);
        assertTrue(texts(act.findViewById(R.id.tv_title)).contains("数码家电专享券"));
        // Four products belong to this coupon in the server's data.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        // Price: first tap cheapest first, the next tap dearest first.
        click(act.findViewById(R.id.tv_status3));
        // The first tap sorts cheapest first, putting the earbuds on top.
        assertTrue(waitFor(() -> first(list).contains("无线蓝牙降噪耳机")));
        click(act.findViewById(R.id.tv_status3));
        // The second tap reverses the order, putting the laptop on top.
        assertTrue(waitFor(() -> first(list).contains("轻薄笔记本电脑")));
        act.findViewById(R.id.image_back).performClick();
        assertTrue(act.isFinishing());
    }
}
