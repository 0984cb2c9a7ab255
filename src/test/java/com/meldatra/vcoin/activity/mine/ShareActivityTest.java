/*
 * Checks the invite screen. The link loads, the code is 888888 and zero friends are invited. The
 * QR code decodes to the same link, and the two copy buttons put the link and the code on the
 * clipboard. Sharing through the popup ends with the share_msg2 toast. The friend list is hidden
 * with no friends and shows a masked number once a friend registers.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class ShareActivityTest extends AppTest {

    @Test
    public void invitesByQrCodeAndListsInvitedFriends() throws Exception {
        Activity main = launch(null);
        login();
        main.findViewById(R.id.meldatra_home_fra_invite).performClick();
        ShareActivity act = next(main, ShareActivity.class);
        TextView link = act.findViewById(R.id.tv_invite_link);
        // The link loads asynchronously, so it is awaited before anything compares against it.
        assertTrue(waitFor(() -> link.getText().length() > 0));
        assertEquals("888888", ((TextView) act.findViewById(R.id.tv_invite_code)).getText().toString());
        assertTrue(texts(act.findViewById(R.id.invite_total_person)).contains("已邀请0人"));
        // The QR code holds the invite link; it is drawn without a quiet zone, so it is read as a pure code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) act.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        // getPixels fills a width × height int array in rows, the layout RGBLuminanceSource
        // expects.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must equal the link on screen, so the picture and the text cannot drift
        // apart.
        assertEquals(link.getText().toString(), read);
        View page = act.getWindow().getDecorView();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(page, "复制链接");
        // The copied link equals the decoded QR text, and so also the shown link.
        assertEquals(read, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        settle(); // ButterKnife takes the next click once the main looper has run
        tap(page, "复制邀请码");
        assertEquals("888888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The picture shares the QR code; the share stand-in finds no WeChat client.
        assertTrue(texts(page).contains("点击图片分享"));
        click(act.findViewById(R.id.image_shape));
        tap(shadowOf(act.getApplication()).getLatestPopupWindow().getContentView(), "微信好友");
        // The popup's first choice ends with the share_msg2 toast, which is awaited because it
        // arrives asynchronously.
        assertTrue(waitFor(() -> act.getString(R.string.share_msg2).equals(ShadowToast.getTextOfLatestToast())));
        settle();

        // No friend yet: the list stays hidden; one who registers with the code then shows.
        act.findViewById(R.id.llFriendList).performClick();
        MyShareFriendActivity none = next(act, MyShareFriendActivity.class);
        // With no friends, the list view itself is not shown.
        assertTrue(!none.findViewById(R.id.recycler_view).isShown());
        // A friend registers with the invite code, so a newly opened friend list has one row.
        registerFriend("13900000003");
        act.findViewById(R.id.llFriendList).performClick();
        MyShareFriendActivity friends = next(act, MyShareFriendActivity.class);
        // The number is masked to its first three and last four digits: 13900000003 becomes
        // 139****0003.
        assertTrue(waitFor(() -> texts(friends.getWindow().getDecorView()).toString().contains("139****0003")));
    }
}
