// Stand-in for the Umeng social SDK's UMImage (com.umeng.socialize, not served by any registry
// here): an image attached to a share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap mBitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.mBitmap = bitmap;
    }
}
