/*
 * Glide transformation that first centre-crops to the target size, then paints the cropped bitmap
 * through a shader into a rounded rectangle, and afterwards paints square patches back over the
 * corners flagged by setExceptCorner. The radius and the four flags form key(), which drives
 * equals, hashCode and the disk cache key, so Glide treats two instances with the same radius and
 * flags as one transformation.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops and rounds the corners by radius px; setExceptCorner keeps the chosen corners square.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean leftTop, rightTop, leftBottom, rightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** true keeps that corner square. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop matches outWidth and outHeight, so the radius is measured in pixels of the
        // output bitmap.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Keeps an alpha channel so the area outside the rounded corners stays transparent even
        // when the source is opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each kept corner is a radius-by-radius square drawn with the same shader, so the image
        // fills the corner that the rounded rectangle left empty.
        if (leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("CornerTransform" + key()).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    private String key() {
        // Example: radius 8 with only leftTop kept gives "8.0truefalsefalsefalse"; calling
        // setExceptCorner changes this key.
        return "" + radius + leftTop + rightTop + leftBottom + rightBottom;
    }
}
