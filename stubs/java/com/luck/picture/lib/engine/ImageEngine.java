// Stand-in for PictureSelector 2.x's ImageEngine (com.luck.picture.lib; the served build needs AndroidX 1.3+).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
