/*
 * Supplies the banner widget with image views and fills them. createImageView makes a padded view,
 * and displayImage loads one AdvertiseListBean's picture into it as a bitmap with all four corners
 * rounded by 6 dp and no animation. The advert list given to the constructor is only stored and
 * returned by getColorList. displayImage takes its bean from the path argument instead.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.base.baseutillib.tool.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class GlideImageBannerLoader extends ImageLoader{

    private List<AdvertiseListBean> colorList;

    public GlideImageBannerLoader(List<AdvertiseListBean> colorList) {
        this.colorList = colorList;
    }

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        // Any path that is not an AdvertiseListBean throws ClassCastException here.
        AdvertiseListBean banner = (AdvertiseListBean) path;
        RequestOptions options = new RequestOptions();
        // The 6 dp radius goes through ScreenUtils.dp2px, while createImageView uses the local
        // dp2px below.
        CornerTransform transformation = new CornerTransform(context, ScreenUtils.dp2px(context, 6.0f));
        //四个角都圆角
        transformation.setExceptCorner(false, false, false, false);
        options.dontAnimate();
        options.transform(transformation);
        Glide.with(context)
                .asBitmap()
                .load(banner.getPic())
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide continue with its normal
                        // handling, so the bitmap or the failure still reaches imageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Adds 10 dp of left and right padding; at density 3.0 this is (int)(30 + 0.5) = 30 px.
        int padding = dp2px(context, 10.0f);
        imageView.setPadding(padding,0,padding,0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    public List<AdvertiseListBean> getColorList() {
        return colorList;
    }

    /**
     * 根据手机的分辨率从dp的单位转化为px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 6 dp
        // at density 2.75 gives 16.5 + 0.5 = 17, where a plain cast would give 16.
        return (int) (dpValue * scale + 0.5f);
    }
}
