/*
 * Banner image loader that passes each AdvertiseListBean's picture to GlideManager, using the
 * default image as both placeholder and error image. It rounds the corners by 4 dp only when built
 * with isRound true.
 */
package com.meldatra.vcoin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{
    private boolean isRound = false;
    public GlideImageLoader(boolean isRound) {
        this.isRound = isRound;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        AdvertiseListBean banner = (AdvertiseListBean) path;
        if(isRound) {
            GlideManager.loadUrl(banner.getPic(), imageView, R.drawable.image_default, R.drawable.image_default, 4);
        }else{
            GlideManager.loadUrl(banner.getPic(), imageView, R.drawable.image_default, R.drawable.image_default);
        }
    }
}
