package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

public class GetCouponActTest extends AppTest {

    /** Opens the coupon centre from the home banner's first advert (skip type 9), as a user taps it. */
    public static Intent tapCouponAdvert(Activity main) throws Exception {
        return tapAdvert(main, 0);
    }

    /** Taps the home banner's advert on that page, as a user does; the screen it asks for. */
    public static Intent tapAdvert(Activity main, int page) throws Exception {
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(page, false);
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == page) pager.getChildAt(i).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Whether the tabs read on what lies behind them (a contrast ratio of 4.5 or more) and the
     * selected tab looks unlike the others.
     */
    public static boolean readableTabs(SlidingTabLayout tabs) {
        TextView on = tabs.getTitleView(tabs.getCurrentTab()), off = tabs.getTitleView(tabs.getCurrentTab() == 0 ? 1 : 0);
        int back = Color.WHITE;
        for (View v = tabs; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.getBackground() instanceof ColorDrawable) { back = ((ColorDrawable) v.getBackground()).getColor(); break; }
        return contrast(on.getCurrentTextColor(), back) >= 4.5 && contrast(off.getCurrentTextColor(), back) >= 4.5
                && on.getCurrentTextColor() != off.getCurrentTextColor();
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        double l = 0;
        int shift = 16;
        for (double weight : new double[]{0.2126, 0.7152, 0.0722}) {
            double c = (color >> shift & 0xff) / 255.0;
            l += weight * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
            shift -= 8;
        }
        return l;
    }

    /** The row of a list that shows this text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int at = i;
            list.scrollToPosition(at);
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            View row = list.findViewHolderForAdapterPosition(at).itemView;
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError(text + " not in the list");
    }

    @Test
    public void claimsCouponOnceAfterLogin() throws Exception {
        Activity main = launch(null);
        assertEquals(LoginActivity.class.getName(), tapCouponAdvert(main).getComponent().getClassName());
        login();
        Intent open = tapCouponAdvert(main);
        assertEquals(GetCouponAct.class.getName(), open.getComponent().getClassName());
        GetCouponAct act = Robolectric.buildActivity(GetCouponAct.class, open).setup().get();
        // The list sits in the first page's fragment, which the pager adds on its first layout.
        assertTrue(waitFor(() -> act.findViewById(R.id.recyView) != null
                && ((RecyclerView) act.findViewById(R.id.recyView)).getAdapter().getItemCount() == 6));
        RecyclerView list = act.findViewById(R.id.recyView);
        assertTrue(texts(act.findViewById(R.id.segmentTabLayout)).containsAll(Arrays.asList("全部", "数码家电", "服饰鞋包")));
        assertTrue(readableTabs(act.findViewById(R.id.segmentTabLayout)));
        TextView claim = row(list, "全场通用券").findViewById(R.id.tv_submit);
        assertEquals("立即领取", claim.getText().toString());
        claim.performClick();
        assertTrue(waitFor(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // One per user: the row now says it is used up and claims no more.
        settle();
        TextView again = row(list, "全场通用券").findViewById(R.id.tv_submit);
        assertEquals("您已领完", again.getText().toString());
        assertTrue(!again.hasOnClickListeners());
        assertTrue(server.get(DEMO_PHONE, "member/coupon/list?useStatus=0").contains("全场通用券"));
    }
}
