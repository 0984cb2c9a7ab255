// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib; the served build needs
// AndroidX 1.3+): forResult starts PictureSelectorProxyActivity, which returns one downsized image file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Any count, crop, compression or preselection a caller sets is dropped, so the result holds at
 * most one image, where the library's own screens would honour these settings.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorProxyActivity.class)
                .putExtra(PictureSelectorProxyActivity.EXTRA_CAMERA, camera), requestCode);
    }

    // The system picker and camera take one image with their own screens, so these options do not apply.
    public PictureSelectionModel maxSelectNum(int num) { return this; }

    public PictureSelectionModel minSelectNum(int num) { return this; }

    public PictureSelectionModel selectionMode(int mode) { return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean enable) { return this; }

    public PictureSelectionModel enableCrop(boolean enable) { return this; }

    public PictureSelectionModel compress(boolean enable) { return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }

    public PictureSelectionModel isGif(boolean enable) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }

    public PictureSelectionModel showCropFrame(boolean enable) { return this; }

    public PictureSelectionModel showCropGrid(boolean enable) { return this; }

    public PictureSelectionModel openClickSound(boolean enable) { return this; }

    public PictureSelectionModel imageFormat(String suffix) { return this; }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return this; }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) { return this; }
}
