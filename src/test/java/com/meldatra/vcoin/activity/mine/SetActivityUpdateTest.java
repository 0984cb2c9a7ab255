/*
 * Checks the settings version row and the service agreement. The version label starts with "V".
 * The update row gives no toast until login has run more than three times, then shows the
 * up-to-date message. The agreement row opens a web page whose loaded data holds the agreement
 * title.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SetActivityUpdateTest extends AppTest {

    @Test
    public void checksForUpdateAndOpensTheServiceAgreement() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.iv_sys_set));
        SetActivity set = next(main, SetActivity.class);
        assertTrue(((TextView) set.findViewById(R.id.tv_versionName)).getText().toString().startsWith("V"));
        // The update row answers only after more than three logins.
        tap(set.getWindow().getDecorView(), "版本更新");
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Three more logins make four in all, one past the threshold of three.
        for (int i = 0; i < 3; i++) login();
        tap(set.getWindow().getDecorView(), "版本更新");
        assertEquals(set.getString(R.string.version_ture), ShadowToast.getTextOfLatestToast());

        settle();
        tap(set.getWindow().getDecorView(), "服务协议");
        GXWebViewActivity web = next(set, GXWebViewActivity.class);
        WebView page = web.findViewById(R.id.register_webView);
        // The page content is loaded asynchronously. getLastLoadData records the last loadData
        // call, so it is awaited before its text is read.
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadData() != null));
        assertTrue(shadowOf(page).getLastLoadData().data.contains("麟力商城用户服务协议"));
    }
}
