/*
 * Static helpers that start Glide loads into image views. Each builds fresh RequestOptions with
 * high priority, and they differ only in source type (URL string, file path, resource id),
 * scaling, placeholder and error drawables, caching, and corner rounding. All of them share
 * mContext, which init must set before any load, because every helper passes it to Glide.with, so
 * each request follows that context's lifecycle. The rounded variants turn a dp radius into pixels
 * and configure a CornerTransform. loadUrlLeft2 delivers its result through its own target, so it
 * can drop results meant for a view that now shows another position.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.base.baseutillib.tool.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldatra.vcoin.R;

import java.io.File;

public class GlideManager {
    /**
     * Shared by every helper; it is static and not final, so changing it would change the priority
     * of all later loads.
     */
    private static Priority priority = Priority.HIGH;//优先级
    /**
     * Null until init runs; a load started before then passes null to Glide.with and fails.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }


    /**
     * One drawable serves as both placeholder and error image, so the same picture shows while
     * loading and after a failure.
     */
    public static void loadAvatarUrl(String url, ImageView imageview,int defaultImage) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .error(defaultImage)
                .placeholder(defaultImage)
                .priority(priority);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * url is treated as a local file path and wrapped in File, so a web address passed here is
     * read as a file name, not fetched.
     */
    public static void loadAvatarFileUrl(String url, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority);
        Glide.with(mContext).load(new File(url)).apply(options).into(imageview);
    }

    /**
     * Despite the name, this loads an Android resource id, not a file; Java picks this overload
     * because the first argument is an int.
     */
    public static void loadAvatarFileUrl(int defaultImage, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority);
        Glide.with(mContext).load(defaultImage).apply(options).into(imageview);
    }

    /**
     * No placeholder or error image is set; in Glide, a listener that returns true stops the image
     * view from being updated.
     */
    public static void loadAvatarUrl(String url, ImageView imageview, RequestListener requestListener) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority);
        Glide.with(mContext).load(url).apply(options).listener(requestListener).into(imageview);
    }



    /**
     * Falls back to the headimg mipmap both while loading and when the load fails.
     */
    public static void loadAvatarUrl(String url, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.headimg)
                .placeholder(R.mipmap.headimg)
                .centerCrop()
                .priority(priority);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result on disk, and
     * skipMemoryCache(false) keeps the memory cache in use, so repeat loads of one URL can avoid
     * the network.
     */
    public static void loadUrl(String url, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.drawable.image_default_10dp)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * Caches like loadUrl but scales with fitCenter, so the whole image fits inside the view
     * instead of being cropped to fill it, and no placeholder is set.
     */
    public static void loadUrlFit(String url, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.fitCenter()
                .priority(priority)
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * No disk cache strategy is set here, so Glide's default applies, unlike the rounded overload
     * below.
     */
    public static void loadUrl(String url, ImageView imageview, int errorImage, int placeholderImage) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .error(errorImage)
                .placeholder(placeholderImage)
                .priority(priority)
                .skipMemoryCache(false)
                .dontAnimate();
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * round is in dp (GlideImageLoader passes 4) and is converted to pixels for the current
     * screen; all four setExceptCorner flags are false, as in the banner loader.
     */
    public static void loadUrl(String url, ImageView imageview, int errorImage, int placeholderImage, int round) {
        RequestOptions options = new RequestOptions();
        CornerTransform transformation = new CornerTransform(mContext, ScreenUtils.dp2px(mContext, round));
        transformation.setExceptCorner(false, false, false, false);
        options.centerCrop()
                .error(errorImage)
                .placeholder(placeholderImage)
                .priority(priority)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(transformation);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * Matches the all-round overload except that setExceptCorner gets false, true, false, true and
     * no disk cache strategy is set.
     */
    public static void loadUrlLeft(String url, ImageView imageview, int errorImage, int placeholderImage, int round) {
        RequestOptions options = new RequestOptions();
        CornerTransform transformation = new CornerTransform(mContext, ScreenUtils.dp2px(mContext, round));
        transformation.setExceptCorner(false, true, false, true);
        options.centerCrop()
                .error(errorImage)
                .placeholder(placeholderImage)
                .skipMemoryCache(false)
                .priority(priority)
                .dontAnimate()
                .transform(transformation);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }

    /**
     * Differs from loadUrlLeft only in the flags false, false, true, true passed to
     * setExceptCorner.
     */
    public static void loadUrlTop(String url, ImageView imageview, int errorImage, int placeholderImage, int round) {
        RequestOptions options = new RequestOptions();
        CornerTransform transformation = new CornerTransform(mContext, ScreenUtils.dp2px(mContext, round));
        transformation.setExceptCorner(false, false, true, true);
        options.centerCrop()
                .error(errorImage)
                .placeholder(placeholderImage)
                .skipMemoryCache(false)
                .priority(priority)
                .dontAnimate()
                .transform(transformation);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }
    /**
     * The caller must first tag imageView under R.id.imageloader_url_search with
     * String.valueOf(pos), or with an object whose toString matches it.
     */
    public static void loadUrlLeft2(String url, final ImageView imageView, int errorImage, int placeholderImage, int round, final int pos) {
        RequestOptions options = new RequestOptions();
        CornerTransform transformation = new CornerTransform(mContext, ScreenUtils.dp2px(mContext, round));
        transformation.setExceptCorner(false, true, false, true);
        options.centerCrop()
                .error(errorImage)
                .placeholder(placeholderImage)
                .skipMemoryCache(false)
                .priority(priority)
                .dontAnimate()
                .transform(transformation);
        // Loading into a SimpleTarget instead of the view sends the placeholder and error
        // drawables to the target's empty default callbacks, so the view keeps whatever it showed
        // before; this target also requests the image at its original size rather than the view's
        // size.
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                // 只在控件仍对应同一位置时显示，避免复用错位
                if(!String.valueOf(pos).equals(imageView.getTag(R.id.imageloader_url_search).toString()))
                    return;
                // Reached only when the tag still matches: a result for pos 2 that arrives after
                // the view was re-tagged "5" is dropped above, and the view keeps its current
                // image.
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Center-crops with no placeholder or error drawable; requestListener sees the outcome before
     * the view does.
     */
    public static void loadUrl(String url, ImageView imageview, RequestListener requestListener) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority);
        Glide.with(mContext).load(url).apply(options).listener(requestListener).into(imageview);
    }


    /**
     * Like the overload above but with placeholder and error drawables; no caching options are
     * set, so Glide's defaults apply.
     */
    public static void loadUrl(String url, ImageView imageview, int errorImage, int placeholderImage, RequestListener requestListener) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .error(errorImage)
                .placeholder(placeholderImage)
                .priority(priority);
        Glide.with(mContext).load(url).apply(options).listener(requestListener).into(imageview);
    }

    /**
     * No scaling option is set, so Glide picks the scaling from the ImageView's own scale type;
     * url is a local file path.
     */
    public static void loadFileUrl(String url, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.priority(priority);
        Glide.with(mContext).load(new File(url)).apply(options).into(imageview);
    }

    /**
     * File-path counterpart of the listener overload of loadUrl, center-cropped.
     */
    public static void loadFileUrl(String url, ImageView imageview, RequestListener requestListener) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority);
        Glide.with(mContext).load(new File(url)).apply(options).listener(requestListener).into(imageview);
    }

    /**
     * url is a drawable resource id despite its name, loaded the same way as the int overload of
     * loadAvatarFileUrl.
     */
    public static void loadDrawableUrl(int url, ImageView imageview) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(priority);
        Glide.with(mContext).load(url).apply(options).into(imageview);
    }
}
