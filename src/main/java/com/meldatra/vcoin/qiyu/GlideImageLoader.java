/*
 * Lets the UnicornImageLoader interface load images through Glide: loadImage fetches the source as
 * a bitmap, center-crops it to the requested size and passes it to the ImageLoaderListener from
 * Glide's callbacks, all bound to the application context kept by the constructor.
 */
package com.meldatra.vcoin.qiyu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {
    private Context context;

    public GlideImageLoader(Context context) {
        // Only the application context is kept, so Glide ties these requests to the application's
        // lifetime rather than to the caller's screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String s, int width, int height, final ImageLoaderListener listener) {
        // A zero or negative dimension means no size was given; both then become SIZE_ORIGINAL, so
        // a 0×300 request loads the full-resolution image instead of one 300 pixels tall.
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }
        RequestOptions option = new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(s).apply(option).into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Throwable throwable = new Throwable("加载异常");
                listener.onLoadFailed(throwable);
            }
        });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
