/*
 * Checks that the Home2Fra home screen fills from the server and routes its taps, once it is
 * placed inside a launched MainActivity. show() swaps the fragment into the activity's tab
 * container. The test then waits for the module grid, the notice text and the four pager tabs to
 * load. Last, it checks which activity a module tap and a search-bar tap start. show() needs an
 * activity that is already launched, because it uses that activity's fragment manager and layout.
 */
package com.meldatra.vcoin.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.main.SearchHomeAct;

import org.junit.Test;

import java.util.Arrays;

public class Home2FraTest extends AppTest {

    /** No screen of the app hosts the 1.2.5 home; it is put where MainActivity keeps its tabs. */
    public static Home2Fra show(MainActivity main) {
        Home2Fra home = new Home2Fra();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, home).commitNow();
        settle();
        return home;
    }

    @Test
    public void oldHomeFillsModulesTickerAndTabs() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        View home = show(main).getView();
        assertTrue(waitFor(() -> texts(home.findViewById(R.id.recyclerView)).containsAll(
                Arrays.asList("话费充值", "积分兑换", "数码好物", "新品低价", "积分当钱花"))));
        assertTrue(texts(home).contains("注册即可参与积分兑换活动"));

        ViewPager pager = home.findViewById(R.id.pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        assertEquals("精选", pager.getAdapter().getPageTitle(0).toString());
        assertTrue(waitFor(() -> {
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
            // this finds the fragment of the first tab. Its view can be null until the pager has
            // laid it out, so both are checked before its text is read.
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
            return tab != null && tab.getView() != null && texts(tab.getView()).contains("华为畅享智能手机");
        }));

        tap(home.findViewById(R.id.recyclerView), "话费充值");
        // The short class name can be relative (".x.Y") or full. Stripping everything up to the
        // last dot leaves the plain class name in either case.
        assertEquals("MobilePhoneRechargeAct", shadowOf((Activity) main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        click(home.findViewById(R.id.lin_search));
        assertEquals(SearchHomeAct.class.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
    }
}
