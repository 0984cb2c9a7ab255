/*
 * Checks both ways GXWebViewActivity is opened. As a guest, settings leads to login, then to
 * register, whose agreement link loads the agreement as data. From the messages tab, a row with an
 * in-app link loads its address. Finally, AdMoveUtils with type 7 and an empty address shows the
 * urlNoesist toast.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.Config;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.login.RegisterActivity;
import com.meldatra.vcoin.utils.AdMoveUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GXWebViewActivityTest extends AppTest {

    @Test
    public void opensAgreementAndLinkedPages() throws Exception {
        // Settings tapped as a guest leads to LoginActivity, and from there to the register
        // screen.
        MainActivity guest = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(guest.findViewById(R.id.iv_sys_set));
        LoginActivity login = next(guest, LoginActivity.class);
        click(login.findViewById(R.id.tvRegister));
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register.findViewById(R.id.tv_register_article));
        WebView agreement = next(register, GXWebViewActivity.class).findViewById(R.id.register_webView);
        // The agreement arrives through loadData, so the test checks getLastLoadData rather than a
        // URL and waits while it is still null.
        assertTrue(waitFor(() -> shadowOf(agreement).getLastLoadData() != null));
        assertTrue(shadowOf(agreement).getLastLoadData().data.contains("麟力商城用户服务协议"));

        // A message row with an in-app link (AdMoveUtils 6) opens the page at its address.
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 2));
        View tab = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.recyView);
        // The list must hold five rows. Scrolling to position 4, the last of them, lets tap find
        // the 会员权益说明 row.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));
        list.scrollToPosition(4);
        settle();
        tap(tab, "会员权益说明");
        GXWebViewActivity web = next(main, GXWebViewActivity.class);
        // The row's address is h5/vip under BASE_URL, and the screen shows the row's title.
        assertEquals(Config.BASE_URL + "h5/vip", shadowOf((WebView) web.findViewById(R.id.register_webView)).getLastLoadedUrl());
        assertTrue(texts(web.getWindow().getDecorView()).contains("会员权益说明"));
        // An outside link (AdMoveUtils 7) without an address opens nothing.
        AdMoveUtils.getInstance().setMove(main, "7", "", "活动");
        // setMove is called directly here, and the only result checked is the toast.
        assertEquals(main.getString(R.string.urlNoesist), ShadowToast.getTextOfLatestToast());
    }
}
