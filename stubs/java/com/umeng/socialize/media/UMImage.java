// Stand-in for Umeng's UMImage (no share platform can be had here): the image of a share, which goes nowhere.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }
}
