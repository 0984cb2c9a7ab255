package com.meldatra.vcoin.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareMoneyActTest extends AppTest {

    @Test
    public void showsInviteCodeAndSharingReportsTheMissingClient() throws Exception {
        Activity main = launch(null);
        login();
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        click(main.findViewById(R.id.lin_share));
        ShareMoneyAct act = next(main, ShareMoneyAct.class);
        TextView code = act.findViewById(R.id.tv_value);
        assertTrue(waitFor(() -> "888888".contentEquals(code.getText())));
        act.findViewById(R.id.tv_label2).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("888888", ((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        RecyclerView products = act.findViewById(R.id.recyview);
        assertTrue(waitFor(() -> products.getChildCount() > 0));
        products.getChildAt(0).findViewById(R.id.tv_shape).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(R.id.lin_wechat));
        assertTrue(waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));

        tap(act.findViewById(R.id.titleBar), "我的收益");
        next(act, MyIncomeAct.class);
    }
}
