/*
 * Drives the transfer-out screen of the assets page end to end against the test server. A helper
 * opens the screen and fills in the receiver's phone together with the code the server issued for
 * it, and each test then enters the amount and submits. The first test checks the sender's
 * remaining balance and the record as both accounts see it. The second checks that an amount too
 * large for a whole number is refused and the screen stays open.
 */
package com.meldatra.vcoin.activity.mine;

import com.meldatra.vcoin.server.Payments;
import static com.meldatra.vcoin.activity.mine.GetCouponActTest.readableTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TransferActivityTest extends AppTest {

    /**
     * Precondition: the assets screen is showing. The helper waits for the turn-out row, opens the
     * transfer screen and types the receiver's phone. It then fills in the code the server
     * recorded for that phone, so the caller only has to enter the amount and submit.
     */
    private TransferActivity transferWithCode(MyAssetsActivity assets) throws Exception {
        assertTrue(waitFor(() -> assets.findViewById(R.id.tv_turn_out).isShown()));
        click(assets.findViewById(R.id.tv_turn_out));
        TransferActivity transfer = next(assets, TransferActivity.class);
        ((EditText) transfer.findViewById(R.id.etPhone)).setText("13700137000");
        click(transfer.findViewById(R.id.tvSendCode));
        // The code request is asynchronous, so reading it right after the click could give null;
        // waitFor polls until the server holds one.
        assertTrue(waitFor(() -> server.authCode("13700137000", "HHTMobileValidate") != null));
        ((EditText) transfer.findViewById(R.id.etCode)).setText(server.authCode("13700137000", "HHTMobileValidate"));
        return transfer;
    }

    @Test
    public void transfersPointsAndListsTheRecord() throws Exception {
        login();
        // The demo user gets 500 points before launch; after the 200 transferred below, 500 - 200
        // = 300 is what the personal record must hold.
        Payments.topUp(server, DEMO_PHONE, 500);
        MainActivity main = (MainActivity) launch(null);
        MyAssetsActivity assets = MyAssetsActivityTest.openAssets(main);
        TransferActivity transfer = transferWithCode(assets);
        // Submitting with the amount still empty must only show the enter-amount toast.
        click(transfer.findViewById(R.id.btn_register));
        assertEquals("请输入转出数量", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.etPassword)).setText("200");
        click(transfer.findViewById(R.id.btn_register));
        assertTrue(waitFor(transfer::isFinishing));
        assertEquals("转出申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(server.get(DEMO_PHONE, "personal").contains("\"integration\":\"300\""));

        click(assets.findViewById(R.id.re_hht_transcription_record));
        TransferRecordActivity records = next(assets, TransferRecordActivity.class);
        assertTrue(readableTabs(records.findViewById(R.id.segmentTabLayout)));
        // The records load asynchronously; the receiver's phone appearing in the texts means the
        // row has been drawn.
        assertTrue(waitFor(() -> texts(records.getWindow().getDecorView()).contains("13700137000")));
        List<String> row = texts(records.getWindow().getDecorView());
        // Each value follows its label in the collected texts, so the entry just after a label is
        // that label's value.
        assertEquals(DEMO_PHONE, row.get(row.indexOf("我的账户：") + 1));
        assertEquals("13700137000", row.get(row.indexOf("对方账户：") + 1));

        // The receiver finds it among its incoming records.
        login("13700137000", DEMO_PASSWORD);
        MyAssetsActivity theirs = MyAssetsActivityTest.openAssets(main);
        click(theirs.findViewById(R.id.re_hht_transcription_record));
        TransferRecordActivity incoming = next(theirs, TransferRecordActivity.class);
        // Switches to the incoming-records tab, where the same transfer is listed with the two
        // accounts swapped.
        tap(incoming.getWindow().getDecorView(), "转入记录");
        assertTrue(waitFor(() -> texts(incoming.getWindow().getDecorView()).contains(DEMO_PHONE)));
        List<String> in = texts(incoming.getWindow().getDecorView());
        assertEquals("13700137000", in.get(in.indexOf("我的账户：") + 1));
        assertEquals(DEMO_PHONE, in.get(in.indexOf("对方账户：") + 1));
    }

    @Test
    public void anAmountPastTheLargestWholeNumberIsRefusedWithTheAmountTip() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(null);
        MyAssetsActivity assets = MyAssetsActivityTest.openAssets(main);
        TransferActivity transfer = transferWithCode(assets);
        ((EditText) transfer.findViewById(R.id.etPassword)).setText("3000000000");
        click(transfer.findViewById(R.id.btn_register));
        assertEquals("转出数量须大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(!transfer.isFinishing());
    }
}
