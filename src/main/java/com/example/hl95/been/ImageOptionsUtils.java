/*
 * Builds xUtils image options that stretch the picture to the view's bounds (FIT_XY). The
 * no-argument version is non-circular.
 */
package com.example.hl95.been;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;

/**
 * xUtils 加载图片的配置.
 */
public class ImageOptionsUtils {

    public ImageOptions imageOptions() {
        return imageOptions(false);
    }

    public ImageOptions imageOptions(boolean circular) {
        return new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setCircular(circular)
                .build();
    }
}
