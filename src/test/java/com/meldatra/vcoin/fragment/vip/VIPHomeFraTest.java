package com.meldatra.vcoin.fragment.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;

import org.junit.Test;

/** VIPHomeFra, VIPTypesFra and VIPJinFra: no screen adds them any more; hosted here in the VIP centre they were made for. */
public class VIPHomeFraTest extends AppTest {

    @Test
    public void oldVipTabsFillFromTheirRoutes() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        Fragment[] tabs = {new VIPHomeFra(), new VIPTypesFra(), new VIPJinFra()};
        String[] shown = {"普通会员专享权益", "华为畅享智能手机", "成为白银会员"};
        for (int i = 0; i < tabs.length; i++) {
            vip.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, tabs[i]).commitNow();
            View page = tabs[i].requireView();
            String text = shown[i];
            // The header may arrive after the products and be inserted above the rows shown.
            RecyclerView rows = page.findViewById(R.id.recyview);
            boolean found = waitFor(() -> {
                if (rows != null) rows.scrollToPosition(0);
                return texts(page).contains(text);
            });
            assertTrue(text + texts(page), found);
            if (i == 0) {
                // The VIP products follow the header.
                RecyclerView list = page.findViewById(R.id.recyview);
                assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1));
            }
        }
        // Not a silver member yet: the first gold task is still open.
        assertTrue(texts(tabs[2].requireView()).contains("去完成"));
    }

    /** Opens the VIP centre from the mine tab and shows the categories tab there, its first products loaded. */
    private View openTypes() throws Exception {
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.rela_vip));
        VIPHomeAct vip = next(main, VIPHomeAct.class);
        Fragment types = new VIPTypesFra();
        vip.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, types).commitNow();
        View page = types.requireView();
        assertTrue(waitFor(() -> texts(page).contains("华为畅享智能手机")));
        return page;
    }

    @Test
    public void typesPopupPicksFromTheLoadedThirdLevel() throws Exception {
        View page = openTypes();
        click(page.findViewById(R.id.image_down));
        settle();
        tap(page.findViewById(R.id.lin_down), "耳机");
        assertTrue(waitFor(() -> texts(page.findViewById(R.id.recy_pros)).contains("无线蓝牙降噪耳机")));
        assertFalse(texts(page.findViewById(R.id.recy_pros)).contains("华为畅享智能手机"));
    }

    @Test
    public void typesArrowFollowsThePickedFirstLevel() throws Exception {
        View page = openTypes();
        tap(page.findViewById(R.id.recy_left), "食品酒水");
        assertTrue(waitFor(() -> texts(page).contains("每日坚果礼盒")));
        // 休闲零食 has two third-level items: no arrow, which shows only for more than three.
        assertFalse(page.findViewById(R.id.image_down).isShown());
    }
}
