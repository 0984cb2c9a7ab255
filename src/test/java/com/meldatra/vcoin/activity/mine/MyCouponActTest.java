/*
 * Claims two of the coupon centre's six coupons, then checks that My Coupons lists exactly those
 * two. Using the all-goods coupon opens the home page, while the category coupon opens its product
 * list carrying the coupon id. The used tab shows its empty view. The centre is built from the
 * intent that tapping the coupon advert on the main screen starts.
 */
package com.meldatra.vcoin.activity.mine;

import static com.meldatra.vcoin.activity.mine.GetCouponActTest.readableTabs;
import static com.meldatra.vcoin.activity.mine.GetCouponActTest.row;
import static com.meldatra.vcoin.activity.mine.GetCouponActTest.tapCouponAdvert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.main.CouponListAct;
import com.meldatra.vcoin.fragment.MyCouponFra;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCouponActTest extends AppTest {

    @Test
    public void listsClaimedCouponsByStateAndUsesThem() throws Exception {
        Activity main = launch(null);
        login();
        // tapCouponAdvert supplies the intent the advert starts, and the centre is built from it
        // so it gets the same extras.
        GetCouponAct centre = Robolectric.buildActivity(GetCouponAct.class, tapCouponAdvert(main)).setup().get();
        // The list sits in the first page's fragment, which the pager adds on its first layout.
        assertTrue(waitFor(() -> centre.findViewById(R.id.recyView) != null
                && ((RecyclerView) centre.findViewById(R.id.recyView)).getAdapter().getItemCount() == 6));
        RecyclerView list = centre.findViewById(R.id.recyView);
        // Only two of the six are claimed, which is why My Coupons later expects exactly two rows.
        row(list, "新人无门槛券").findViewById(R.id.tv_submit).performClick();
        row(list, "数码家电专享券").findViewById(R.id.tv_submit).performClick();
        // Claims reach the server asynchronously, so the test waits until the second claim shows
        // in the member's list.
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "member/coupon/list").contains("数码家电专享券")));

        centre.findViewById(R.id.rela_mycoupon).performClick();
        MyCouponAct act = next(centre, MyCouponAct.class);
        // Two rows means exactly the two coupons claimed above, nothing more.
        assertTrue(waitFor(() -> act.findViewById(R.id.recyView) != null
                && ((RecyclerView) act.findViewById(R.id.recyView)).getAdapter().getItemCount() == 2));
        RecyclerView mine = act.findViewById(R.id.recyView);
        assertTrue(readableTabs(act.findViewById(R.id.segmentTabLayout)));
        // "Use": a coupon for all goods opens the home page, a category coupon its product list.
        row(mine, "新人无门槛券").findViewById(R.id.lin_item).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        row(mine, "数码家电专享券").findViewById(R.id.lin_item).performClick();
        Intent use = shadowOf(act).getNextStartedActivity();
        assertEquals(CouponListAct.class.getName(), use.getComponent().getClassName());
        // The coupon's id travels as the "couponId" extra. A result of 0 would mean the extra was
        // missing.
        assertEquals(3, use.getIntExtra("couponId", 0));

        // Nothing used yet: that tab shows its empty view.
        ((ViewPager) act.findViewById(R.id.viePager)).setCurrentItem(1);
        // The pager creates the second page's fragment only when that page is shown. The loop
        // keeps returning false until a MyCouponFra with use status 1 has a view, then checks its
        // empty view.
        assertTrue(waitFor(() -> {
            for (Fragment f : act.getSupportFragmentManager().getFragments())
                if (f instanceof MyCouponFra && ((MyCouponFra) f).getUseStatus() == 1 && f.getView() != null)
                    return f.getView().findViewById(R.id.null_data).isShown();
            return false;
        }));
    }
}
