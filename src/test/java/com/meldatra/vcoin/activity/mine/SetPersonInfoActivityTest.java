/*
 * Changes the nickname and the avatar from the mine tab's profile screen. The nickname screen
 * refuses an empty name, then saves a new one that the profile shows on return. The avatar goes
 * through the album popup. A picked file is handed back as the picker's result, and the test waits
 * for the server profile to hold an uploaded image path. The new nickname finally shows on the
 * main screen.
 */
package com.meldatra.vcoin.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class SetPersonInfoActivityTest extends AppTest {

    @Test
    public void changesNicknameAndAvatar() throws Exception {
        login();
        MainActivity main = (MainActivity) launch(new Intent().putExtra("position", 4));
        click(main.findViewById(R.id.ll_my_person));
        SetPersonInfoActivity info = next(main, SetPersonInfoActivity.class);
        // The profile opens with the logged-in user's current nickname.
        assertEquals("麟力小助手", ((TextView) info.findViewById(R.id.tvNickName)).getText().toString());

        info.findViewById(R.id.reNicName).performClick();
        SetNickActivity nick = next(info, SetNickActivity.class);
        EditText field = nick.findViewById(R.id.etNickName);
        assertEquals("麟力小助手", field.getText().toString());
        // An empty nickname is refused with the nickname hint toast, and the screen stays open.
        field.setText("");
        nick.findViewById(R.id.btnSave).performClick();
        assertEquals(nick.getString(R.string.input_hint_nick), ShadowToast.getTextOfLatestToast());
        // Settle lets the refusal finish before the next save.
        settle();
        field.setText("小麒麟");
        nick.findViewById(R.id.btnSave).performClick();
        // A successful save finishes the nickname screen.
        assertTrue(waitFor(nick::isFinishing));
        assertEquals(nick.getString(R.string.update_nick_success), ShadowToast.getTextOfLatestToast());
        returnTo(info);
        assertEquals("小麒麟", ((TextView) info.findViewById(R.id.tvNickName)).getText().toString());

        // Storage permissions are granted before the album option is chosen, which lets the picker
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.reHeadImage).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        // The picker is started for a result, and its intent is what the result is delivered
        // against.
        IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        File picked = File.createTempFile("avatar", ".png");
        // The temp file starts with the first bytes of the PNG signature and carries a .png name.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(picked.getPath()));
        // The chosen media reach the screen as a LocalMedia list under the selection extra, as the
        // picker library returns them.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        // The upload is asynchronous. The profile then holds an uploaded image path and still
        // keeps the new nickname.
        assertTrue(waitFor(() -> server.get(DEMO_PHONE, "personal").contains("/img/up/")));
        assertTrue(server.get(DEMO_PHONE, "personal").contains("\"nickName\":\"小麒麟\""));

        returnTo(main);
        // The main screen picks up the nickname only after returning to it, hence the wait.
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("小麒麟")));
    }
}
