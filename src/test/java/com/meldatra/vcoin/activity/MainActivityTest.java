package com.meldatra.vcoin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.fragment.home.ShoppingFra;
import com.meldatra.vcoin.fragment.v1.home.HomeFragment;
import com.meldatra.vcoin.fragment.v1.mine.MineFra;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    /** The tab fragment shown in the container (the cart adds its own pages beside it). */
    private static Class<?> shownTab(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) return f.getClass();
        }
        return null;
    }

    @Test
    public void launcherOpensHomeTabFilledFromServer() throws Exception {
        MainActivity activity = (MainActivity) launch(null);
        assertEquals(HomeFragment.class, shownTab(activity));
        // The products are a random pick of the server's, each shown with its price.
        assertTrue(waitFor(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("¥"))));
    }

    @Test
    public void positionExtraSwitchesTabs() throws Exception {
        MainActivity activity = (MainActivity) launch(new Intent().putExtra("position", 3));
        assertEquals(ShoppingFra.class, shownTab(activity));
        // A caller that reaches the running activity again (singleTask) comes in through onNewIntent.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("position", 4));
        settle();
        assertEquals(MineFra.class, shownTab(activity));
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
    }
}
