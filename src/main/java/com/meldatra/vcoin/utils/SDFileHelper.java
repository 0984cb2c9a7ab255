package com.meldatra.vcoin.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures where the gallery finds them; path holds the last saved file.
 */
public class SDFileHelper {
    private final Context context;
    public String path;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    /** Writes the bitmap as a JPEG, tells the media scanner, and returns the file path (null on failure). */
    public String saveImageToGallery(Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "vcoin_" + System.currentTimeMillis() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        path = file.getAbsolutePath();
        return path;
    }
}
