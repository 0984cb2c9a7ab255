package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.baseutillib.tool.SharedPreferencesUtil;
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
        set.findViewById(R.id.reUpdate).performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        SharedPreferencesUtil.writeInt("login_count", 4);
        set.findViewById(R.id.reUpdate).performClick();
        assertEquals(set.getString(R.string.version_ture), ShadowToast.getTextOfLatestToast());

        settle();
        set.findViewById(R.id.reService).performClick();
        GXWebViewActivity web = next(set, GXWebViewActivity.class);
        WebView page = web.findViewById(R.id.register_webView);
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadData() != null));
        assertTrue(shadowOf(page).getLastLoadData().data.contains("麟力商城用户服务协议"));
    }
}
