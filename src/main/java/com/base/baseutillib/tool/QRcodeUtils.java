/*
 * Renders text as a QR code bitmap, black on white, optionally with a logo drawn in the middle.
 * Encoding uses UTF-8 and the highest error-correction level, and the bit matrix is copied pixel
 * by pixel into an ARGB bitmap of the requested size. The two gen methods always drop the margin.
 * Empty content or an encoding failure gives null.
 */
package com.base.baseutillib.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (black on white). Empty content gives null.
 */
public class QRcodeUtils {
    /** noMargin leaves out the white quiet zone around the code. */
    public static Bitmap generateBitmap(String content, int width, int height, boolean noMargin) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H lets a code be read with about 30% of it damaged, which leaves room for a logo
        // over the centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        if (noMargin) {
            hints.put(EncodeHintType.MARGIN, 0);
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are laid out row by row: at width 200 the point x=3, y=2 goes to index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure yields null, the same as empty content.
            return null;
        }
    }

    public static Bitmap genQRCode(Context context, String content, int width, int height) {
        return generateBitmap(content, width, height, true);
    }

    /** The logo is drawn in the middle at a fifth of the code's size. */
    public static Bitmap genQRCodeWithLogo(Context context, String content, int width, int height, @DrawableRes int logoRes) {
        Bitmap bitmap = generateBitmap(content, width, height, true);
        Drawable logo = ContextCompat.getDrawable(context, logoRes);
        if (bitmap != null && logo != null) {
            // At 300 by 250 the logo is 50 pixels and its bounds are 125, 100, 175, 150.
            int size = Math.min(width, height) / 5;
            logo.setBounds((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
            logo.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
