// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib; the served build needs AndroidX 1.3+).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;

    // The proxy already downsizes the image, so the compressed file is the file itself.
    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
