/*
 * Shows a list of AdvertiseListBean pictures in a ViewPager, one zoomable PhotoView per page,
 * loaded by GlideManager from getPic(). Tapping any page finishes the host activity. Each page
 * uses its own view as its key, is removed from the container when destroyed, and reports
 * POSITION_NONE, so a data change rebuilds every page.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {

    public static final String TAG = "Ast";

    private AppCompatActivity activity;
    private List<AdvertiseListBean> imageUrls;

    /**
     * The list is kept by reference, so later changes to it show only after notifyDataSetChanged.
     */
    public MyImageAdapter(List<AdvertiseListBean> imageUrls, AppCompatActivity baseActivity) {
        this.imageUrls = imageUrls;
        this.activity = baseActivity;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position comes from the pager and stays within 0..getCount()-1.
        AdvertiseListBean url = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        GlideManager.loadUrlFit(url.getPic(), photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so swapped
        // pictures appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the key, so an identity check is enough.
        return view == object;
    }
}
