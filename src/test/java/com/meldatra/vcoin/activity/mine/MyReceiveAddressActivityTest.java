/*
 * Drives the receiving-address list and its add/edit screen. From the mine tab one test adds,
 * refreshes, edits, sets as default and deletes addresses. A second test checks that saving an
 * address after page two has loaded reloads page one. A third test opens the list as checkout
 * does, picks an address from page two, and returns it with result 200. Addresses created
 * "elsewhere" go straight to the test server through addOnServer. Every check compares the list's
 * text or the server's reply.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyReceiveAddressActivityTest extends AppTest {

    /**
     * Adds an address for DEMO_PHONE on the server without the app. Only the name varies, so rows
     * can be told apart by it.
     */
    private void addOnServer(String name) {
        server.get(DEMO_PHONE, "member/address/add?name=" + name + "&phoneNumber=13911112222&province=北京市&city=北京市&region=海淀区&detailAddress=中关村大街1号");
    }

    /**
     * A RecyclerView holds view holders only for laid-out rows, so it scrolls to position i and
     * waits first. If the row never appears, the second lookup returns null and itemView throws.
     */
    private static View row(MyReceiveAddressActivity list, int i) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Builds the add/edit screen from the list's last started intent. It must follow the click
     * that started it, and each call uses up that intent.
     */
    private AddReceiveAddressActivity open(MyReceiveAddressActivity list) {
        return Robolectric.buildActivity(AddReceiveAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Picks the area that the city picker offers first, types the street and saves, as a user does. */
    public static void pickAreaAndSave(AddReceiveAddressActivity add, String street) {
        // The positive button accepts the picker's first offered area, and settle lets the dialog
        // close and fill the field before the street is typed.
        add.findViewById(R.id.reArea).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ((EditText) add.findViewById(R.id.et_detail_address)).setText(street);
        add.findViewById(R.id.btn_address).performClick();
        // The add screen finishing is what shows that the save went through.
        assertTrue(waitFor(add::isFinishing));
    }

    private MyReceiveAddressActivity openFromMineTab() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        main.findViewById(R.id.llAddress).performClick();
        return Robolectric.buildActivity(MyReceiveAddressActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void addsEditsDefaultsAndDeletesFromMineTab() throws Exception {
        MyReceiveAddressActivity list = openFromMineTab();
        View screen = list.getWindow().getDecorView();
        // With no addresses on the server, the list shows its no-address text.
        assertTrue(waitFor(() -> texts(screen).contains("暂无收货地址")));

        list.findViewById(R.id.btn_add_address).performClick();
        AddReceiveAddressActivity add = open(list);
        ((EditText) add.findViewById(R.id.et_recevie_name)).setText("张");
        ((EditText) add.findViewById(R.id.et_contact_name)).setText("13912345678");
        // A one-character name is refused with the enter-name toast, so nothing is saved.
        add.findViewById(R.id.btn_address).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        // Settle lets the toast and click handling finish before the next attempt.
        settle();
        ((EditText) add.findViewById(R.id.et_recevie_name)).setText("张三");
        pickAreaAndSave(add, "科技园1号");
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        // The area chosen first reads as province, city and district separated by two spaces, then
        // the street. A new row also offers to become the default.
        assertTrue(waitFor(() -> texts(screen).contains("广东省  深圳市  南山区  科技园1号") && texts(screen).contains("设为默认地址")));

        // One added elsewhere shows after a pull to refresh.
        addOnServer("李四");
        // A pull to refresh is faked with four touches 50 ms apart at x 100. DOWN is at y 20, MOVE
        // at y 60 and then 400, and UP stays at 400 because the index is capped at 2.
        View refresh = list.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float[] ys = {20, 60, 400};
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 100, ys[Math.min(i, 2)], 0));
        }
        assertTrue(waitFor(() -> texts(screen).contains("李四")));

        // After the refresh the server-added address is second in the list, at position 1.
        row(list, 1).findViewById(R.id.tvEdit).performClick();
        AddReceiveAddressActivity edit = open(list);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.et_recevie_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("中关村大街2号");
        edit.findViewById(R.id.btn_address).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        // Only the street changed. The area from the server is kept.
        assertTrue(waitFor(() -> texts(screen).contains("北京市  北京市  海淀区  中关村大街2号")));

        row(list, 1).findViewById(R.id.iv_default_address).performClick();
        // Setting the default is checked on the server, not on screen.
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "member/address/getDefault").contains("李四")));

        // Position 0 is the address added through the app.
        row(list, 0).findViewById(R.id.tvDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除吗？"));
        // In this dialog the button with id base_tv_negative is the one that deletes, as the
        // checks below show.
        dialog.findViewById(com.base.baseutillib.R.id.base_tv_negative).performClick();
        assertTrue(waitFor(() -> !texts(screen).contains("张三")));
        assertFalse(server.get(DEMO_PHONE, "member/address/list").contains("张三"));
    }

    @Test
    public void addingAfterLoadingMoreStartsTheListAgainFromPageOne() throws Exception {
        // With 11 addresses, the first page shows 10 and loading more adds the 11th.
        for (int i = 1; i <= 11; i++) addOnServer("收货人" + i);
        MyReceiveAddressActivity list = openFromMineTab();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        // A scroll far past the end reaches the last row, which makes the list load its next page.
        rv.scrollBy(0, 100_000);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 11));

        list.findViewById(R.id.btn_add_address).performClick();
        AddReceiveAddressActivity add = open(list);
        ((EditText) add.findViewById(R.id.et_recevie_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_contact_name)).setText("13912345678");
        pickAreaAndSave(add, "科技园1号");
        // The first page is shown again, not only the rows of the page loaded last.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        // Page one starts with the first address seeded, not with a row from page two.
        assertTrue(texts(row(list, 0)).contains("收货人1"));
    }

    @Test
    public void checkoutPagesAndPicksAddressWithResult200() throws Exception {
        // The addresses are seeded before login. Only DEMO_PHONE is used for both.
        for (int i = 1; i <= 11; i++) addOnServer("收货人" + i);
        login();
        // Checkout starts the list for result without the "from" extra.
        MyReceiveAddressActivity list = Robolectric.buildActivity(MyReceiveAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReceiveAddressActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Page one holds 10 rows and page two the eleventh, as in the test above.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        rv.scrollBy(0, 100_000);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 11));
        // Position 10 is the only row on page two. Tapping it in checkout mode finishes the list
        // instead of editing.
        row(list, 10).performClick();
        assertTrue(list.isFinishing());
        assertEquals(200, shadowOf(list).getResultCode());
        // The chosen address comes back whole as the serializable "model" extra.
        assertEquals("收货人11", ((AddressFindPageBean.BussDataBean) shadowOf(list).getResultIntent().getSerializableExtra("model")).getName());
    }
}
