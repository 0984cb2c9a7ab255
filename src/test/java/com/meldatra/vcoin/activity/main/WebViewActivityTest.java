/*
 * Goes from the mine tab (position 4) through the VIP home and the assets screen to the transfer
 * zone web page. It then checks the URL loaded and the cookies set for it. A click on rela_szzc
 * first shows a notice dialog, and only its OK button opens WebViewActivity. The test requires
 * target, telphone and token cookies on the page's URL.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.base.baseutillib.Config;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.mine.MyAssetsActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WebViewActivityTest extends AppTest {

    @Test
    public void transferZoneOpensWithItsCookies() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        // The test waits until tv_huazhuan exists on the VIP home before clicking it.
        assertTrue(waitFor(() -> vip.findViewById(R.id.tv_huazhuan) != null));
        vip.findViewById(R.id.tv_huazhuan).performClick();
        MyAssetsActivity assets = next(vip, MyAssetsActivity.class);
        assertTrue(waitFor(() -> assets.findViewById(R.id.rela_szzc).isShown()));
        // The seed user may not transfer yet: a notice comes first, its OK opens the zone.
        click(assets.findViewById(R.id.rela_szzc));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("提示"));
        click(notice.findViewById(R.id.tv_ok));

        WebViewActivity web = next(assets, WebViewActivity.class);
        String url = Config.BASE_URL + "cc";
        // Compares against the URL the WebView actually loaded.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.DetailsWbview)).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(url);
        // The cookies are read back for the same URL. The token is only checked for presence, not
        // for its value.
        assertTrue(cookies, cookies.contains("target=android") && cookies.contains("telphone=" + DEMO_PHONE) && cookies.contains("token="));
    }
}
